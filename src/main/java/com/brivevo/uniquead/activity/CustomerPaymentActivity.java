/*
 * Records a payment from a customer, found by phone number, against a chosen branch. Startup hides
 * the customer panels and loads the branch list into a searchable SpinnerDialog; picking an entry
 * stores its branch ID. verifyReceiver looks up the phone number and, when an account is found,
 * stores its customer ID and balance, fills the customer labels and shows the panels; each edit of
 * the amount then recomputes the closing balance from that stored balance. Submitting asks for
 * confirmation; savePayment then sends one request with Payment, Ledger and LedgerDetail objects
 * built from customerid, balance, branchID and the typed amount, and resets the form on success.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityCustomerPaymentBinding;
import com.brivevo.uniquead.entity.BEBranch;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPaymentActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityCustomerPaymentBinding binding;
    UserSessionManager userSessionManager;
    LoadingDialog loadingDialog;
    Context context = this;
    Utility utility;
    Session session;
    /**
     * Receivable balance from the last successful lookup; CalculateBalance subtracts the amount
     * from it and savePayment sends it as PreviousDue.
     */
    double balance = 0;
    /**
     * Stays 0 until a lookup finds an account; the lookup itself treats 0 as not found.
     */
    long customerid = 0;
    SpinnerDialog dialogBranch;
    /**
     * Kept in step with searchListBranch: each branch adds one BEBranch here and its display name
     * there, so a name picked in the dialog can be mapped back to an ID.
     */
    List<BEBranch> lstBranch;
    ArrayList<String> searchListBranch;
    /**
     * Stays 0 until a branch is picked in the dialog, and savePayment sends whatever value it
     * holds.
     */
    private int branchID = 0;
    private PrettyDialog prettyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyReceiver();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Do you want to save this payment?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                savePayment();
                            }
                        })
                        .setNegativeButton("NO", null);
                builder.create().show();
            }
        });

        // The keyboard's Done action runs the same lookup as the Search button; other editor
        // actions are left to the default handling by returning false.
        binding.txtReceiver.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verifyReceiver();
                    return true;
                }
                return false;
            }
        });

        binding.txtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the closing balance label follows the amount field;
                // clearing the field in savePayment's success path also triggers it.
                CalculateBalance();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ddlBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only exists once the branch list has been loaded
                if (dialogBranch != null) {
                    dialogBranch.showSpinerDialog();
                }
            }
        });
    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Customer Payment");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerPaymentActivity.this.onBackPressed();
            }
        });
        // The customer, balance, amount and submit panels start hidden and only appear after a
        // lookup finds an account.
        viewVisibilty(false);
        searchBranch();
    }

    private void searchBranch() {
        lstBranch = new ArrayList<>();
        searchListBranch = new ArrayList<>();
        loadingDialog.show();
        // Posted with no body; the reply's success array holds one object per branch.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_BRANCH_LIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                loadingDialog.dismiss();
                try {
                    if (jsonObject.toString().contains("success")) {
                        binding.ddlBranch.setClickable(true);
                        JSONArray jsonArray = jsonObject.getJSONArray("success");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Name and code are joined for display, for example BranchName "North"
                            // and BranchCode "N1" give "North (N1)", and this joined text is also
                            // what the selection handler matches on.
                            String branchName = object.getString("BranchName") + " (" + object.getString("BranchCode") + ")";
                            BEBranch be = new BEBranch();
                            be.setBranchID(object.getInt("BranchID"));
                            be.setBranchName(branchName);
                            lstBranch.add(be);

                            searchListBranch.add(branchName);
                        }

                        // A new dialog is built for each successful load, listing names in the
                        // same order they were added to lstBranch.
                        dialogBranch = new SpinnerDialog(CustomerPaymentActivity.this, searchListBranch, "Select Your Branch");
                        dialogBranch.bindOnSpinerListener(new OnSpinerItemClick() {
                            @Override
                            public void onClick(String s, int i) {
                                binding.ddlBranch.setText(s);

                                // Maps the chosen text back to an ID by name; if two branches
                                // share a display name, the first one's ID is taken.
                                for (BEBranch be : lstBranch) {
                                    if (be.getBranchName().equals(s)) {
                                        branchID = be.getBranchID();
                                        break;
                                    }
                                }

                            }
                        });
                    } else {
                        JSONObject object = jsonObject.getJSONObject("error");
                        utility.showErrorDialog(object.getString("text"));
                    }
                } catch (JSONException e) {
                    loadingDialog.dismiss();
                    utility.showErrorDialog(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.dismiss();
                utility.showErrorDialog("Internet not available");
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    private void verifyReceiver() {
        // A blank number is flagged on the field and no request is sent; otherwise the trimmed
        // text is posted.
        if (binding.txtReceiver.getText().toString().trim().isEmpty()) {
            binding.txtReceiver.setError("This field is required.");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PhoneNumber", binding.txtReceiver.getText().toString().trim());
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.VERIFY_PHONE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    loadingDialog.dismiss();
                    try {
                        if (jsonObject.toString().contains("success")) {
                            // The success value is read as the customer ID itself: 0 means the
                            // number matched no account, any other value means data holds the
                            // account details.
                            customerid = jsonObject.getLong("success");
                            if (customerid != 0) {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                balance = obj.getDouble("Balance");

                                // %s prints the double with its decimal part, so a balance of 1500
                                // shows "Total Receivable Rs. 1500.0".
                                binding.lblBalance.setText(String.format("Total Receivable Rs. %s", obj.getDouble("Balance")));
                                binding.lblCustomerName.setText(obj.getString("CustomerName"));
                                binding.lblContactNumber.setText(obj.getString("ContactNumber"));
                                binding.lblBranchCode.setText(obj.getString("BranchCode"));
                                binding.lblClosingBalance.setText(String.format("Rs. %s", obj.getDouble("Balance")));

                                viewVisibilty(true);
                                // Recomputes the closing balance in case an amount was typed
                                // before this lookup finished.
                                CalculateBalance();
                            } else {
                                // Panels are hidden again so details from an earlier lookup are
                                // not shown for a number with no account.
                                viewVisibilty(false);
                                utility.showErrorDialog("Account not found! Please enter correct Account Number.");
                            }
                        } else {
                            viewVisibilty(false);
                            JSONObject object = jsonObject.getJSONObject("error");
                            utility.showErrorDialog(object.getString("text"));
                        }
                    } catch (JSONException e) {
                        loadingDialog.dismiss();
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadingDialog.dismiss();
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }
    }

    private void savePayment() {
        // Empty or non-positive amounts, or a lone point, are rejected before anything is built or sent.
        if (binding.txtAmount.getText().toString().isEmpty()) {
            utility.showErrorDialog("Please enter amount");
            return;
        } else if (!binding.txtAmount.getText().toString().matches(".*\\d.*") || Double.parseDouble(binding.txtAmount.getText().toString()) <= 0) {
            utility.showErrorDialog("Please enter amount greater than 0");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject payment = new JSONObject();
            payment.put("Description", "");
            // customerid and balance come from the last successful lookup and are not refreshed
            // before sending.
            payment.put("CustomerID", customerid);
            payment.put("PreviousDue", balance);
            // Amount and Credit carry the raw field text rather than the parsed double, so
            // "250.50" is sent as that string.
            payment.put("Amount", binding.txtAmount.getText().toString());
            payment.put("Discount", 0);
            payment.put("UserID", session.getEmployeeID());
            payment.put("BranchID", branchID);
            jsonObject.put("Payment", payment);

            JSONObject ledgers = new JSONObject();
            ledgers.put("LedgerType", "Payment");
            ledgers.put("CustomerID", customerid);
            ledgers.put("UserID", session.getEmployeeID());
            jsonObject.put("Ledger", ledgers);

            JSONObject ledgerDetails = new JSONObject();
            // Every payment sends this same fixed description text.
            ledgerDetails.put("Description", "PAYMENT IN PAYMENT NO ");
            ledgerDetails.put("PreviousDue", balance);
            ledgerDetails.put("Debit", 0);
            ledgerDetails.put("Credit", binding.txtAmount.getText().toString());
            jsonObject.put("LedgerDetail", ledgerDetails);

            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SAVE_CUSTOMER_PAYMENT, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    loadingDialog.dismiss();
                    try {
                        if (jsonObject.toString().contains("success")) {
                            JSONObject obj = jsonObject.getJSONObject("success");
                            // On success the panels are hidden and both inputs cleared, so another
                            // payment needs a new lookup before the panels show again.
                            viewVisibilty(false);
                            binding.txtReceiver.setText("");
                            binding.txtAmount.setText("");
                            CalculateBalance();
                            utility.showSuccessDialog(obj.getString("text"));
                        } else {
                            JSONObject object = jsonObject.getJSONObject("error");
                            utility.showErrorDialog(object.getString("text"));
                        }
                    } catch (JSONException e) {
                        loadingDialog.dismiss();
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    loadingDialog.dismiss();
                    // Unlike the other requests, a failure here shows Volley's own error message
                    // instead of fixed text.
                    utility.showErrorDialog(volleyError.getMessage());
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void viewVisibilty(boolean bol) {
        // INVISIBLE rather than GONE keeps the hidden panels' space in the layout, so the screen
        // does not shift when they appear.
        binding.cvCustomer.setVisibility(bol ? View.VISIBLE : View.INVISIBLE);
        binding.lnrBalance.setVisibility(bol ? View.VISIBLE : View.INVISIBLE);
        binding.lnrAmount.setVisibility(bol ? View.VISIBLE : View.INVISIBLE);
        binding.cvSubmit.setVisibility(bol ? View.VISIBLE : View.INVISIBLE);
    }

    private void CalculateBalance() {
        // An amount without a digit (empty, or a lone point) counts as 0. For example, a balance of
        // 1500 and an amount of 250 shows "Rs. 1250.0".
        double amount = !binding.txtAmount.getText().toString().matches(".*\\d.*") ? 0 : Double.parseDouble(binding.txtAmount.getText().toString());

        binding.lblClosingBalance.setText(String.format("Rs. %s", balance - amount));
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
