/*
 * Confirmation screen shown after a quotation. It displays the session's customer name and the
 * value stored under QUOTATION_ID, and its OK button returns to DrawerActivity.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityQuotationConfirmBinding;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.rezwan.knetworklib.KNetwork;

public class QuotationConfirmActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    ActivityQuotationConfirmBinding binding;
    SharedHelper sharedHelper;
    Context context=this;
    UserSessionManager userSessionManager;
    Session session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuotationConfirmBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initViews();
        // Opens DrawerActivity and then calls finishAffinity, which finishes this activity and the
        // ones below it in the task with the same affinity. Back from the drawer therefore does
        // not return to this screen.
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),DrawerActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });
        // Depends on initViews having set session and sharedHelper. Both labels are filled once,
        // in onCreate.
        binding.lblCustomerName.setText(session.getCustomerName());
        binding.lblQuotationID.setText(sharedHelper.getKey("QUOTATION_ID"));
    }
    private void initViews(){
        KNetwork.INSTANCE.bind(this,getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        sharedHelper=new SharedHelper(context);
        userSessionManager=new UserSessionManager(context);
        session=new Session();
        // Replaces the empty Session made just above with the stored session details.
        session=userSessionManager.getSessionDetails();
        Toolbar toolbar =  findViewById(R.id.toolbar_main);
        toolbar.setTitle("Unique Advertizer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * Left empty, like onNetDisConnected below.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
