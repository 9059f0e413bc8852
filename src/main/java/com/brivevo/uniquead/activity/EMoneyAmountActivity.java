/*
 * Second step of an e-money transfer: it shows the sender's and receiver's details and lets the
 * customer type an amount. It reads the balance and receiver fields from SharedHelper, where
 * EMoneyActivity wrote them, and updates the closing-balance label on every keystroke. When the
 * amount is above zero and no more than the balance, nextStep saves it under AMOUNT and opens
 * EMoneyTransactionActivity.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityEMoneyAmountBinding;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.rezwan.knetworklib.KNetwork;

public class EMoneyAmountActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityEMoneyAmountBinding binding;
    LoadingDialog loadingDialog;
    Context context = this;
    Utility utility;
    SharedHelper sharedHelper;
    UserSessionManager userSessionManager;
    Session session;
    /**
     * Balance parsed from the BALANCE key; both the closing-balance label and the amount limit use
     * it.
     */
    double balance = 0.0;
    long customerid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEMoneyAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews must run first, because it creates the sharedHelper and session used by the
        // lines that follow.
        initViews();
        balance = Double.parseDouble(sharedHelper.getKey("BALANCE"));
        customerid = Long.parseLong(sharedHelper.getKey("RECEIVER_ID"));
        binding.lblContactNumber.setText(session.getContactNumber());
        binding.lblCustomerName.setText(session.getCustomerName());
        binding.lblBranchCode.setText(session.getBranchCode());
        binding.lblReceiverName.setText(sharedHelper.getKey("RECEIVER_NAME"));
        binding.lblReceiverNumber.setText(sharedHelper.getKey("RECEIVER_PHONE_NO"));
        binding.lblReceiverBranchCode.setText(sharedHelper.getKey("RECEIVER_BRANCH_CODE"));
        // The stored text is shown without parsing, while the closing balance below uses the
        // parsed double, so both print in the same form, such as "500.0".
        binding.lblBalance.setText(String.format("Available Balance: Rs. %s", sharedHelper.getKey("BALANCE")));
        binding.lblClosingBalance.setText(String.format("Rs. %s", balance));

        binding.txtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on each character change so the closing balance follows the typed
                // amount.
                CalculateBalance();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

    }

    private void nextStep() {
        if (binding.txtAmount.getText().toString().isEmpty()) {
            binding.txtAmount.setError("Please enter amount");
            return;
        } else {
            // Text with no digit counts as 0 and is rejected by the check below; for example, a
            // lone "." gives 0.
            double amount = !binding.txtAmount.getText().toString().matches(".*\\d.*") ? 0 : Double.parseDouble(binding.txtAmount.getText().toString());
            if (amount <= 0) {
                binding.txtAmount.setError("Please enter amount greater than 0");
                return;
            } else if (balance - amount < 0) {
                binding.txtAmount.setError(String.format("Please enter amount betwen 1 and %s", balance));
                return;
            } else {
                // Saved as text, so 120.5 becomes "120.5", for the following screens to read.
                sharedHelper.putKey("AMOUNT", String.valueOf(amount));
                startActivity(new Intent(context, EMoneyTransactionActivity.class));
            }
        }
    }

    /**
     * Input without a digit (empty, or a lone point) counts as 0, so the label shows the full
     * balance. A balance of 500 with 120.5 typed shows "Rs. 379.5".
     */
    private void CalculateBalance() {
        double amount = !binding.txtAmount.getText().toString().matches(".*\\d.*") ? 0 : Double.parseDouble(binding.txtAmount.getText().toString());
        binding.lblClosingBalance.setText(String.format("Rs. %s", balance - amount));
    }

    private void initViews() {
        KNetwork.INSTANCE
                .bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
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
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
