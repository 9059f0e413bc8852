/*
 * Shows the per-item status of one order. onCreate inflates the binding and calls initViews, which
 * reads the order number from the launching intent and prepares the toolbar, dialogs and list.
 * Only then does getOrderDetail post that number to the track-order endpoint. The Volley callbacks
 * run later: they turn the "success" array into BEOrderStatus rows for an OrderStatusAdapter, or
 * show an error dialog. The connectivity callbacks at the end do nothing.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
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
import com.brivevo.uniquead.adapters.OrderStatusAdapter;
import com.brivevo.uniquead.databinding.ActivityPendingItemsBinding;
import com.brivevo.uniquead.entity.BEOrderStatus;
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

public class OrderStatusActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    Context context = this;
    ActivityPendingItemsBinding binding;
    OrderStatusAdapter adapter;
    List<BEOrderStatus> list;
    /**
     * initViews replaces this with the intent extra. If the launching intent has no "OrderData"
     * extra it becomes null, the title reads "Order # null", and org.json's put with a null value
     * leaves OrderNumber out of the request body.
     */
    String orderNo = "";

    LoadingDialog loadingDialog;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPendingItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews must run first, because getOrderDetail uses orderNo, loadingDialog and
        // utility, and all three are set there.
        initViews();
        getOrderDetail();
    }

    private void initViews() {
        // Ties connectivity monitoring to this activity's lifecycle with the library's own dialog
        // turned on. The listener methods below are empty, so that dialog is the only reaction to
        // a lost connection.
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);

        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        orderNo = getIntent().getStringExtra("OrderData");
        toolbar.setTitle("Order # " + orderNo);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void getOrderDetail() {
        list = new ArrayList<>();
        JSONObject postData = new JSONObject();
        try {
            postData.put("OrderNumber", orderNo);
            loadingDialog.show();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.TRACK_ORDER, postData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            loadingDialog.dismiss();
                            try {
                                // The branch tests the whole serialized response for the text
                                // "success", not just for the key. If that key is absent or not an
                                // array, getJSONArray throws JSONException and the catch below
                                // shows it in a dialog.
                                if (response.toString().contains("success")) {
                                    JSONArray jsonArray = response.getJSONArray("success");
                                    if (jsonArray.length() != 0) {
                                        list = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            // Each getter throws if its key is missing, so one
                                            // malformed item ends the loop before the adapter is
                                            // set and no rows appear. Quantity is read as a
                                            // double, so a value of 2 becomes 2.0.
                                            String ItemName = jsonObject.getString("ItemName");
                                            String StatusName = jsonObject.getString("Status");
                                            double Qty = jsonObject.getDouble("Quantity");
                                            long OrderDetailID = jsonObject.getLong("OrderDetailID");
                                            BEOrderStatus obj = new BEOrderStatus();
                                            obj.setOrderDetailID(OrderDetailID);
                                            obj.setItemName(ItemName);
                                            obj.setStatusName(StatusName);
                                            obj.setQuantity(Qty);
                                            // No order number is read from track-order items,
                                            // because this screen already shows the number in its
                                            // title.
                                            obj.setOrderNumber("");
                                            list.add(obj);
                                        }
                                        // A new adapter is built for each successful response
                                        // rather than updating an existing one. After that the
                                        // empty label is hidden and the list is shown.
                                        adapter = new OrderStatusAdapter(list, context);
                                        binding.orderRecycler.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        binding.lblEmpty.setVisibility(View.INVISIBLE);
                                        binding.orderRecycler.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty success array is reported as an invalid order
                                        // number. PendingItemsActivity handles the same case by
                                        // showing its empty label instead.
                                        utility.showErrorDialog("Invalid Order #");
                                    }
                                } else {
                                    // Without "success", the response must hold an "error" object
                                    // with a "text" field. If it doesn't, the JSONException lands
                                    // in the catch below.
                                    JSONObject error = response.getJSONObject("error");
                                    utility.showErrorDialog(error.getString("text"));
                                }
                            } catch (JSONException e) {
                                utility.showErrorDialog(e.getMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every Volley failure, whether a timeout, a server error or no
                            // connection, gets this same message.
                            loadingDialog.dismiss();
                            utility.showErrorDialog("Internet not available");
                        }
                    });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (JSONException e) {
            // Only put can throw here, and it runs before the loading dialog opens and before
            // anything is queued, so this path never leaves the dialog open.
            utility.showErrorDialog(e.getMessage());
        }
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
