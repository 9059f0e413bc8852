/*
 * Lists the offers available to the logged-in customer. onCreate sets up the session, dialogs and
 * toolbar in initViews. searchCustomerOffer then posts the customer id to the offer search
 * endpoint and maps each returned offer into a BEProduct for a CustomerOfferAdapter, and a swipe
 * refresh repeats the same call. An empty result hides the list and shows an empty label instead,
 * and the toolbar menu opens the cart on top of this screen.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.CustomerOfferAdapter;
import com.brivevo.uniquead.databinding.ActivityCustomerOfferBinding;
import com.brivevo.uniquead.entity.BEProduct;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerOfferActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityCustomerOfferBinding binding;
    Context context = this;
    Session session;
    UserSessionManager userSessionManager;
    Utility utility;
    /**
     * Replaced with a new list on each search, before the request is sent.
     */
    List<BEProduct> list;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Has to come first, because searchCustomerOffer reads the session and uses the
        // loadingDialog and utility created there.
        initViews();
        searchCustomerOffer();
        binding.refreshOrders.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchCustomerOffer();
                // Cleared as soon as the request is queued; the loading dialog covers the wait for
                // the reply.
                binding.refreshOrders.setRefreshing(false);
            }
        });
    }



    private void initViews(){
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        String title = "My Offers";
        toolbar.setTitle(title);
        CustomerOfferActivity.this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void searchCustomerOffer(){
        list = new ArrayList<>();
        JSONObject object = new JSONObject();
        try {
            // CustomerID comes from the stored session loaded in initViews.
            object.put("CustomerID", session.getCustomerID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_OFFER_LIST, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    // The success branch is chosen whenever the text success appears anywhere in
                    // the serialized reply; otherwise an error object with a text field is
                    // expected.
                    if (response.toString().contains("success")) {
                        JSONArray jsonArray = response.getJSONArray("success");
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                BEProduct product = new BEProduct();
                                // Every field below is read with a throwing getter. A single
                                // missing key in any offer jumps to the catch, no adapter is set,
                                // and the earlier list stays as it was.
                                product.setOfferID(jsonObject.getInt("OfferID"));
                                product.setItemID(jsonObject.getInt("ItemID"));
                                product.setItemName(jsonObject.getString("ItemName"));
                                product.setDisplayName(jsonObject.getString("DisplayName"));
                                // Several server names map to differently named product fields:
                                // OfferDetail becomes the item description, Quantity the minimum
                                // order, LabourCost the labour and TotalAmount the android price.
                                product.setItemDescription(jsonObject.getString("OfferDetail"));
                                product.setImageName(jsonObject.getString("ImageName"));
                                product.setPrice(jsonObject.getDouble("Price"));
                                product.setSalePrice(jsonObject.getDouble("SalePrice"));
                                product.setMinimumOrder(jsonObject.getInt("Quantity"));
                                product.setLabour(jsonObject.getDouble("LabourCost"));
                                product.setAndroidPrice(jsonObject.getDouble("TotalAmount"));
                                product.setUnitName(jsonObject.getString("UnitName"));
                                product.setUnitID(jsonObject.getInt("UnitID"));
                                product.setWidth(jsonObject.getInt("Width"));
                                product.setLength(jsonObject.getInt("Length"));
                                product.setWidthUnit(jsonObject.getInt("WidthUnit"));
                                product.setLengthUnit(jsonObject.getInt("LengthUnit"));
                                product.setDesignCharges(jsonObject.getDouble("DesignCharges"));
                                list.add(product);
                            }

                            // A fresh adapter is attached on every non-empty reply, so refreshed
                            // rows replace the old ones rather than add to them.
                            CustomerOfferAdapter adapter = new CustomerOfferAdapter(list, context);
                            binding.orderRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            binding.lblEmpty.setVisibility(View.INVISIBLE);
                            binding.orderRecycler.setVisibility(View.VISIBLE);
                        } else {
                            // On an empty array the old adapter stays attached but the list is
                            // hidden, so only the empty label is seen.
                            binding.orderRecycler.setVisibility(View.INVISIBLE);
                            binding.lblEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // If the reply has neither success nor an error object, getJSONObject
                        // throws and the exception message is shown instead.
                        JSONObject jsonObject = response.getJSONObject("error");
                        utility.showErrorDialog(jsonObject.getString("text"));
                    }
                } catch (JSONException ex) {
                    utility.showErrorDialog(ex.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, a timeout or an HTTP error status alike, shows the same
                // connection message and leaves the current list unchanged.
                loadingDialog.dismiss();
                utility.showErrorDialog("Internet not available");
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cart_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btnCart) {
            Intent intent = new Intent(context, CartActivity.class);
            // The cart opens on top of this screen without finishing it, so Back returns to the
            // offer list.
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
