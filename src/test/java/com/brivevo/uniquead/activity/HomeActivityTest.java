/*
 * Robolectric tests that build HomeActivity directly for a signed-in customer. One test waits for
 * the customer's closing balance from the server. It then logs out from the toolbar menu and
 * checks both the session and the login screen. The other test uses a customer ID the server does
 * not know. It checks that each new HomeActivity shows the server's error dialog on itself.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import libs.mjn.prettydialog.PrettyDialog;

/** HomeActivity: nothing in the app starts it; started directly it shows the customer and signs out. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
    }

    @Test
    public void showsCustomerAndLogsOut() {
        AppHarness.signIn(1, "AHMED RAZA", "923001234567", "1234", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The balance is shown as a decimal with one fraction digit after "Rs. ", and it arrives
        // later, so it is awaited.
        AppHarness.await("the customer", () -> home.binding.lblClosingBalance.getText().toString().equals("Rs. 5500.0"));
        assertEquals("AHMED RAZA", home.binding.lblCustomerName.getText().toString());

        MenuItem logout = ((Toolbar) home.findViewById(R.id.toolbar_home)).getMenu().findItem(R.id.nav_logout);
        home.onOptionsItemSelected(logout);
        // The intent home started on logout must target LoginActivity.
        Intent login = AppHarness.nextScreen(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(new UserSessionManager(AppHarness.context()).isLoggedIn());
        // Logging out finishes home as well as clearing the session.
        assertTrue(home.isFinishing());
    }

    @Test
    public void unknownCustomerSeesTheServerError() {
        AppHarness.signIn(99, "NOBODY", "923009999999", "0000", false);
        // Only the server's answer matters here, so the built activity is not kept.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppHarness.await("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals("Customer not found", StartActivityTest.prettyMessage());

        // opened again, the message shows on the new screen, not on the one before it
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog's context wraps an activity in a themed context, so its base context is
        // compared to prove the second dialog belongs to the new screen.
        AppHarness.await("the second answer", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog
                && ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == again);
    }
}
