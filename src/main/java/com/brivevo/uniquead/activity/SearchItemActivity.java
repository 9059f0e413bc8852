/*
 * Lets the user type a search term and shows the matching products in a vertical RecyclerView.
 * Both the keyboard's Done action and the search button call searchProducts, and each does so only
 * when the trimmed text is not empty. searchProducts posts {"Search": term} to SEARCH_ITEM_LIST,
 * turns each returned entry into a BEProduct, and installs a new TabsCategoriesAdapter over the
 * new list. It then shows either the list or an empty-result label.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.adapters.TabsCategoriesAdapter;
import com.brivevo.uniquead.databinding.ActivitySearchItemBinding;
import com.brivevo.uniquead.entity.BEProduct;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchItemActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivitySearchItemBinding binding;
    Context context = this;
    Utility utility;
    /**
     * Replaced by a new ArrayList on each search, so the adapter from an earlier search keeps its
     * own list and is never changed afterwards.
     */
    List<BEProduct> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        binding.txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returns true only when a search was started; for empty text or any other action
                // it returns false, which lets the system's default handling of the action run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!binding.txtSearch.getText().toString().trim().isEmpty()) {
                        searchProducts();
                        return true;
                    }

                }
                return false;
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored without any message.
                if (!binding.txtSearch.getText().toString().trim().isEmpty()) {
                    searchProducts();
                }
            }
        });

    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        Toolbar toolbar_main = binding.toolbarMain;
        setSupportActionBar(toolbar_main);
        toolbar_main.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        utility = new Utility(context);
        // The layout manager is set once here; each search only swaps in a new adapter.
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(context));

    }

    private void searchProducts() {
        list = new ArrayList<>();
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
            // Sends the trimmed text, the same text that the non-empty checks looked at.
            jsonBody.put("Search", binding.txtSearch.getText().toString().trim());
        } catch (JSONException e) {
            Toast.makeText(context, "JSON Exception:" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        // A new dialog for each search, captured by that request's callbacks, so each request
        // dismisses its own dialog even when searches overlap.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_ITEM_LIST, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    // Responses without a "success" key fall through silently: no error dialog
                    // appears, and the previous results stay on screen.
                    if (response.has("success")) {
                        JSONArray jsonArray = response.getJSONArray("success");

                        // A "success" key holding an empty array means no matches, and the empty
                        // label is shown instead of the list.
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                BEProduct product = new BEProduct();
                                // Each key is read with a typed getter that throws if it is
                                // missing or of the wrong type, so one bad entry aborts the whole
                                // parse. The catch then shows the error, and no new adapter is
                                // set.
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
                            // INVISIBLE rather than GONE, so both views keep their layout space
                            // while they swap.
                            binding.lblEmpty.setVisibility(View.INVISIBLE);
                            binding.rvProduct.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvProduct.setVisibility(View.INVISIBLE);
                            binding.lblEmpty.setVisibility(View.VISIBLE);
                        }
                        // Set in both branches, so an empty result also removes the previous rows
                        // from the RecyclerView.
                        TabsCategoriesAdapter categoriesAdapter = new TabsCategoriesAdapter(list, context);
                        binding.rvProduct.setAdapter(categoriesAdapter);
                    }

                } catch (JSONException e) {
                    // Shows the full exception text, including its class name, not only the
                    // message.
                    utility.showErrorDialog(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Any Volley failure, including timeouts and server error codes, shows this same
                // message.
                utility.showErrorDialog("Internet not available");

            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Both connectivity callbacks are empty, so connection changes trigger no action in this
     * activity.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
