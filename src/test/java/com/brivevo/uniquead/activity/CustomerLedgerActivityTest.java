/*
 * Tests the account statement for dealer customer 1. The screen is opened from the drawer's ledger
 * item, dates are picked through the DatePickerDialog, and submitting starts WebViewActivity. The
 * test reads the URL that the WebView was given and fetches that page from the server over HTTP,
 * checking its rows and the running balance.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import shopserver.ShopServer;

/** The ledger job: the drawer's Account Statement, two dates picked, the statement page for them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerLedgerActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.server();
        // Every test here is signed in as customer 1, whose seeded entries fill the statement.
        AppHarness.signIn(1, "AHMED RAZA", "923001234567", "1234", true);
    }

    private CustomerLedgerActivity openLedger() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        drawer.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_ledger));
        // Asserting the component name catches the drawer starting a different screen.
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(CustomerLedgerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CustomerLedgerActivity.class, next).setup().get();
    }

    /**
     * The month is zero-based as in DatePicker, so 11 is December.
     */
    private static void pick(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(year, month, day);
        // The positive button applies the date to the field, and idling the looper lets that
        // update show before the text is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits and returns the address the statement screen's WebView was given. */
    private static String submit(CustomerLedgerActivity ledger) {
        ledger.findViewById(R.id.ledgerSubmitBtn).performClick();
        Intent next = shadowOf(ledger).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The statement is opened as a web page, so what gets checked is the URL handed to the
        // WebView.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // Checked after the stream opens, so an error status fails here instead of yielding an
            // error page's body.
            assertEquals(200, connection.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pickedDatesOpenTheStatementWithRunningBalance() throws IOException {
        CustomerLedgerActivity ledger = openLedger();
        pick(ledger.findViewById(R.id.ledgerFromDate), 2026, 11, 1);
        pick(ledger.findViewById(R.id.ledgerToDate), 2026, 11, 31);
        // The picked dates are shown as dd-MM-yyyy: month 11 shows as 12.
        assertEquals("01-12-2026", ((TextView) ledger.findViewById(R.id.ledgerFromDate)).getText().toString());
        assertEquals("31-12-2026", ((TextView) ledger.findViewById(R.id.ledgerToDate)).getText().toString());

        String url = submit(ledger);
        // The same dd-MM-yyyy dates go into the query, together with the signed-in customer's id.
        assertEquals(server.baseUrl() + "api/customer/ledger.php?id=1&from=01-12-2026&to=31-12-2026", url);
        String html = fetch(url);
        assertTrue(html, html.contains("AHMED RAZA"));
        // Running balance: SO-1003 debits 9,500, giving 9,500; payment 4 credits 4,000, giving
        // 5,500, which is also the closing balance.
        assertTrue(html, html.matches("(?s).*SO-1003</td><td class=\"n\">9,500.00</td><td class=\"n\">0.00</td>"
                + "<td class=\"n\">9,500.00</td>.*PAYMENT NO 4</td><td class=\"n\">0.00</td><td class=\"n\">4,000.00</td>"
                + "<td class=\"n\">5,500.00</td>.*CLOSING BALANCE.*5,500.00.*"));
    }

    @Test
    public void unpickedDatesAskForThisMonthSoFar() throws IOException {
        // on a phone whose language writes other digits, too
        Locale phone = Locale.getDefault();
        // The locale is changed only while the screen is built and is restored in finally even if
        // building fails. The default dates must still come out in the Locale.US digits used
        // below.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        CustomerLedgerActivity ledger;
        try {
            ledger = openLedger();
        } finally {
            Locale.setDefault(phone);
        }
        // The literal 01 in the pattern gives the first day of the current month; today's date is
        // the other end of the range.
        String from = new SimpleDateFormat("01-MM-yyyy", Locale.US).format(new Date());
        String to = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        String url = submit(ledger);
        assertEquals(server.baseUrl() + "api/customer/ledger.php?id=1&from=" + from + "&to=" + to, url);
        // The page heading echoes both dates, so the server received them in that form.
        assertTrue(fetch(url).contains("From " + from + " to " + to));
    }
}
