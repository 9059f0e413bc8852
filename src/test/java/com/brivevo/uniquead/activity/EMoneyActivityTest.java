/*
 * Follows the e-money transfer from home through the history screen, the receiver lookup, the
 * amount screen, the password screen and the confirmation. Each screen is reached by a click,
 * after which the intent the previous screen started is opened through the harness.
 * prettyDialogText and serverBalance are shared with the payment test: the first reads and
 * dismisses the app's message dialog, and the second reads a customer's signed balance straight
 * from the server. toPasswordScreen takes customer 3 through the amount checks; then one test
 * completes the transfer and one cancels it, while the rest cover an empty history and the refused
 * lookups.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import libs.mjn.prettydialog.PrettyDialog;
import shopserver.ShopServer;

/** The e-money job: home's E-Money, the receiver lookup, the amount, the password, the saved transfer. */
@RunWith(RobolectricTestRunner.class)
public class EMoneyActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.server();
    }

    /** Waits for the app's PrettyDialog and gives all the text it shows. */
    static String prettyDialogText() {
        // Matches only a PrettyDialog that is showing, so a dialog dismissed by an earlier call is
        // not read again.
        AppHarness.await("a message dialog", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = texts(dialog.getWindow().getDecorView());
        // Dismissing here lets the next call wait for a new dialog.
        dialog.dismiss();
        return text;
    }

    /**
     * Each TextView adds its text and a newline, even when empty or hidden, and groups add their
     * children in order. A dialog with a title, a message and one button thus gives three lines.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The customer's signed balance as the server reports it to the home screen. */
    static double serverBalance(ShopServer server, long customerId) throws Exception {
        // The balance is signed: customer 3, holding 1250 of e-money, reads as −1250.0 here.
        return AppHarness.post(server.baseUrl(), "android/customer/search", new JSONObject().put("CustomerID", customerId))
                .getJSONObject("success").getDouble("Balance");
    }

    private EMoneyActivity openFromHome() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        home.findViewById(R.id.home_btnEMoney).performClick();
        EMoneyActivity emoney = AppHarness.open(AppHarness.nextScreen(home), EMoneyActivity.class);
        // The history arrives either as an adapter or as the no-activity label, so the wait
        // accepts either.
        AppHarness.await("the transfer history", () -> ((RecyclerView) emoney.findViewById(R.id.rvActivity)).getAdapter() != null
                || emoney.findViewById(R.id.lblNoActivity).getVisibility() == View.VISIBLE);
        return emoney;
    }

    private static void lookUp(EMoneyActivity emoney, String number) {
        ((EditText) emoney.findViewById(R.id.txtReceiver)).setText(number);
        emoney.findViewById(R.id.btnSearch).performClick();
    }

    /** From home to the password screen: SANA (1250 of e-money) sends 250 to USMAN. */
    private EMoneyTransactionActivity toPasswordScreen() {
        AppHarness.signIn(3, "SANA TARIQ", "923022222222", "2222", false);
        EMoneyActivity emoney = openFromHome();
        // This screen shows the e-money as a positive 1250.0.
        assertEquals("Rs. 1250.0", ((TextView) emoney.findViewById(R.id.lblBalance)).getText().toString());
        RecyclerView history = emoney.findViewById(R.id.rvActivity);
        assertEquals(1, history.getAdapter().getItemCount());
        lookUp(emoney, "03033333333");
        EMoneyAmountActivity amount = AppHarness.open(AppHarness.nextScreen(emoney), EMoneyAmountActivity.class);
        assertEquals("USMAN ALI", ((TextView) amount.findViewById(R.id.lblReceiverName)).getText().toString());
        EditText txtAmount = amount.findViewById(R.id.txtAmount);
        // 1300 is above the 1250 available, so the field shows an error and no next screen starts;
        // peek leaves any started intent in place.
        txtAmount.setText("1300");
        amount.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter amount betwen 1 and 1250.0", txtAmount.getError().toString());
        assertNull(shadowOf(amount).peekNextStartedActivity());
        // A lone point is no amount yet: the closing balance stays 1250.0, and Next reports that
        // the amount must be above 0.
        txtAmount.setText(".");
        assertEquals("Rs. 1250.0", ((TextView) amount.findViewById(R.id.lblClosingBalance)).getText().toString());
        amount.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter amount greater than 0", txtAmount.getError().toString());
        txtAmount.setText("250");
        // 1250 − 250 gives the closing balance of 1000.0.
        assertEquals("Rs. 1000.0", ((TextView) amount.findViewById(R.id.lblClosingBalance)).getText().toString());
        amount.findViewById(R.id.btnNext).performClick();
        return AppHarness.open(AppHarness.nextScreen(amount), EMoneyTransactionActivity.class);
    }

    @Test
    public void transferMovesCreditToTheReceiver() throws Exception {
        EMoneyTransactionActivity confirm = toPasswordScreen();
        assertEquals("Rs. 250", ((TextView) confirm.findViewById(R.id.lblTotalAmount)).getText().toString());
        EditText password = confirm.findViewById(R.id.txtPassword);
        // 1111 is customer 2's password, not the sender's, so it is refused.
        password.setText("1111");
        confirm.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter your correct password.", password.getError().toString());
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        password.setText("2222");
        confirm.findViewById(R.id.btnNext).performClick();

        EMoneyConfirmTransactionActivity done = AppHarness.open(AppHarness.nextScreen(confirm), EMoneyConfirmTransactionActivity.class);
        assertEquals("Rs. 250", ((TextView) done.findViewById(R.id.lblAmount)).getText().toString());
        assertTrue(((TextView) done.findViewById(R.id.lblTime)).getText().toString()
                .matches("\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2} [AP]M"));
        // The 250 moves the sender from −1250.0 to −1000.0 and the receiver, customer 4, from
        // −1500.0 to −1750.0.
        assertEquals(-1000.0, serverBalance(server, 3), 0.001);
        assertEquals(-1750.0, serverBalance(server, 4), 0.001);

        done.findViewById(R.id.btnOk).performClick();
        assertEquals(DrawerActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Ok starts home and finishes the confirmation screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void cancelGoesHomeWithoutTransfer() throws Exception {
        EMoneyTransactionActivity confirm = toPasswordScreen();
        confirm.findViewById(R.id.btnCancel).performClick();
        assertEquals(DrawerActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // Cancelling on the password screen saves nothing: both balances keep their starting
        // values.
        assertEquals(-1250.0, serverBalance(server, 3), 0.001);
        assertEquals(-1500.0, serverBalance(server, 4), 0.001);
    }

    @Test
    public void emptyHistoryAndRefusedReceivers() {
        AppHarness.signIn(2, "BILAL KHAN", "923011111111", "1111", false);
        EMoneyActivity emoney = openFromHome();
        // Customer 2 has no transfers, so the label shows in place of a list.
        assertEquals(View.VISIBLE, emoney.findViewById(R.id.lblNoActivity).getVisibility());
        assertEquals("Rs. 1000.0", ((TextView) emoney.findViewById(R.id.lblBalance)).getText().toString());

        lookUp(emoney, "03099999999");
        assertTrue(prettyDialogText().contains("Receiver not found! Please enter correct Number."));
        // The sender's own number is refused before any amount screen.
        lookUp(emoney, "03011111111");
        assertTrue(prettyDialogText().contains("Sorry! You cannot transfer amount to your own account"));
        // Neither refusal starts a screen.
        assertNull(shadowOf(emoney).peekNextStartedActivity());
    }

    @Test
    public void customerWithoutCreditCannotLookUpAReceiver() {
        // Customer 6 owes a receivable rather than holding e-money, so even a known receiver is
        // refused for insufficient balance.
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
        EMoneyActivity emoney = openFromHome();
        lookUp(emoney, "03033333333");
        assertTrue(prettyDialogText().contains("The balance in your account is insufficient."));
        assertNull(shadowOf(emoney).peekNextStartedActivity());
    }
}
