/*
 * Shows the children of one parent category as swipeable tabs. initViews creates the helpers and
 * sets the toolbar title from CATEGORY_NAME. onCreate then reads the selected CATEGORY_ID, and
 * getData posts PARENT_CATEGORY_ID to CHILD_CATEGORY. Each returned child becomes a BECategory
 * with the selected one placed first, and the list is handed to TabsPagerAdapter and linked to the
 * tab strip. The Home menu item returns to DrawerActivity and clears the activities beneath it.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.TabsPagerAdapter;
import com.brivevo.uniquead.databinding.ActivityTabsCategoriesBinding;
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

public class TabsCategoriesActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    Context context = TabsCategoriesActivity.this;
    SharedHelper sharedHelper;
    Utility utility;
    ActivityTabsCategoriesBinding binding;
    LoadingDialog loadingDialog;
    List<BECategory> list;
    /**
     * Holds the selected child's ID as text; it is compared against each reply entry's CategoryID
     * to choose the first tab.
     */
    String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabsCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        // Must follow initViews, which creates sharedHelper.
        categoryId = sharedHelper.getKey("CATEGORY_ID");
        getData();
    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(TabsCategoriesActivity.this).showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);

        // toolbar_main is looked up directly from the layout and made the action bar, so the
        // home_button menu appears on it.
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(sharedHelper.getKey("CATEGORY_NAME"));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        // A fresh list is created on each call, so a second load never appends to the previous
        // tabs.
        list = new ArrayList<>();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("CategoryID", sharedHelper.getKey("PARENT_CATEGORY_ID"));
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }

        loadingDialog.show();
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.CHILD_CATEGORY,
                jsonParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();

                try {

                    if (response.toString().contains("success")) {
                        JSONArray jsonArray = response.getJSONArray("success");
                        // An empty array sets no adapter, which leaves the pager blank with no
                        // message.
                        if (jsonArray.length() != 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                BECategory category = new BECategory();
                                category.setCategoryID(object.getInt("CategoryID"));
                                category.setParentCategoryID(object.getInt("ParentCategoryID"));
                                category.setCategoryName(object.getString("CategoryName"));
                                category.setDescription(object.getString("Description"));
                                // Every child takes the parent's name from CATEGORY_NAME, not from
                                // a field of the reply.
                                category.setParentCategory(sharedHelper.getKey("CATEGORY_NAME"));

                                // getString turns the numeric ID into text for this comparison.
                                // For example, with categoryId "7" and replies 5, 7, 9, the list
                                // becomes 7, 5, 9, so the selected category opens as the first
                                // tab.
                                if(categoryId.equals(object.getString("CategoryID"))){
                                    list.add(0,category);
                                } else {
                                    list.add(category);
                                }
                            }
                            // Reached only after every entry has parsed; a JSONException partway
                            // through jumps to the catch, so no tabs are shown at all.
                            TabsPagerAdapter adapter = new TabsPagerAdapter(context, getSupportFragmentManager(), list);
                            binding.viewPager.setAdapter(adapter);
                            binding.tabs.setupWithViewPager(binding.viewPager);

                        }

                    } else {
                        // When "success" does not appear anywhere in the reply text, an error
                        // object with a text field is expected; if it is absent, the exception
                        // message is shown instead.
                        JSONObject object = response.getJSONObject("error");
                        utility.showErrorDialog(object.getString("text"));
                    }

                } catch (JSONException e) {
                    utility.showErrorDialog(e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Any Volley failure is reported as no internet.
                utility.showErrorDialog("Internet not available");

            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btnHome:
                startActivity(new Intent(context, DrawerActivity.class));
                // finishAffinity closes this activity and the ones below it in the task, so
                // pressing back from the drawer does not return here.
                finishAffinity();
                break;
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
