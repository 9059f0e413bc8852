/*
 * Lists the products of one category, fetched from a category-item endpoint. The category ID is
 * each value that the PageViewModel's text emits. newInstance stores a tab index that onCreate
 * hands to the fragment-scoped view model. onViewCreated binds views in InitViews and then only
 * observes, so no request goes out until the text emits. Each request sends the category ID and
 * offSet, stores the reply's TotalItems in totalDBItems when present, and replaces the adapter
 * with one built from the returned rows.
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
import com.brivevo.uniquead.adapters.TabsCategoriesAdapter;
import com.brivevo.uniquead.entity.BEProduct;
import com.brivevo.uniquead.model.PageViewModel;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabsCategoryFragment extends Fragment {

    private PageViewModel pageViewModel;
    Context context;
    View view;
    SharedHelper sharedHelper;
    Utility utility;
    RecyclerView recyclerView;
    List<BEProduct> list;
    TextView lblEmpty;
    /**
     * offSet goes out as the OFFSET field of each request; totalDBItems takes the reply's
     * TotalItems when the reply contains that text.
     */
    int offSet = 0, totalDBItems = 0;

    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Keeps the index in the arguments bundle so it survives recreation of the fragment.
     */
    public static TabsCategoryFragment newInstance(int index) {
        TabsCategoryFragment fragment = new TabsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // Default 1 when no arguments were given; newInstance(3) makes setIndex receive 3.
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
        return inflater.inflate(R.layout.fragment_tabs_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        // Taken from the view, so InitViews and any request need onViewCreated to have run first.
        context = view.getContext();

        InitViews();
        // The only trigger for searchProducts. Each emitted string becomes the category ID, and
        // every new emission starts another request whose reply replaces the shown list.
        pageViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                searchProducts(s);
            }
        });
    }

    private void InitViews() {
        sharedHelper = new SharedHelper(context);
        recyclerView = view.findViewById(R.id.cvCategory);
        lblEmpty = view.findViewById(R.id.lblEmpty);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        utility = new Utility(context);
    }


    /**
     * categoryID is sent as a string. Each call starts a fresh list and replaces the adapter
     * once the reply arrives.
     */
    private void searchProducts(String categoryID) {

        list = new ArrayList<>();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("CategoryID", categoryID);
            // Example: categoryID "5" with offSet 0 gives the body {"CategoryID":"5","OFFSET":0}.
            jsonObject.put("OFFSET", offSet);
        } catch (JSONException ex) {
            Toast.makeText(context, "JSON Exception:" + ex.toString(), Toast.LENGTH_SHORT).show();
        }


        // One dialog per call; both callbacks dismiss this instance unless the activity check
        // returns first.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        JsonObjectRequest request;
        request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_CATEGORY_ITEM_LIST, jsonObject
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply that arrives after the screen closed touches no dialog or view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                JSONArray jsonArray = null;
                try {

                    // Substring test on the serialized reply. Without the text, nothing changes.
                    // With the text but no "success" array, getJSONArray throws into the catch.
                    if (response.toString().contains("success")) {

                        // Also a substring test: if "TotalItems" appears only inside a row, getInt
                        // throws before any row is read. Without the text, totalDBItems keeps its
                        // previous value.
                        if (response.toString().contains("TotalItems")) {
                            totalDBItems = response.getInt("TotalItems");
                        }
                        jsonArray = response.getJSONArray("success");
                        // Example: three objects in "success" give three BEProduct rows, hide
                        // lblEmpty and show the list. An empty array hides the list and shows
                        // lblEmpty.
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                BEProduct product = new BEProduct();

                                // Every key is required. getInt and getDouble throw on a missing
                                // or non-numeric value such as a Price of "abc", and one bad row
                                // aborts the reply, leaving the previous adapter in place.
                                product.setItemID(jsonObj.getInt("ItemID"));
                                product.setDisplayName(jsonObj.getString("DisplayName"));
                                product.setImageName(jsonObj.getString("ImageName"));
                                product.setPrice(jsonObj.getDouble("Price"));
                                product.setAndroidPrice(jsonObj.getDouble("AndroidPrice"));
                                product.setDealerPrice(jsonObj.getDouble("DealerPrice"));
                                product.setUnitName(jsonObj.getString("UnitName"));
                                product.setDiscount(jsonObj.getDouble("Discount"));
                                product.setDiscount1(jsonObj.getDouble("Discount1"));
                                product.setDiscount2(jsonObj.getDouble("Discount2"));
                                product.setDiscount3(jsonObj.getDouble("Discount3"));
                                product.setExtraCost(jsonObj.getDouble("ExtraCost"));
                                product.setDesignCharges(jsonObj.getDouble("DesignCharges"));
                                product.setMinimumOrder(jsonObj.getInt("MinimumOrder"));
                                product.setMinimumOrder1(jsonObj.getInt("MinimumOrder1"));
                                product.setMinimumOrder2(jsonObj.getInt("MinimumOrder2"));
                                list.add(product);
                            }
                            lblEmpty.setVisibility(View.INVISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.INVISIBLE);
                            lblEmpty.setVisibility(View.VISIBLE);
                        }
                        // Attached even when the array is empty, which clears rows left from an
                        // earlier category.
                        TabsCategoriesAdapter tabsCategoriesAdapter = new TabsCategoriesAdapter(list,context);
                        recyclerView.setAdapter(tabsCategoriesAdapter);
                    }

                } catch (JSONException e) {
                    utility.showErrorDialog(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same guard as the success path, so a failure after the screen closed shows no
                // dialog.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                // Any Volley failure, timeouts and server errors included, shows this message.
                utility.showErrorDialog("Internet not available");
            }
        });
        // Uses the app-wide Volley queue; the callbacks run after this method returns, so several
        // calls in quick succession can have replies in flight together.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


}
