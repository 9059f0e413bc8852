/*
 * Shows the subcategories of the category whose id and name were saved in SharedHelper under
 * CATEGORY_ID and CATEGORY_NAME. onCreate builds the helpers in initViews, reads the saved id,
 * then calls getData. getData posts the id to the child-category endpoint and rebuilds the list's
 * adapter from the reply, and a swipe refresh repeats the same call. The saved name is used both
 * as the toolbar title and as the parent name stamped on every row, and the toolbar's home item
 * clears the task back to the drawer screen.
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
import com.brivevo.uniquead.adapters.ChildCategoryAdapter;
import com.brivevo.uniquead.databinding.ActivityChildCategoryBinding;
import com.brivevo.uniquead.entity.BECategory;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildCategoryActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    ActivityChildCategoryBinding binding;
    Context context = this;
    /**
     * Rebuilt from scratch at the start of each getData call, so rows from an earlier load never
     * mix with those from a new reply.
     */
    List<BECategory> list;
    ChildCategoryAdapter adapter;
    /**
     * Empty until onCreate reads it from SharedHelper; sent as the CategoryID of every request.
     */
    String categoryId = "";
    SharedHelper sharedHelper;
    Utility utility;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChildCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the key is read, since initViews creates sharedHelper, and before
        // getData, which needs loadingDialog and utility.
        initViews();
        categoryId = sharedHelper.getKey("CATEGORY_ID");
        getData();

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is cleared right after the request is queued, not when the reply
                // arrives; the loading dialog shown by getData marks the wait instead.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void getData() {
        list = new ArrayList<>();
        JSONObject object = new JSONObject();
        try {
            object.put("CategoryID", categoryId);
        } catch (JSONException ex) {
            utility.showErrorDialog(ex.getMessage());
        }

        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.CHILD_CATEGORY, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    // Takes the success branch if the text success appears anywhere in the
                    // serialized reply; otherwise the reply is read as an error object whose text
                    // field is shown in a dialog.
                    if (response.toString().contains("success")) {
                        JSONArray jsonArray = response.getJSONArray("success");
                        // The adapter is replaced even for an empty array, so a refresh drops
                        // rows that are gone.
                        if (jsonArray.length() != 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                BECategory category = new BECategory();
                                // A missing or non-numeric field throws JSONException, which skips
                                // the adapter update below and shows the exception message, so one
                                // bad row leaves the previous list on screen.
                                category.setCategoryID(jsonObject.getInt("CategoryID"));
                                category.setParentCategoryID(jsonObject.getInt("ParentCategoryID"));
                                category.setCategoryName(jsonObject.getString("CategoryName"));
                                category.setDescription(jsonObject.getString("Description"));
                                // Every row gets the same parent name, the one shown in the
                                // toolbar.
                                category.setParentCategory(sharedHelper.getKey("CATEGORY_NAME"));
                                list.add(category);
                            }
                        }
                        adapter = new ChildCategoryAdapter(list, context);
                        binding.categoryRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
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
                // Any Volley failure, including a timeout or an HTTP error status, ends up here
                // and shows the same connection message.
                loadingDialog.dismiss();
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
        sharedHelper = new SharedHelper(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        String title = sharedHelper.getKey("CATEGORY_NAME");
        toolbar.setTitle(title);
        ChildCategoryActivity.this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Set once here; getData only swaps the adapter.
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btnHome) {
            Intent intent = new Intent(context, DrawerActivity.class);
            startActivity(intent);
            // finishAffinity closes this screen and the ones below it in the task, so Back from
            // the new drawer screen does not return here.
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
