/*
 * Shows the logged-in employee's referral count, earnings and total balance by posting the stored
 * employee ID to a commission endpoint and copying three fields of the reply into text views. The
 * tab index from newInstance reaches a fragment-scoped PageViewModel in onCreate. onViewCreated
 * binds views and loads the session in InitViews, sends one request, and sends it again whenever
 * the view model's text emits. A loading dialog covers each request and is dismissed by whichever
 * callback runs.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.model.PageViewModel;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardFragment extends Fragment {

    private PageViewModel pageViewModel;
    Context context;
    View view;
    Utility utility;
    Session session;

    /**
     * Filled from the reply's Strength, Earning and TotalBalance fields respectively.
     */
    TextView lblReferral,lblEarning,lblClosingBalance;

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Stores the index in the arguments bundle so it survives recreation of the fragment.
     */
    public static RewardFragment newInstance(int index) {
        RewardFragment fragment = new RewardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Default 1 when no arguments were given; newInstance(2) makes setIndex receive 2.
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
        return inflater.inflate(R.layout.fragment_reward, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        // Taken from the view, so it is only set once onViewCreated has run.
        context = view.getContext();

        // Must come first: searchEmployee reads session and utility, and the reply handler writes
        // to the three labels bound here.
        InitViews();

        searchEmployee();

        // Every emission repeats the same request; the emitted string is not used.
        pageViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                searchEmployee();
            }
        });
    }

    private void searchEmployee() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Body is {"EmployeeID": <id>}; session stays null until InitViews has run.
            jsonObject.put("EmployeeID", session.getEmployeeID());
        } catch (JSONException ex) {
            Toast.makeText(context, "JSON Exception:" + ex.toString(), Toast.LENGTH_SHORT).show();
        }


        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        JsonObjectRequest request;
        request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_EMPLOYEE_COMMISSION, jsonObject
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                // Shadows the request body of the same name and holds the reply's "success"
                // object.
                JSONObject jsonObject = null;
                try {

                    // Substring test over the whole reply text. If it passes but "success" is not
                    // an object, getJSONObject throws and the catch shows the exception text.
                    if (response.toString().contains("success")) {
                        jsonObject = response.getJSONObject("success");
                        // Each value is shown as the server's string. A missing key throws after
                        // earlier labels were set: if Earning is missing, the new referral count
                        // shows beside the old earning and balance.
                        lblReferral.setText(jsonObject.getString("Strength"));
                        lblEarning.setText(jsonObject.getString("Earning"));
                        lblClosingBalance.setText(jsonObject.getString("TotalBalance"));
                    }

                } catch (JSONException e) {
                    utility.showErrorDialog(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Any Volley failure shows this message.
                utility.showErrorDialog("Internet not available");
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Binds the three labels and reads the session; runs once per view creation.
     */
    private void InitViews() {
        lblReferral = view.findViewById(R.id.lblReferral);
        lblEarning = view.findViewById(R.id.lblEarning);
        lblClosingBalance = view.findViewById(R.id.lblClosingBalance);
        utility = new Utility(context);

        UserSessionManager userSessionManager = new UserSessionManager(context);
        session = new Session();
        session = userSessionManager.getSessionDetails();
    }


}
