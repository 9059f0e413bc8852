/*
 * Lets the customer choose a from and a to date and opens the account statement for that range as
 * a web page. Both date fields share one DatePickerDialog listener and one Calendar. The type
 * field, set by whichever field was tapped, decides which field receives the picked date.
 * Submitting builds a ledger URL from the stored customer id and the two field texts, then hands
 * it to WebViewActivity.
 */
package com.brivevo.uniquead.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityCustomerLedgerBinding;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.rezwan.knetworklib.KNetwork;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomerLedgerActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    Context context = this;
    UserSessionManager userSessionManager;
    Session session;
    /**
     * 1 selects the from field and 2 the to field for the shared date listener; each click
     * listener sets it before showing the dialog.
     */
    short type = 1;
    ActivityCustomerLedgerBinding binding;

    /**
     * Shared by both pickers and changed only by a picked date. Each dialog therefore opens on the
     * last date picked in either field, or on today before any pick, and not on the date shown in
     * the tapped field.
     */
    final Calendar myCalendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            // The picker's month is zero-based like Calendar.MONTH, so it is stored as is; month 0
            // is then formatted by MM as 01.
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Same dd-MM-yyyy pattern as the fields' initial text, so the URL built in ShowLedger
            // carries one format whether or not a date was picked.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            if (type == 1)
                binding.ledgerFromDate.setText(sdf.format(myCalendar.getTime()));
            else if (type == 2)
                binding.ledgerToDate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerLedgerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // The day part is the literal 01, so the from date starts at the first of the current
        // month. The to date starts at today. Locale.US keeps the digits ASCII, as the picker does.
        binding.ledgerFromDate.setText(new SimpleDateFormat("01-MM-yyyy", Locale.US).format(new Date()));
        binding.ledgerToDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));

        binding.ledgerFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                new DatePickerDialog(CustomerLedgerActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.ledgerToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                new DatePickerDialog(CustomerLedgerActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.ledgerSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLedger();
            }
        });
    }
    private void initViews(){
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        // Replaces the empty Session created just above with the stored one; its customer id is
        // read later in ShowLedger.
        session = userSessionManager.getSessionDetails();
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Account Statement");
        CustomerLedgerActivity.this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void ShowLedger() {
        // Builds the query from the customer id and the two field texts in their dd-MM-yyyy form.
        // The range is not checked here, so a from date later than the to date is passed on
        // unchanged.
        String url = URLHelper.API_URL +"customer/ledger.php?id=" + session.getCustomerID() + "&from="+ binding.ledgerFromDate.getText().toString() + "&to="+ binding.ledgerToDate.getText().toString();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TITLE","My Ledger");
        intent.putExtra("URL",url);
        startActivity(intent);
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
