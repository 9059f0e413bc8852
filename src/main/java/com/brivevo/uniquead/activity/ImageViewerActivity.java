/*
 * Shows the file names stored for one order detail in a vertical list. onCreate inflates the view
 * binding and calls initViews, which sets up connectivity monitoring, the loading dialog, the
 * error helper, the toolbar and the list's layout manager. It then reads the "ItemName" and
 * "OrderDetailID" extras from the launching intent. showOrderImages posts the ID as JSON through
 * the shared Volley queue and, on a reply, fills an OrderImageAdapter with each entry's
 * "FileName".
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
import com.brivevo.uniquead.adapters.OrderImageAdapter;
import com.brivevo.uniquead.databinding.ActivityImageViewerBinding;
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

public class ImageViewerActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    Context context=this;
    ActivityImageViewerBinding binding;
    LoadingDialog loadingDialog;
    Utility utility;
    List<String> list;
    OrderImageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Must run before showOrderImages, which uses loadingDialog and utility created here.
        initViews();
        Intent intent=getIntent();
        binding.lblImageItemName.setText(intent.getStringExtra("ItemName"));
        showOrderImages(intent.getStringExtra("OrderDetailID"));
    }

    private void initViews() {
        // Binds to this activity's lifecycle and reports connectivity changes to the two callbacks
        // at the end of the class.
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(ImageViewerActivity.this)
                .showKNDialog(true);
        loadingDialog=new LoadingDialog(context);
        utility=new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Unique Advertizer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon acts like the system back action, closing this screen.
                onBackPressed();
            }
        });

        binding.recyclerImage.setLayoutManager(new LinearLayoutManager(context));

    }

    private void showOrderImages(String OrderDetailID){
        list=new ArrayList<>();
        JSONObject param = new JSONObject();
        try {
            param.put("OrderDetailID", OrderDetailID);
            // The dialog is shown before the request is queued, and both the success and error
            // listeners dismiss it.
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_ORDER_FILES, param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try {

                        // The substring test matches "success" anywhere in the serialized reply,
                        // not only as a key. If the key itself is absent, getJSONArray throws and
                        // the catch below shows the exception message.
                        if (response.toString().contains("success")) {
                            JSONArray jsonArray = response.getJSONArray("success");
                            // An empty array leaves the list unchanged and shows no message.
                            if(jsonArray.length()!=0) {
                                list=new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String FileName = jsonArray.getJSONObject(i).getString("FileName");
                                    list.add(FileName);
                                }
                                // A new adapter is built for each reply, replacing any earlier
                                // one.
                                adapter = new OrderImageAdapter(list,context);
                                binding.recyclerImage.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // Otherwise the reply must carry an "error" object whose "text" is
                            // shown to the user. If it has none, getJSONObject throws and the
                            // catch shows that message instead.
                            JSONObject errorObject = response.getJSONObject("error");
                            String msg = errorObject.getString("text");
                            utility.showErrorDialog(msg);
                        }
                    } catch (JSONException e) {
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // Every Volley failure, including server error codes, gets this same message.
                    utility.showErrorDialog("Internet not available");
                }
            });

            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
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
