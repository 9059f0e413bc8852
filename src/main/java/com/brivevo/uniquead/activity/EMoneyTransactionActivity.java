/*
 * Shows the confirmation step of an electronic money transfer, taking sender details from the
 * stored login session and the receiver, amount and balance from keys in SharedHelper. After the
 * user re-enters the session password, confirmTransaction builds one JSON body holding the
 * transfer plus a matching debit entry for the sender and credit entry for the receiver. It posts
 * that body through the shared Volley queue. A success object stores the returned time under
 * TRANSFER_TIME and opens EMoneyConfirmTransactionActivity, while an error object is shown in a
 * dialog. initViews must run before onCreate reads any keys, because it creates session and
 * sharedHelper.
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
import com.brivevo.uniquead.databinding.ActivityEMoneyTransactionBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class EMoneyTransactionActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    /**
     * Holds this activity; it is passed to the dialogs, helpers and the Volley singleton.
     */
    Context context=this;
    ActivityEMoneyTransactionBinding binding;
    UserSessionManager userSessionManager;
    LoadingDialog loadingDialog;
    Session session;
    Utility utility;
    SharedHelper sharedHelper;
    /**
     * Both are parsed from stored strings in onCreate. Only amount is displayed and sent; balance
     * is read but not used further here.
     */
    double amount=0, balance=0;
    /**
     * The receiver's customer ID, sent as ReceiverID and as the receiver ledger's CustomerID.
     */
    long customerid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityEMoneyTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come first, since session and sharedHelper are null until initViews assigns them.
        initViews();
        // The stored values must be numeric text, or parsing throws and the screen fails to open.
        balance = Double.parseDouble(sharedHelper.getKey("BALANCE"));
        amount = Double.parseDouble(sharedHelper.getKey("AMOUNT"));
        customerid = Long.parseLong(sharedHelper.getKey("RECEIVER_ID"));
        binding.lblContactNumber.setText(session.getContactNumber());
        binding.lblCustomerName.setText(session.getCustomerName());
        binding.lblBranchCode.setText(session.getBranchCode());
        binding.lblReceiverName.setText(sharedHelper.getKey("RECEIVER_NAME"));
        binding.lblReceiverNumber.setText(sharedHelper.getKey("RECEIVER_PHONE_NO"));
        binding.lblReceiverBranchCode.setText(sharedHelper.getKey("RECEIVER_BRANCH_CODE"));
        // Math.round yields a long, so an amount of 1250.6 shows as "Rs. 1251". The total repeats
        // the amount because no fee is added on this screen.
        binding.lblAmount.setText(String.format("Rs. %s", Math.round(amount)));
        binding.lblTotalAmount.setText(String.format("Rs. %s", Math.round(amount)));
        binding.btnCancel.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DrawerActivity.class);
            startActivity(intent);
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // DrawerActivity does not return into the transfer flow.
            finishAffinity();
        });

        binding.btnNext.setOnClickListener(v -> {
            confirmTransaction();
        });
    }

    private void confirmTransaction() {
        // The trim only rejects blank input. The comparison below uses the untrimmed text, so a
        // correct password typed with surrounding spaces is rejected there.
        if(binding.txtPassword.getText().toString().trim().isEmpty()){
            binding.txtPassword.setError("Enter your password here.");
            return;
        }
        // The password is checked against the one held in the session, and nothing is sent until
        // they match.
        if(!session.getPassword().equals(binding.txtPassword.getText().toString())){
            binding.txtPassword.setError("Please enter your correct password.");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SenderID", session.getCustomerID());
            jsonObject.put("ReceiverID", customerid);
            jsonObject.put("Amount", amount);
            jsonObject.put("ContactNumber", sharedHelper.getKey("RECEIVER_PHONE_NO"));

            // Each ledger carries LedgerType "E-Money", a fixed UserID of 1 and PreviousDue 0, and
            // nests its detail under a side-specific key.
            JSONObject senderLedger = new JSONObject();
            senderLedger.put("LedgerType", "E-Money");
            senderLedger.put("CustomerID", session.getCustomerID());
            senderLedger.put("UserID", 1);
            JSONObject senderLedgerDetail = new JSONObject();
            senderLedgerDetail.put("Description","AMOUNT TRANSFERRED TO " + sharedHelper.getKey("RECEIVER_NAME") + ", ACCOUNT # " + sharedHelper.getKey("RECEIVER_PHONE_NO"));
            senderLedgerDetail.put("PreviousDue", 0);
            // The sender's Debit mirrors the receiver's Credit, so the two entries balance. For an
            // amount of 500, the sender gets Debit 500, Credit 0 and the receiver gets Debit 0,
            // Credit 500.
            senderLedgerDetail.put("Debit", amount);
            senderLedgerDetail.put("Credit", 0);
            senderLedger.put("SenderLedgerDetail", senderLedgerDetail);
            jsonObject.put("SenderLedger", senderLedger);

            JSONObject receiverLedger = new JSONObject();
            receiverLedger.put("LedgerType", "E-Money");
            receiverLedger.put("CustomerID", customerid);
            receiverLedger.put("UserID", 1);
            JSONObject receiverLedgerDetail = new JSONObject();
            receiverLedgerDetail.put("Description","AMOUNT RECEIVED FROM " + session.getCustomerName() + ", ACCOUNT # " + session.getContactNumber());
            receiverLedgerDetail.put("PreviousDue", 0);
            receiverLedgerDetail.put("Debit", 0);
            receiverLedgerDetail.put("Credit", amount);
            receiverLedger.put("ReceiverLedgerDetail", receiverLedgerDetail);
            jsonObject.put("ReceiverLedger", receiverLedger);
            // Shown just before queuing; the dialog is dismissed in both the response and error
            // callbacks.
            loadingDialog.show();
            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, URLHelper.SAVE_MONEY, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try {
                        // Success is detected by the text "success" appearing anywhere in the
                        // serialized response, not by checking for the key. If an error text
                        // contained that word, getJSONObject would throw and the catch below would
                        // handle it.
                        if(response.toString().contains("success")){
                            JSONObject jsonObject=response.getJSONObject("success");
                            // The next screen reads TRANSFER_TIME. finish() removes this screen so
                            // Back does not return to a form that was already submitted.
                            sharedHelper.putKey("TRANSFER_TIME", jsonObject.getString("time"));
                            Intent intent = new Intent(getApplicationContext(), EMoneyConfirmTransactionActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            // Otherwise the response is expected to be shaped as
                            // {"error":{"text":...}}.
                            JSONObject jsonObject=response.getJSONObject("error");
                            utility.showErrorDialog(jsonObject.getString("text"));
                        }
                    } catch (JSONException e) {
                        // Reached when either branch finds an expected key missing; the dialog
                        // shows the parser's message.
                        loadingDialog.dismiss();
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // Volley reports network failures and HTTP error statuses here, and all of
                    // them get the same fixed message.
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        }catch (JSONException e){
            // Only reached if building the body fails, which happens before the dialog is shown or
            // any request is queued.
            utility.showErrorDialog(e.getMessage());
        }
    }

    private void initViews() {
        // Binds connectivity monitoring to this activity's lifecycle, with this class as the
        // listener and the library's dialog enabled.
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        loadingDialog=new LoadingDialog(context);
        session=new Session();
        userSessionManager=new UserSessionManager(context);
        // The empty Session created above is replaced by the stored details.
        session=userSessionManager.getSessionDetails();
        utility=new Utility(context);
        sharedHelper=new SharedHelper(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Electronic Money Transfer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Both connectivity callbacks are left empty; the dialog enabled in initViews is the only
     * connectivity feedback.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
