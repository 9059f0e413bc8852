/*
 * Signs a customer in by posting the phone number, MPIN or password and a Firebase device token to
 * the customer-verify endpoint, and also starts a PIN reset through Firebase phone verification.
 * onCreate builds the helpers in initViews, loads the stored session and, when a customer is
 * already saved, locks the phone field to that number. A successful login writes the reply into
 * the shared Session, marks the user logged in and replaces the task with DrawerActivity. The
 * reset path saves the customer ID, phone and verification ID through SharedHelper, then opens
 * PhoneAuthenticationActivity once Firebase reports the code was sent.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.databinding.ActivityLoginBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rezwan.knetworklib.KNetwork;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    //region Initialize Views
    Context context = this;
    ActivityLoginBinding binding;
    LoadingDialog loadingDialog;
    Utility utility;
    SharedHelper sharedHelper;
    Session session;
    UserSessionManager userSessionManager;
    FirebaseAuth mAuth;
    PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Built in onCreate and passed to verifyPhoneNumber in forgetPin. No click can reach forgetPin
     * before onCreate returns, so it is set by then.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        // Replaces the blank Session made in initViews with the stored one. initViews must run
        // first because it creates userSessionManager. When the customer ID is 0, the phone field
        // stays editable and empty.
        session = userSessionManager.getSessionDetails();
        if (session.getCustomerID() != 0) {
            binding.txtPhone.setText(session.getContactNumber());
            binding.txtPhone.setEnabled(false);
        }

        // Set Listeners
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        binding.lblForgetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgetPin();
            }
        });

        // Firebase calls these asynchronously after verifyPhoneNumber. The loading dialog shown in
        // forgetPin is closed on failure or when the code is sent.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Instant or automatic verification is ignored: nothing is stored and no screen is
            // opened in that case.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                loadingDialog.dismiss();
                Toast.makeText(context, "wrong Number: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                loadingDialog.dismiss();
                Toast.makeText(context, "Message sent.", Toast.LENGTH_SHORT).show();
                // The verification ID and the reset flag are stored before the next screen starts,
                // so they are in place when it opens.
                sharedHelper.putKey("VERIFICATION_ID", s);
                sharedHelper.putKey("IS_RESET_PASSWORD", "1");
                Intent intent = new Intent(context, PhoneAuthenticationActivity.class);
                startActivity(intent);
            }
        };
    }

    //region Methods

    private void forgetPin() {
        loadingDialog.show();

        // Uses the contact number from the stored session, not the text field, and adds a leading
        // plus. For example, a saved 15551234567 is sent as +15551234567.
        String phone = session.getContactNumber();

        // Passes a 60-second timeout, this activity as host and mCallbacks. The call returns at
        // once, and the result arrives later through those callbacks.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+" + phone,
                60,
                TimeUnit.SECONDS,
                LoginActivity.this,
                mCallbacks
        );

        // These keys are written right after verification starts and before any callback, so they
        // are saved even if verification later fails.
        sharedHelper.putKey("CUSTOMER_ID", String.valueOf(session.getCustomerID()));
        sharedHelper.putKey("PHONE_NO", phone);
    }

    private void login() {
        // Only the password is checked for emptiness. The phone is sent as typed, or as the locked
        // session number.
        if (binding.txtPassword.getText().toString().isEmpty()) {
            binding.txtPassword.setError("Please Enter MPIN / Password");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", binding.txtPhone.getText().toString());
            jsonObject.put("Password", binding.txtPassword.getText().toString());
            jsonObject.put("DeviceToken", FirebaseInstanceId.getInstance().getToken());

            loadingDialog.show();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.CUSTOMER_VERIFY,
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try {
                        // A reply with a success key is a login. Anything else is read as an error
                        // object with a text field; a missing key there throws into the catch
                        // below.
                        if (response.has("success")) {
                            JSONObject success = response.getJSONObject("success");
                            int customerId = success.getInt("CustomerID");
                            String customerName = success.getString("CustomerName");
                            String contactNumber = success.getString("ContactNumber");
                            String referralCode = success.getString("InvitationCode");

                            // Add Session
                            session.setCustomerID(customerId);
                            session.setCustomerName(customerName);
                            session.setContactNumber(contactNumber);
                            session.setInvitationCode(referralCode);
                            session.setBranchCode(success.getString("BranchCode"));
                            // The password stored is the one typed, not a value from the reply.
                            session.setPassword(binding.txtPassword.getText().toString());
                            String dealer = success.getString("IsDealer");
                            // IsDealer arrives as a string, and only the exact text 1 makes the
                            // customer a dealer.
                            session.setIsDealer(dealer.equals("1"));
                            session.setEmployeeID(success.getInt("EmployeeID"));

                            userSessionManager.setSessionDetails(session);
                            userSessionManager.setLoggedIn(true);

                            Intent drawerIntent = new Intent(getApplicationContext(), DrawerActivity.class);
                            startActivity(drawerIntent);
                            // finishAffinity closes this activity and any below it in the task, so
                            // Back from DrawerActivity does not return to login.
                            finishAffinity();
                        } else {
                            loadingDialog.dismiss();
                            JSONObject error = response.getJSONObject("error");
                            utility.showErrorDialog(error.getString("text"));
                        }
                    } catch (JSONException ex) {
                        loadingDialog.dismiss();
                        utility.showErrorDialog(ex.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // Any Volley failure, including server error codes and timeouts, is reported
                    // with the same connectivity message.
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception ex) {
            // If a put fails, the loading dialog has not been shown yet, because show comes after
            // the three puts.
            utility.showErrorDialog(ex.getMessage());
        }
    }

    private void initViews() {
        // Binds connectivity monitoring to this activity's lifecycle with KNetwork's dialog turned
        // on. The helpers created below are used by every other method.
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);

        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);
        mAuth = FirebaseAuth.getInstance();
    }
    //endregion

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
