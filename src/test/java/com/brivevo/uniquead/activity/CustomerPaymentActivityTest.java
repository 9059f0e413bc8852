/*
 * Exercises the staff payment screen: a staff account opens it from the drawer, picks a branch,
 * looks up a customer by number and submits an amount. home waits for the balance label before the
 * drawer menu is read, because the staff entries depend on server data. openPayment signs in
 * customer 2, checks that the entry is visible and opens the screen from the captured intent. The
 * main test covers the closing balance as the amount changes, the refusal of a lone point, and the
 * saved payment's dialog, request body and ledger line. The other tests cover an unknown number
 * and a staff account that lacks the entry.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** The staff payment job: the drawer's Customer Payment, a branch, a customer by number, the amount, Submit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPaymentActivityTest {
    /**
     * Kept so tests can read balances, the last request body and the ledger from the same server
     * the app talks to.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.server();
    }

    /** Home for the signed-in customer, once the server's data has decided the staff entries of the drawer. */
    private static DrawerActivity home() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The "Rs. " prefix on the balance marks the customer data as arrived; reading menu
        // visibility earlier could see entries not yet decided.
        AppHarness.await("the customer data", () -> ((TextView) home.findViewById(R.id.lblBalance)).getText().toString()
                .startsWith("Rs. "));
        return home;
    }

    private static MenuItem paymentItem(DrawerActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_customer_payment);
    }

    private static CustomerPaymentActivity openPayment() {
        AppHarness.signIn(2, "BILAL KHAN", "923011111111", "1111", false);
        DrawerActivity home = home();
        // Customer 2 is the staff account with the Android flag, so the entry must be visible
        // before it is selected.
        assertTrue(paymentItem(home).isVisible());
        home.onNavigationItemSelected(paymentItem(home));
        return AppHarness.open(AppHarness.nextScreen(home), CustomerPaymentActivity.class);
    }

    private static void lookUp(CustomerPaymentActivity payment, String number) {
        ((EditText) payment.findViewById(R.id.txtReceiver)).setText(number);
        // The lookup runs only on the search button; setting the text alone starts nothing.
        payment.findViewById(R.id.btnSearch).performClick();
    }

    private static String text(CustomerPaymentActivity payment, int id) {
        return ((TextView) payment.findViewById(id)).getText().toString();
    }

    @Test
    public void staffRecordsACustomersPayment() throws Exception {
        CustomerPaymentActivity payment = openPayment();
        // The screen opens with a dialog while the branches load; once the latest dialog is no
        // longer showing, the branch list is ready.
        AppHarness.await("the branches", () -> !ShadowDialog.getLatestDialog().isShowing());
        payment.findViewById(R.id.ddlBranch).performClick();
        ListView branches = AppHarness.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, branches.getAdapter().getCount());
        // performItemClick needs a row view, so one is made from the adapter for position 1, the
        // second of the three branches.
        branches.performItemClick(branches.getAdapter().getView(1, null, branches), 1, 1);
        assertEquals("Lahore Branch (LHR)", text(payment, R.id.ddlBranch));

        lookUp(payment, "03055555555");
        // The submit card becomes visible only once a customer has been found.
        AppHarness.await("the customer", () -> payment.findViewById(R.id.cvSubmit).getVisibility() == View.VISIBLE);
        assertEquals("KAMRAN SHAH", text(payment, R.id.lblCustomerName));
        assertEquals("Total Receivable Rs. 2400.0", text(payment, R.id.lblBalance));
        // a lone point, as typing "0.5" begins, is no amount yet
        ((EditText) payment.findViewById(R.id.txtAmount)).setText(".");
        // With no amount yet, the closing balance equals the receivable, 2400.0.
        assertEquals("Rs. 2400.0", text(payment, R.id.lblClosingBalance));
        // Submit first asks for confirmation in an AlertDialog; the amount is checked only after
        // the positive button, and the error then appears in a PrettyDialog.
        payment.findViewById(R.id.btnSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(EMoneyActivityTest.prettyDialogText().contains("Please enter amount greater than 0"));
        ((EditText) payment.findViewById(R.id.txtAmount)).setText("400");
        // 2400 − 400 gives the closing balance of 2000.0, updated as the text changes.
        assertEquals("Rs. 2000.0", text(payment, R.id.lblClosingBalance));

        payment.findViewById(R.id.btnSubmit).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Unique Advertizer\nPayment No. 5 of Rs. 400 saved for KAMRAN SHAH\nOk\n",
                EMoneyActivityTest.prettyDialogText());
        // After saving, the submit card hides again, so another payment needs a new lookup.
        assertEquals(View.INVISIBLE, payment.findViewById(R.id.cvSubmit).getVisibility());
        // The server's signed balance for customer 6 now matches the closing balance shown before
        // saving.
        assertEquals(2000.0, EMoneyActivityTest.serverBalance(server, 6), 0.001);
        // the payment and its ledger entry both name the staff member who took it
        JSONObject sent = server.lastRequest("android/customer/payment");
        // UserID 3 differs from the signed-in customer ID 2, in the payment and in its ledger
        // entry alike.
        assertEquals(3, sent.getJSONObject("Payment").getInt("UserID"));
        assertEquals(3, sent.getJSONObject("Ledger").getInt("UserID"));
        // The ledger is fetched over plain HTTP with a date range wide enough to include the new
        // entry, whose text carries the payment number 5 from the success dialog.
        try (InputStream in = new URL(server.baseUrl() + "api/customer/ledger.php?id=6&from=01-01-2000&to=31-12-2099")
                .openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("PAYMENT IN PAYMENT NO 5"));
        }
    }

    @Test
    public void unknownNumberIsRefused() {
        CustomerPaymentActivity payment = openPayment();
        lookUp(payment, "03099999999");
        assertTrue(EMoneyActivityTest.prettyDialogText().contains("Account not found! Please enter correct Account Number."));
        // A failed lookup leaves the submit card hidden, so nothing can be sent.
        assertEquals(View.INVISIBLE, payment.findViewById(R.id.cvSubmit).getVisibility());
    }

    @Test
    public void paymentEntryOnlyForAndroidStaff() {
        AppHarness.signIn(5, "FARAH NAZ", "923044444444", "4444", false);
        // Customer 5 has a staff ID, as the drawer test shows, yet gets no payment entry, so being
        // staff alone does not bring it.
        assertFalse(paymentItem(home()).isVisible());
    }
}
