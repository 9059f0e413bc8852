/*
 * Final screen of an e-money transfer, showing the receiver, the time and the amount, all read
 * from SharedHelper. Its OK button opens DrawerActivity and closes the transfer screens beneath
 * it.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityEMoneyConfirmTransactionBinding;
import com.brivevo.uniquead.utils.SharedHelper;
import com.rezwan.knetworklib.KNetwork;

public class EMoneyConfirmTransactionActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityEMoneyConfirmTransactionBinding binding;
    Context context = this;
    SharedHelper sharedHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEMoneyConfirmTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // sharedHelper is created in initViews, so that call must come before the reads below.
        initViews();
        binding.lblReceiverName.setText(sharedHelper.getKey("RECEIVER_NAME"));
        binding.lblReceiverNumber.setText(sharedHelper.getKey("RECEIVER_PHONE_NO"));
        binding.lblTime.setText(sharedHelper.getKey("TRANSFER_TIME"));
        // Math.round turns the stored amount into a whole number: "249.5" shows as Rs. 250 and
        // "120.4" as Rs. 120.
        binding.lblAmount.setText(String.format("Rs. %s", Math.round(Double.parseDouble(sharedHelper.getKey("AMOUNT")))));

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DrawerActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so Back from DrawerActivity does not lead to the transfer screens.
                finishAffinity();
            }
        });
    }

    private void initViews() {
        KNetwork.INSTANCE
                .bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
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

    /**
     * No action is taken on connectivity changes.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
