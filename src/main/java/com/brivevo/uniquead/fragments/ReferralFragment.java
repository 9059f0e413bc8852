/*
 * Shows the logged-in employee's referred customers by posting the stored employee ID to a
 * customer-search endpoint and filling a RecyclerView from the reply. newInstance stores a tab
 * index, and onCreate passes it to a fragment-scoped PageViewModel. onViewCreated binds views and
 * loads the session in InitViews, sends one request, and sends it again whenever the view model's
 * text emits. Each request shows a loading dialog that the success or error callback dismisses. A
 * reply builds a new list and adapter, and an empty reply swaps the list for an empty label.
 */
package com.brivevo.uniquead.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.CustomerAdapter;
import com.brivevo.uniquead.entity.BECustomer;
import com.brivevo.uniquead.model.PageViewModel;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralFragment extends Fragment {

    private PageViewModel pageViewModel;
    Context context;
    View view;
    Utility utility;

    RecyclerView recyclerView;
    /**
     * Replaced with a new ArrayList at the start of each search and again when a success reply
     * arrives, so each adapter holds only that reply's rows.
     */
    List<BECustomer> list;
    TextView lblEmpty;
    /**
     * Loaded in InitViews; searchCustomerList reads its employee ID, so it must be set before the
     * first search.
     */
    Session session;

    /**
     * Bundle key that newInstance writes and onCreate reads for the tab index.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Keeps the index in the arguments bundle, so the value survives when the framework recreates
     * the fragment through its no-argument constructor.
     */
    public static ReferralFragment newInstance(int index) {
        ReferralFragment fragment = new ReferralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Default used when no arguments were given. With arguments but no key, getInt gives 0;
        // newInstance(2) makes setIndex receive 2.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_referral, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        // Taken from the view, so it exists only once onViewCreated runs; InitViews and every
        // request depend on it.
        context = view.getContext();

        // Must run before searchCustomerList, which reads session, utility, recyclerView and
        // lblEmpty.
        InitViews();

        searchCustomerList();

        // Tied to the view's lifecycle owner, so updates stop when the view is destroyed; each
        // emission repeats the same request and ignores the emitted string.
        pageViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                searchCustomerList();
            }
        });
    }

    private void InitViews() {
        recyclerView = view.findViewById(R.id.cvCustomer);
        lblEmpty = view.findViewById(R.id.lblEmpty);
        utility = new Utility(context);

        UserSessionManager userSessionManager = new UserSessionManager(context);
        session = new Session();
        session = userSessionManager.getSessionDetails();
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void searchCustomerList() {

        list = new ArrayList<>();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Body is {"EmployeeID": <id>}; a JSONException here only shows a toast, and the
            // request is still sent.
            jsonObject.put("EmployeeID", session.getEmployeeID());
        } catch (JSONException ex) {
            Toast.makeText(context, "JSON Exception:" + ex.toString(), Toast.LENGTH_SHORT).show();
        }


        // One dialog per call, and the two callbacks share this instance.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        JsonObjectRequest request;
        request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_CUSTOMER_LIST, jsonObject
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                JSONArray jsonArray = null;
                try {

                    // Substring test on the serialized reply, not a key lookup: a reply without
                    // the text leaves the views unchanged. A reply with the text but no "success"
                    // array makes getJSONArray throw into the catch.
                    if (response.toString().contains("success")) {

                        list = new ArrayList<>();

                        jsonArray = response.getJSONArray("success");
                        // Example: two objects in "success" build two BECustomer rows, hide
                        // lblEmpty and show the list. An empty array hides the list and shows
                        // lblEmpty.
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                BECustomer beCustomer = new BECustomer();

                                // getString throws if a row lacks any of these keys, which
                                // abandons the whole reply before an adapter is set.
                                beCustomer.setCustomerName(jsonObj.getString("CustomerName"));
                                beCustomer.setDateCreated(jsonObj.getString("DateCreated"));
                                beCustomer.setBalance(jsonObj.getString("Balance"));
                                list.add(beCustomer);
                            }
                            lblEmpty.setVisibility(View.INVISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            lblEmpty.setVisibility(View.VISIBLE);
                        }
                        // Attached even when the list is empty, so rows from an earlier reply are
                        // cleared.
                        CustomerAdapter customerAdapter = new CustomerAdapter(list,context);
                        recyclerView.setAdapter(customerAdapter);
                    }

                } catch (JSONException e) {
                    utility.showErrorDialog(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Every Volley failure, timeouts and server errors included, shows this same
                // message.
                utility.showErrorDialog("Internet not available");
            }
        });
        // Uses the app-wide Volley queue; the callbacks run later, after this method has returned.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


}
