/*
 * Lets a logged-in customer set a new MPIN/password. updatePassword validates the two fields and
 * posts the customer id with the new value, and on success a dialog offers to log out or stay
 * logged in. The customer id comes from the Session that initViews loads, so initViews runs before
 * the button gets its listener. Keep Login writes the new password back into the saved session.
 * Logout clears the logged-in flag and restarts at LoginActivity in a fresh task.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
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

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityChangePasswordBinding binding;
    Context context=ChangePasswordActivity.this;
    LoadingDialog loadingDialog;
    Utility utility;
    Session session;
    UserSessionManager userSessionManager;
    /**
     * Rebuilt on each successful response.
     */
    private PrettyDialog prettyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // A tap only starts validation; no request is sent unless all three checks pass.
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassword();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, setting an error on one field: empty
     * new value, then empty confirm value, then a mismatch. For example, "1234" and "1243" pass
     * both emptiness checks and fail the equality check on the confirm field. The comparison is
     * exact, so letter case and spaces count.
     */
    private void updatePassword() {
        if(binding.txtPassword.getText().toString().isEmpty()){
            binding.txtPassword.setError("Please New MPIN/Password");
            return;
        }
        if(binding.txtConfirmPassword.getText().toString().isEmpty()){
            binding.txtConfirmPassword.setError("Please Enter MPIN/Password");
            return;
        }
        if(!binding.txtPassword.getText().toString().equals(binding.txtConfirmPassword.getText().toString())){
            binding.txtConfirmPassword.setError("MPIN / Password & Confirm must be same");
            return;
        }
        JSONObject pObjMain=new JSONObject();
        try {
            pObjMain.put("CustomerID",session.getCustomerID());
            // The body holds only CustomerID and the new value as entered.
            pObjMain.put("Password",binding.txtPassword.getText().toString());
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    URLHelper.CHANGE_PASSWORD,
                    pObjMain,
                    new com.android.volley.Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            loadingDialog.dismiss();
                            try {
                                // Success is detected by the text "success" anywhere in the
                                // serialized response. Any other reply has to hold
                                // {"error":{"text":...}}; otherwise the catch shows the JSON
                                // exception message.
                                if(response.toString().contains("success"))
                                 {
                                     prettyDialog = new PrettyDialog(context);
                                     prettyDialog.setTitle("Unique Advertizer")
                                             .setMessage("Password successfully changed. Do you want to logout?")
                                             .setIcon(
                                                     R.drawable.pdlg_icon_success,
                                                     R.color.pdlg_color_green,
                                                     new PrettyDialogCallback() {
                                                         // Tapping the icon does nothing.
                                                         @Override
                                                         public void onClick() {

                                                         }

                                                     }
                                             )
                                             .addButton(
                                                     "Logout",
                                                     R.color.pdlg_color_white,
                                                     R.color.colorMain,
                                                     new PrettyDialogCallback() {
                                                         @Override
                                                         public void onClick() {
                                                             // Clearing the flag and starting LoginActivity with
                                                             // NEW_TASK and CLEAR_TASK removes the existing
                                                             // activities in the task, so back cannot return to a
                                                             // logged-in screen.
                                                             userSessionManager.setLoggedIn(false);
                                                             Intent myIntent = new Intent(getApplicationContext(),LoginActivity.class);
                                                             myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                             startActivity(myIntent);
                                                             finish();

                                                         }

                                                     }
                                             ).addButton(
                                                     "Keep Login",
                                                     R.color.colorMain,
                                                     R.color.colorAccent,
                                                     new PrettyDialogCallback() {
                                                         @Override
                                                         public void onClick() {
                                                             // Reads the field again when the button is tapped,
                                                             // so the value stored is whatever the field holds at
                                                             // that moment. It then persists the updated Session
                                                             // before leaving this screen.
                                                             session.setPassword(binding.txtPassword.getText().toString());
                                                             userSessionManager.setSessionDetails(session);
                                                             onBackPressed();
                                                         }

                                                     }
                                             )
                                             .show();

                                }
                                else
                                {
                                    JSONObject result=response.getJSONObject("error");
                                    utility.showErrorDialog(result.getString("text"));
                                }
                            } catch (JSONException e) {
                                // The loading dialog was already dismissed above; this path shows
                                // the parse error text.
                                loadingDialog.dismiss();
                                utility.showErrorDialog(e.getMessage());
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadingDialog.dismiss();
                            // Every Volley failure shows the same message, whatever its cause.
                            utility.showErrorDialog("Internet not available");
                        }
                    });


            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // The body can only fail while it is being built, which is before the loading dialog
            // is shown, so only an error dialog appears.
            utility.showErrorDialog(e.getMessage());
        }
    }

    private void initViews() {
        // Binds KNetwork to this activity's lifecycle, with this activity as its connectivity
        // listener and showKNDialog enabled.
        KNetwork.INSTANCE
                .bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);

        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        // Replaces the fresh Session with the saved details; updatePassword and Keep Login both
        // use this object.
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);
        final Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Change Password");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Connectivity changes trigger no action in this activity.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
