/*
 * Shows the signed-in customer's e-money balance and transaction history, and starts a transfer by
 * looking up a receiver by phone number. On creation it posts the session's customer ID to the
 * transaction-search endpoint, fills the balance label and the history list, and keeps the balance
 * in a field. The search button or the keyboard's Done action calls verifyReceiver, which checks
 * that field and the typed number before posting the number to the phone-verification endpoint. A
 * valid receiver's details and the balance go into SharedHelper under fixed keys, and
 * EMoneyAmountActivity reads them after it is started.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.CustomerEmoneyAdapter;
import com.brivevo.uniquead.databinding.ActivityEMoneyBinding;
import com.brivevo.uniquead.entity.BEEMoneyTransaction;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EMoneyActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityEMoneyBinding binding;
    LoadingDialog loadingDialog;
    Context context = this;
    Utility utility;
    SharedHelper sharedHelper;
    UserSessionManager userSessionManager;
    Session session;
    /**
     * Stays 0.0 until searchEMoneyTransaction stores a balance. While it is zero or below, verifyReceiver
     * refuses to look up a receiver.
     */
    double balance = 0.0;
    /**
     * Receiver ID from the latest verification response; zero means no receiver was found.
     */
    long customerid = 0;
    /**
     * Rows for the history list, rebuilt from scratch by each searchEMoneyTransaction call.
     */
    List<BEEMoneyTransaction> list;
    CustomerEmoneyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Runs after initViews because the request needs session and loadingDialog, both created
        // there. The response arrives later, so balance stays 0.0 until then and a lookup started
        // before it is refused.
        searchEMoneyTransaction();
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyReceiver();
            }
        });

        binding.txtReceiver.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts the lookup; returning false for other actions lets
                // the field handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verifyReceiver();
                    return true;
                }
                return false;
            }
        });

    }

    private void initViews() {
        KNetwork.INSTANCE
                .bind(this,getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        // Its customer ID is sent with the history search and compared against the verified
        // receiver.
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Electronic Money Transfer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list needs a layout manager before the adapter set after the search can show rows.
        binding.rvActivity.setLayoutManager(new LinearLayoutManager(context));
    }

    private void verifyReceiver() {
        // Checks run in order, so an empty number field shows its own error even when the balance
        // is also zero.
        if (binding.txtReceiver.getText().toString().trim().isEmpty()) {
            binding.txtReceiver.setError("This field is required.");
            return;
        } else if (balance <= 0) {
            utility.showErrorDialog("The balance in your account is insufficient. Please recharge your account from any branch then try again.");
            return;
        } else {
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("PhoneNumber", binding.txtReceiver.getText().toString().trim());

                loadingDialog.show();
                // Volley delivers both callbacks on the main thread, so they can update views and
                // dialogs directly.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.VERIFY_PHONE, rootObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        try {
                            // The success branch is taken when the serialized response contains
                            // the text success anywhere; otherwise an error object with a text
                            // field is expected.
                            if (response.toString().contains("success")) {
                                // success carries the receiver's customer ID as a number.
                                customerid = response.getLong("success");
                                if (customerid != 0) {
                                    // Blocks a transfer to the signed-in customer's own ID.
                                    if (customerid != session.getCustomerID()) {
                                        JSONObject data = response.getJSONObject("data");
                                        // Values are stored as strings: a balance of 500.0 is
                                        // saved as "500.0" and parsed back with Double.parseDouble
                                        // on the next screen. These keys must match the ones
                                        // EMoneyAmountActivity reads.
                                        sharedHelper.putKey("BALANCE", String.valueOf(balance));
                                        sharedHelper.putKey("RECEIVER_ID", String.valueOf(customerid));
                                        sharedHelper.putKey("RECEIVER_PHONE_NO", data.getString("ContactNumber"));
                                        sharedHelper.putKey("RECEIVER_NAME", data.getString("CustomerName"));
                                        sharedHelper.putKey("RECEIVER_BRANCH_CODE", data.getString("BranchCode"));
                                        startActivity(new Intent(context, EMoneyAmountActivity.class));
                                    } else {
                                        utility.showErrorDialog("Sorry! You cannot transfer amount to your own account");
                                    }
                                } else {
                                    utility.showErrorDialog("Receiver not found! Please enter correct Number.");
                                }
                            } else {
                                JSONObject j = response.getJSONObject("error");
                                utility.showErrorDialog(j.getString("text"));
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
                        // Any VolleyError, whatever its cause, shows this same message.
                        utility.showErrorDialog("Internet not available");
                    }
                });
                VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
            } catch (JSONException ex) {
                utility.showErrorDialog(ex.getMessage());
            }
        }
    }

    private void searchEMoneyTransaction() {
        list = new ArrayList<>();
        JSONObject rootObject = new JSONObject();
        try {
            // The history is fetched for the session's customer ID.
            rootObject.put("CustomerID", session.getCustomerID());

            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_EMONEY_TRANSACTION, rootObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try {
                        if (response.toString().contains("success")) {
                            JSONObject s = response.getJSONObject("success");
                            double balance = s.getDouble("Balance");
                            if (balance < 0) {
                                balance = -balance;
                                EMoneyActivity.this.balance = balance;
                                binding.lblBalance.setText(String.format("Rs. %s", balance));
                            }
                            // transactionList is read whether or not a balance was stored; if the
                            // array is missing, getJSONArray throws and the catch below reports
                            // it.
                            JSONArray transactionList = response.getJSONArray("transactionList");
                            if (transactionList.length() != 0) {
                                // Each entry copies four fields into a BEEMoneyTransaction;
                                // getString also turns a numeric Amount into text.
                                for (int i = 0; i < transactionList.length(); i++) {
                                    JSONObject jsonObject = transactionList.getJSONObject(i);
                                    BEEMoneyTransaction transaction = new BEEMoneyTransaction();
                                    transaction.setContactNumber(jsonObject.getString("ContactNumber"));
                                    transaction.setCustomerName(jsonObject.getString("CustomerName"));
                                    transaction.setTransactionDate(jsonObject.getString("TransactionDate"));
                                    transaction.setAmount(jsonObject.getString("Amount"));
                                    list.add(transaction);
                                }
                                // A new adapter is built on each load instead of updating an
                                // existing one.
                                adapter = new CustomerEmoneyAdapter(list, context);
                                binding.rvActivity.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                binding.rvActivity.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the hidden view's space in the layout, unlike
                                // GONE.
                                binding.lblNoActivity.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rvActivity.setVisibility(View.INVISIBLE);
                                binding.lblNoActivity.setVisibility(View.VISIBLE);
                            }
                        } else {
                            JSONObject j = response.getJSONObject("error");
                            utility.showErrorDialog(j.getString("text"));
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
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException ex) {
            utility.showErrorDialog(ex.getMessage());
        }
    }

    /**
     * The connectivity callbacks are empty, so this screen takes no action of its own when the
     * network changes.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
