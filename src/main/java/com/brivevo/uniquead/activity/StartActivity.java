/*
 * Lets a user enter a phone number, asks the server about it, and starts Firebase SMS verification
 * for the number the server returns. Either the search icon or the keyboard's Done action calls
 * VerifyNumber. VerifyNumber posts the number and device token to CUSTOMER_VERIFY, and on reply
 * saves CUSTOMER_ID and PHONE_NO and calls verifyPhoneNumber with mCallbacks. When Firebase
 * reports that the code was sent, onCodeSent saves the verification ID and opens
 * PhoneAuthenticationActivity. mCallbacks is assigned in onCreate after the listeners are set,
 * which is in time because clicks can only arrive after onCreate returns.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.databinding.ActivityStartBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rezwan.knetworklib.KNetwork;

import java.util.concurrent.TimeUnit;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    Context context = StartActivity.this;
    FirebaseAuth mAuth;
    LoadingDialog loadingDialog;
    PrettyDialog prettyDialog;
    Utility utility;
    SharedHelper sharedHelper;
    PhoneAuthProvider.ForceResendingToken mResendToken;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VerifyNumber();
            }
        });

        binding.txtPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is handled. An empty field gets an inline error and false
                // is returned, so the keyboard keeps its default handling; the search icon path
                // sends the request without this check.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.txtPhone.getText().toString().isEmpty()) {
                        binding.txtPhone.setError("Please Enter Mobile Number");
                    } else {
                        VerifyNumber();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Automatic verification is ignored, so the app moves on only through onCodeSent.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                loadingDialog.dismiss();
                Toast.makeText(context, "wrong Number: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                loadingDialog.dismiss();
                Toast.makeText(context, "Message sent.", Toast.LENGTH_SHORT).show();
                // The verification ID and an IS_RESET_PASSWORD flag of "0" are stored in
                // SharedHelper before PhoneAuthenticationActivity starts, so they are in place
                // when it opens. This activity is not finished, so back returns here.
                sharedHelper.putKey("VERIFICATION_ID", verificationId);
                sharedHelper.putKey("IS_RESET_PASSWORD", "0");
                startActivity(new Intent(context, PhoneAuthenticationActivity.class));
            }
        };
    }

    private void initViews() {
        // KNetwork is bound to this activity's lifecycle and told to show its own dialog; the two
        // connectivity listener methods below are left empty.
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(StartActivity.this).showKNDialog(true);
        sharedHelper = new SharedHelper(context);
        mAuth = FirebaseAuth.getInstance();
        loadingDialog = new LoadingDialog(context);
        prettyDialog = new PrettyDialog(context);
        utility = new Utility(context);
    }

    private void VerifyNumber() {
        JSONObject jsonParams = new JSONObject();
        try {
            // A JSONException here is shown, but the request still goes out with whichever fields
            // were added before it.
            jsonParams.put("UserName", binding.txtPhone.getText().toString());
            jsonParams.put("Password", "YOUR_API_PASSWORD");
            jsonParams.put("DeviceToken", FirebaseInstanceId.getInstance().getToken());
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }

        loadingDialog.show();
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.CUSTOMER_VERIFY,
                jsonParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {

                    // The branch is chosen by searching the whole response text for "success", not
                    // by key, so that word anywhere in the reply picks this branch.
                    if (response.toString().contains("success")) {
                        JSONObject successObj = response.getJSONObject("success");
                        int customerId = successObj.getInt("CustomerID");
                        String number = successObj.getString("ContactNumber");

                        // The server's number is prefixed with "+" and verified with a 60-second
                        // timeout; for example "15551234567" is sent to Firebase as
                        // "+15551234567".
                        PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + number, 60, TimeUnit.SECONDS, StartActivity.this, mCallbacks);
                        sharedHelper.putKey("CUSTOMER_ID", String.valueOf(customerId));
                        sharedHelper.putKey("PHONE_NO", number);
                    } else {
                        // A reply without "success" still starts verification, using the error
                        // object's phoneNumber and storing CUSTOMER_ID as "0".
                        JSONObject errorObj = response.getJSONObject("error");
                        String number = errorObj.getString("phoneNumber");
                        PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + number, 60, TimeUnit.SECONDS, StartActivity.this, mCallbacks);
                        sharedHelper.putKey("CUSTOMER_ID", "0");
                        sharedHelper.putKey("PHONE_NO", number);
                    }

                } catch (JSONException e) {
                    utility.showErrorDialog(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, including a server error status, is reported as no internet.
                loadingDialog.dismiss();
                utility.showErrorDialog("Internet not available");

            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
