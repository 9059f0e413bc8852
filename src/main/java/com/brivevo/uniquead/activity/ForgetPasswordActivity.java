/*
 * Lets the logged-in customer set a new MPIN/password, reusing the change-password layout.
 * updatePassword checks that both fields are filled and identical, then posts CustomerID and the
 * new Password. On success, the new password is written into the session and saved through
 * UserSessionManager, the user is marked logged in, and DrawerActivity opens with the earlier
 * screens finished. EMoneyTransactionActivity checks against this stored session password, so that
 * saved value must change along with the server's.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityChangePasswordBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    ActivityChangePasswordBinding binding;
    /**
     * Holds this activity for the dialogs, helper, session manager and Volley singleton.
     */
    Context context=this;
    Session session;
    UserSessionManager userSessionManager;
    LoadingDialog loadingDialog;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        binding.btnUpdate.setOnClickListener(v -> {
            updatePassword();
        });
    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        loadingDialog=new LoadingDialog(context);
        session=new Session();
        userSessionManager=new UserSessionManager(context);
        // Replaces the empty Session above with the stored details. The same object is later
        // updated and saved back.
        session=userSessionManager.getSessionDetails();
        utility=new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Forget MPIN/Password");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }


    private void updatePassword(){
        // Unlike the transfer screen, there is no trim here, so spaces count as input and a
        // space-only entry passes this check.
        if(binding.txtPassword.getText().toString().isEmpty()){
            binding.txtPassword.setError("Please New MPIN/Password");
            return;
        }
        if(binding.txtConfirmPassword.getText().toString().isEmpty()){
            binding.txtConfirmPassword.setError("Please Enter MPIN/Password");
            return;
        }
        // An exact comparison, so "1234" and "1234 " are rejected as different.
        if(!binding.txtPassword.getText().toString().equals(binding.txtConfirmPassword.getText().toString())){
            binding.txtConfirmPassword.setError("MPIN / Password & Confirm must be same");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("CustomerID", session.getCustomerID());
            // The password is sent exactly as typed, including any spaces.
            jsonObject.put("Password", binding.txtPassword.getText().toString());
            loadingDialog.show();
            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, URLHelper.CHANGE_PASSWORD, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try{
                        // Success is judged by the text "success" anywhere in the response, not by
                        // a specific key.
                        if(response.toString().contains("success")){
                            // The session is changed only after the server reports success, so a
                            // failed request leaves the stored password as it was.
                            session.setPassword(binding.txtPassword.getText().toString());
                            userSessionManager.setSessionDetails(session);
                            // The user stays signed in after the change, so they go straight to
                            // DrawerActivity without logging in again.
                            userSessionManager.setLoggedIn(true);
                            Intent intent=new Intent(context, DrawerActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this screen and the ones below it in the task,
                            // so Back does not return to the password form.
                            finishAffinity();
                        }else{
                            // A non-success response is expected to carry {"error":{"text":...}}.
                            JSONObject error=response.getJSONObject("error");
                            utility.showErrorDialog(error.getString("text"));
                        }
                    }catch(JSONException e){
                        loadingDialog.dismiss();
                        // Shown when the error object or its text key is missing.
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // All Volley failures, including HTTP error statuses, share this fixed
                    // message.
                    utility.showErrorDialog("Internet not available");
                }
            });

            VolleySingleton.getInstance(context).addToRequestQueue(request);
        }catch (JSONException e){
            utility.showErrorDialog(e.getMessage());
        }
    }

    /**
     * Both connectivity callbacks are empty; the KNetwork dialog handles connectivity feedback.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
