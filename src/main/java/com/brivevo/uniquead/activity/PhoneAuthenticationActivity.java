/*
 * Checks an SMS code the user types against a verification id saved earlier in shared preferences,
 * then sends the user to password reset, registration or the logged-in home screen. The pin
 * field's text is copied into otpText on every change, and the verify button signs in with
 * Firebase Auth using a phone credential built from that text and the stored id. On success,
 * stored flags choose the next screen. For a known customer, SearchCustomerData posts the id to
 * the server, fills a Session from the reply and saves it through UserSessionManager before
 * clearing the task stack. A one-minute countdown shows the remaining seconds on screen.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityPhoneAuthenticationBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rezwan.knetworklib.KNetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAuthenticationActivity extends AppCompatActivity implements
        KNetwork.OnNetWorkConnectivityListener {

    /**
     * The activity itself, used as the context for toasts, intents, dialogs and the helper
     * objects.
     */
    Context context = PhoneAuthenticationActivity.this;
    ActivityPhoneAuthenticationBinding binding;
    SharedHelper sharedHelper;
    FirebaseAuth auth;
    LoadingDialog loadingDialog;
    UserSessionManager userSessionManager;
    /**
     * Starts empty, so pressing verify before typing anything is treated as no code entered.
     */
    String otpText = "";
    Session session;
    Utility utility;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneAuthenticationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("SMS Code Authentication");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Must run before the next line, because sharedHelper and auth are only created inside
        // initViews.
        initViews();

        binding.otpNumber.setText(sharedHelper.getKey("PHONE_NO"));
        binding.otpPinview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The verify handler reads this copy rather than the view, so it always holds the
                // latest full text of the pin field.
                otpText = editable.toString();

            }
        });

        binding.otpBtnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty code is rejected here; a short or partial code goes on to Firebase
                // and fails there.
                if (otpText.equals("")) {
                    Toast.makeText(context, "Please Enter Code", Toast.LENGTH_SHORT).show();
                } else {
                    // A dialog separate from the loadingDialog field, so the sign-in wait and the
                    // later server lookup each show and close their own dialog.
                    final LoadingDialog verifyingDialog = new LoadingDialog(context);
                    verifyingDialog.show();
                    // Pairs the verification id saved when the SMS was requested with the code
                    // typed here.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(sharedHelper.getKey("VERIFICATION_ID"), otpText);
                    auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Closed before branching, so both the success and failure paths leave
                            // no dialog open.
                            verifyingDialog.dismiss();
                            if (task.isSuccessful()) {
                                // The reset flag is checked first, so a reset request wins even
                                // for a known customer; a customer id of "0" means no account yet,
                                // and any other id loads that customer's data.
                                if (sharedHelper.getKey("IS_RESET_PASSWORD").equals("1")) {
                                    Intent intent = new Intent(context, ForgetPasswordActivity.class);
                                    startActivity(intent);
                                } else if (sharedHelper.getKey("CUSTOMER_ID").equals("0")) {
                                    Intent intent = new Intent(context, RegistrationActivity.class);
                                    startActivity(intent);
                                } else {
                                    SearchCustomerData();
                                }

                            } else {
                                // An invalid-credentials exception means the typed code did not
                                // match; any other failure gets the generic message.
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                    Toast.makeText(context, "Code Is Not Correct", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    private void initViews() {
        // Binding to the lifecycle ties the connectivity listener to this activity, and
        // showKNDialog(true) lets the library show its own dialog when the connection drops.
        KNetwork
                .INSTANCE
                .bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        sharedHelper = new SharedHelper(context);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        utility = new Utility(context);
        userSessionManager = new UserSessionManager(context);
        auth = FirebaseAuth.getInstance();

        // Runs 60000 ms with a tick every 1000 ms; integer division drops the fraction, so 45300
        // ms left shows "45". onFinish does nothing, so the label keeps its last value.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.otpTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen instead of updating it after it is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Left empty because the connectivity dialog enabled in initViews already tells the user about
     * network changes.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }


    private void SearchCustomerData() {
        // The request body is the single field CustomerID taken from the stored CUSTOMER_ID.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", sharedHelper.getKey("CUSTOMER_ID"));
        } catch (JSONException e) {
            Utility.getInstance(context).showErrorDialog(e.getMessage());
        }

        // The shared dialog stays up until either the response or the error listener dismisses it.
        loadingDialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                URLHelper.SEARCH_CUSTOMER_DATA, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        JSONObject jsonObject;
                        try {
                            // Tests the raw JSON text for the word "success" before reading that
                            // object; if the word appears only elsewhere, getJSONObject throws and
                            // the catch below shows the exception message.
                            if (response.toString().contains("success")) {
                                jsonObject = response.getJSONObject("success");
                                int CustomerID = jsonObject.getInt("CustomerID");
                                String CustomerName = jsonObject.getString("CustomerName");
                                String ContactNumber = jsonObject.getString("ContactNumber");
                                String InvitationCode = jsonObject.getString("InvitationCode");


                                session.setCustomerID(CustomerID);
                                session.setCustomerName(CustomerName);
                                session.setContactNumber(ContactNumber);
                                session.setInvitationCode(InvitationCode);
                                session.setBranchCode(jsonObject.getString("BranchCode"));
                                session.setPassword(jsonObject.getString("Password"));

                                String IsDealer = jsonObject.getString("IsDealer");
                                // Only the string "1" makes the customer a dealer; any other value
                                // gives false.
                                boolean isDealer = IsDealer.equals("1");
                                session.setIsDealer(isDealer);

                                int EmployeeID = jsonObject.getInt("EmployeeID");
                                session.setEmployeeID(EmployeeID);

                                // The session details are saved before the logged-in flag is set,
                                // so the flag is only true once the details exist.
                                userSessionManager.setSessionDetails(session);
                                userSessionManager.setLoggedIn(true);

                                Intent i = new Intent(context, DrawerActivity.class);
                                startActivity(i);
                                // Finishes this activity and those below it in the task, so Back
                                // from the drawer screen cannot return to the sign-in flow.
                                finishAffinity();

                            } else {
                                // The reply had no success object, so the number is reported as
                                // invalid and the user stays on this screen.
                                utility.showErrorDialog("Number not valid, Please enter correct Number.");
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
                        // Network and server errors end here with the dialog closed and Volley's
                        // message shown.
                        utility.showErrorDialog(error.getMessage());
                    }
                }
        );
        // Volley runs the request on its shared queue and delivers the listeners above on the main
        // thread, so they can touch views and start activities directly.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

}
