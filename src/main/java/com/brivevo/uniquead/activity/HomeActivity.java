/*
 * Home screen that, once opened, fetches the name and balance for the session's CustomerID and
 * shows them. initViews must run first because it creates the loading dialog and session that
 * showHomePageData uses. Its options menu comes from the drawer menu resource, and only the logout
 * item is handled here. Logout clears the logged-in flag and starts LoginActivity in a fresh task.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityHomeBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    /**
     * Holds this activity for the dialogs, session manager, Utility instance and Volley singleton.
     */
    Context context=this;
    ActivityHomeBinding binding;
    Session session;
    UserSessionManager userSessionManager;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // This screen uses toolbar_home rather than the toolbar_main id that the other screens
        // use.
        Toolbar toolbar = findViewById(R.id.toolbar_home);
        toolbar.setTitle("Unique Advertizer");
        setSupportActionBar(toolbar);
        showHomePageData();
    }

    private void initViews(){
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        loadingDialog=new LoadingDialog(context);
        session=new Session();
        userSessionManager=new UserSessionManager(context);
        // The empty Session is replaced by the stored details that supply CustomerID.
        session=userSessionManager.getSessionDetails();
    }

    private void showHomePageData(){
        JSONObject jsonObject=new JSONObject();
        try{
            // If put fails, an error dialog is shown but the request below is still sent.
            jsonObject.put("CustomerID", session.getCustomerID());
        }catch (JSONException e){
            Utility.getInstance(context).showErrorDialog(e.getMessage());
        }
        loadingDialog.show();
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_CUSTOMER_DATA, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try{
                    // Success is judged by the text "success" anywhere in the serialized response.
                    if(response.toString().contains("success")){
                        JSONObject jsonObject=response.getJSONObject("success");
                        double balance=jsonObject.getDouble("Balance");
                        jsonObject.getString("CustomerName");
                        binding.lblCustomerName.setText(jsonObject.getString("CustomerName"));
                        // Concatenating a double always prints a decimal part, so a balance of
                        // 1500 shows as "Rs. 1500.0".
                        binding.lblClosingBalance.setText("Rs. "+balance);
                    }else{
                        // Otherwise the response is expected as {"error":{"text":...}}.
                        JSONObject error=response.getJSONObject("error");
                        Utility.getInstance(context).showErrorDialog(error.getString("text"));
                    }
                }catch(JSONException e){
                    // The dialog was already dismissed at the top of onResponse, so only the
                    // message is shown here.
                    Utility.getInstance(context).showErrorDialog(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Unlike the other screens, this one shows the Volley error's own message instead
                // of a fixed text.
                Utility.getInstance(context).showErrorDialog(error.getMessage());
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawer, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only logout is handled; every other item falls through to the default handling.
        if(item.getItemId()==R.id.nav_logout){
            // Only the logged-in flag is cleared here; the stored session details are not removed.
            userSessionManager.setLoggedIn(false);
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK starts login in a cleared task, so Back from login
            // cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // Called even after logout is handled, so the default result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both connectivity callbacks are empty; the KNetwork dialog enabled in initViews gives the
     * feedback.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
