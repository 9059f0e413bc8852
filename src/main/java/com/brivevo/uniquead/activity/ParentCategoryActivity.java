/*
 * Lists the top-level categories fetched from the parent-category endpoint. onCreate sets up views
 * through initViews, loads once with getData, and wires swipe-to-refresh to call getData again.
 * Each load sends a POST with no body, turns the "success" array into BECategory objects and
 * installs a new MainCategoryAdapter. Failures appear in an error dialog. The options menu adds a
 * home button that returns to DrawerActivity and clears the task.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.brivevo.uniquead.adapters.MainCategoryAdapter;
import com.brivevo.uniquead.databinding.ActivityParentCategoryBinding;
import com.brivevo.uniquead.entity.BECategory;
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

public class ParentCategoryActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    Context context = this;
    ActivityParentCategoryBinding binding;
    MainCategoryAdapter adapter;
    List<BECategory> list;

    LoadingDialog loadingDialog;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParentCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews must come before getData, because getData uses loadingDialog and utility,
        // which are created there.
        initViews();
        getData();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // This stops the swipe spinner as soon as the request is queued, not when it
                // finishes. The loading dialog is what covers the wait.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void getData() {
        // The list is replaced before each request, so a refresh builds rows from scratch instead
        // of adding to the earlier result.
        list = new ArrayList<>();
        loadingDialog.show();
        // Passing null as the request object sends the POST with no JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.PARENT_CATEGORY, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        try {
                            if (response.toString().contains("success")) {
                                JSONArray jsonArray = response.getJSONArray("success");
                                // An empty array changes nothing on screen. No message appears,
                                // and any earlier adapter keeps showing its old list, because it
                                // holds the previous list object.
                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // A missing CategoryID, CategoryName or Description throws
                                        // and ends the loop before the adapter is set, so no
                                        // partial list is shown.
                                        int ID = jsonObject.getInt("CategoryID");
                                        String CategoryName = jsonObject.getString("CategoryName");
                                        String Desc = jsonObject.getString("Description");
                                        BECategory obj = new BECategory();
                                        obj.setCategoryID(ID);
                                        obj.setCategoryName(CategoryName);
                                        obj.setDescription(Desc);
                                        list.add(obj);
                                    }
                                    adapter = new MainCategoryAdapter(list, context);
                                    binding.categoryRecycler.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Responses without "success" must carry an "error" object with a
                                // "text" field. Otherwise the catch below shows the JSONException
                                // message.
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
                        loadingDialog.dismiss();
                        // Every Volley failure gets this one message, whatever its cause.
                        utility.showErrorDialog("Internet not available");
                    }
                });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);

        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Categories");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The list needs a layout manager before getData's response sets an adapter; without one
        // the RecyclerView shows no rows.
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        // Inflates the menu that holds the home button. Returning true makes the menu appear.
        mi.inflate(R.menu.home_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btnHome) {
            // Starting DrawerActivity and then calling finishAffinity closes this activity and the
            // ones below it in the task, which leaves the drawer screen as the root. The method
            // still falls through to super.
            startActivity(new Intent(context, DrawerActivity.class));
            finishAffinity();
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
