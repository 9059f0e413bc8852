/*
 * Shows the orders of the customer held in the session in a list that can be refreshed by swiping
 * and filtered from a toolbar search box. onCreate binds the layout and initViews reads the
 * session and sets up the toolbar and list layout. searchCustomerOrder then posts the session's
 * customer ID; on a reply it turns each entry of the success array into a BEOrder and installs a
 * new OrderAdapter. The search box in the options menu passes typed and submitted queries to that
 * adapter's filter, so searching only has an effect after a load has built an adapter.
 */
package com.brivevo.uniquead.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.OrderAdapter;
import com.brivevo.uniquead.databinding.ActivityCustomerOrderBinding;
import com.brivevo.uniquead.entity.BEOrder;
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

public class CustomerOrderActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    Context context = this;
    ActivityCustomerOrderBinding binding;
    OrderAdapter adapter;
    /**
     * Replaced with a fresh list at the start of each load and filled in place by that load's
     * response, so the adapter built afterwards holds exactly one load's orders.
     */
    List<BEOrder> list;
    UserSessionManager userSessionManager;
    LoadingDialog loadingDialog;
    Session session;
    Utility utility;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        searchCustomerOrder();

        binding.refreshOrders.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchCustomerOrder();
                // The swipe spinner stops as soon as the request is queued; progress for the load
                // itself is shown by the loading dialog.
                binding.refreshOrders.setRefreshing(false);
            }
        });
    }

    private void initViews() {
        // Ties KNetwork's connectivity monitoring to this activity's lifecycle and lets it show
        // its own dialog; the listener methods below add nothing to that.
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        // The Session created on the line above is replaced by the one read from
        // UserSessionManager, and searchCustomerOrder takes the customer ID from this one.
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("My Orders");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerOrderActivity.this.onBackPressed();
            }
        });
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void searchCustomerOrder() {
        list = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", session.getCustomerID());
            // The loading dialog is dismissed in both the response and the error listener, so each
            // queued request closes it when it finishes either way.
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.CUSTOMER_ORDER_LIST, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    loadingDialog.dismiss();
                    try {
                        // The branch is chosen by whether the serialized reply contains the text
                        // "success" anywhere, not by a key lookup; any other reply is read as an
                        // error object with a text field.
                        if (jsonObject.toString().contains("success")) {
                            JSONArray array=jsonObject.getJSONArray("success");
                            // The adapter is replaced even for an empty array, so rows from an
                            // earlier load do not stay on screen.
                            if (array.length()!=0){
                                for (int i=0; i<array.length(); i++){
                                    JSONObject object=array.getJSONObject(i);
                                    String name=object.getString("BookedBy");
                                    String date=object.getString("OrderDate");
                                    String orderNumber=object.getString("OrderNo");
                                    // A missing key or wrong type here throws JSONException, which
                                    // ends the loop and shows its message before the adapter is
                                    // replaced, so the previous list stays on screen.
                                    long orderID=object.getLong("OrderID");

                                    BEOrder order=new BEOrder();
                                    order.setOrderID(orderID);
                                    order.setOrderNumber(orderNumber);
                                    order.setOrderDate(date);
                                    order.setUserName(name);
                                    list.add(order);
                                }
                            }

                            adapter = new OrderAdapter(list, context);
                            binding.orderRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            JSONObject obj = jsonObject.getJSONObject("error");
                            utility.showErrorDialog(obj.getString("text"));
                        }
                    } catch (JSONException ex) {
                        utility.showErrorDialog(ex.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadingDialog.dismiss();
                    // Every Volley failure shows this same fixed message, whatever its cause.
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }
    }

    /**
     * Reconnect and disconnect need no handling beyond what KNetwork shows itself.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_icon, menu);
        MenuItem item = menu.findItem(R.id.txtSearchOrder);
        SearchManager manager = (SearchManager) getSystemService(context.SEARCH_SERVICE);
        searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        }
        // The count is read once, when the menu is built; because the load is asynchronous, it is
        // 0 if the reply has not arrived by then.
        searchView.setQueryHint("Search In " + list.size() + " Orders");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The adapter only exists once orders have been loaded
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                if (adapter != null) {
                    adapter.getFilter().filter(keyword);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
