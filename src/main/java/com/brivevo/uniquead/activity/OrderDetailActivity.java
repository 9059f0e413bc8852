/*
 * Shows the lines of one customer order and their summed total. onCreate reads the order ID and
 * header fields from the launching Intent's extras and shows the header. searchCustomerOrder then
 * posts the ID to the order-detail endpoint. Each entry of the reply's OrderCollection becomes a
 * BEOrderDetail. The list goes to an OrderDetailAdapter on the recycler, and the total label shows
 * the adapter's getTotalAmount.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.OrderDetailAdapter;
import com.brivevo.uniquead.databinding.ActivityOrderDetailBinding;
import com.brivevo.uniquead.entity.BEOrderDetail;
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

public class OrderDetailActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener{

    Context context = this;
    ActivityOrderDetailBinding binding;
    LoadingDialog loadingDialog;
    Utility utility;
    Session session;
    UserSessionManager userSessionManager;
    OrderDetailAdapter orderDetailAdapter;
    /**
     * Order ID from the Intent extras, sent as OrderID in the search request.
     */
    String id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs first so the dialog, helpers and the recycler's layout manager exist before the
        // extras are shown and the request is made.
        initViews();

        // Get Extras
        Intent intent = getIntent();
        // getExtras is called with no null check, so the launching Intent must carry extras. A
        // missing key gives null: the label shows empty, or User: null for the booked-by line.
        id = intent.getExtras().getString("OrderID");
        String orderNumber = intent.getExtras().getString("OrderNumber");
        String orderDate = intent.getExtras().getString("OrderDate");
        String bookedBy = intent.getExtras().getString("BookedBy");

        binding.lblOrderNo.setText(orderNumber);
        binding.lblOrderDetailDate.setText(orderDate);
        binding.lblBookedBy.setText(String.format("User: %s", bookedBy));
        // ----------------------------------------------------

        searchCustomerOrder();
    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Order Detail");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Recycler
        binding.orderDetailRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void searchCustomerOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OrderID", id);

            loadingDialog.show();

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_ORDER_DETAIL,
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try {
                        // The test runs on the whole reply text. A failed read anywhere in the
                        // loop drops the whole list and shows the exception message.
                        if (response.toString().contains("success")) {
                            JSONObject success = response.getJSONObject("success");
                            JSONArray jsonArray = success.getJSONArray("OrderCollection");

                            // An empty OrderCollection leaves the recycler without an adapter and
                            // the total label unchanged.
                            if (jsonArray.length() != 0) {
                                List<BEOrderDetail> orderDetailList = new ArrayList<>();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    BEOrderDetail orderDetail = new BEOrderDetail();
                                    orderDetail.setItemName(object.getString("ItemName"));
                                    orderDetail.setQuantity(object.getDouble("Quantity"));
                                    orderDetail.setStatusName(object.getString("StatusName"));
                                    // The reply's DesignCost field fills the design charges.
                                    orderDetail.setDesignCharges(object.getDouble("DesignCost"));
                                    orderDetail.setLabourCharges(object.getDouble("LabourCost"));
                                    orderDetail.setTotalAmount(object.getDouble("TotalAmount"));

                                    orderDetailList.add(orderDetail);
                                }

                                orderDetailAdapter = new OrderDetailAdapter(orderDetailList, context);
                                binding.orderDetailRecycler.setAdapter(orderDetailAdapter);

                                // The total is read from the adapter after it is attached, so it
                                // covers the same list the recycler shows.
                                binding.odTotalAmount.setText(String.valueOf(orderDetailAdapter.getTotalAmount()));
                            }
                        } else {
                            JSONObject error = response.getJSONObject("error");
                            utility.showErrorDialog(error.getString("text"));
                        }
                    } catch (JSONException ex) {
                        utility.showErrorDialog(ex.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // Any Volley failure, including server error codes and timeouts, shows the
                    // same connectivity message.
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (JSONException ex) {
            utility.showErrorDialog(ex.getMessage());
        }
    }

    /**
     * Required by the listener interface; connectivity changes do nothing here.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
