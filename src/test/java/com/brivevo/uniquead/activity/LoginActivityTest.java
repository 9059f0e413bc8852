/*
 * Robolectric tests for MPIN sign-in. loginFromSignedOutHome signs a customer in with the harness,
 * marks the session signed out, opens home with its sign-in button showing and taps it to reach
 * LoginActivity. signIn types an MPIN, taps Login and opens the home screen that follows. The
 * tests check a successful sign-in against the session and home's balance, and check that a blank
 * or wrong MPIN is refused. ForgetPasswordActivityTest reuses both helpers.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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

/** Sign in with the MPIN from the signed-out home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
    }

    /** A customer who signed in before and then signed out, on the login screen the home screen opens. */
    static LoginActivity loginFromSignedOutHome(int id, String name, String phone, String mpin) {
        AppHarness.signIn(id, name, phone, mpin, false);
        // The customer's details stay stored but the session is marked signed out, which makes
        // home show its button row.
        new UserSessionManager(AppHarness.context()).setLoggedIn(false);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.lnrButton.getVisibility());
        home.btnSignIn.performClick();
        return AppHarness.open(AppHarness.nextScreen(home), LoginActivity.class);
    }

    /** Types the MPIN, taps Login and returns the home screen it opens. */
    static DrawerActivity signIn(LoginActivity login, String mpin) {
        login.binding.txtPassword.setText(mpin);
        login.binding.btnLogin.performClick();
        return AppHarness.open(AppHarness.nextScreen(login), DrawerActivity.class);
    }

    @Test
    public void rightMpinSignsIn() {
        LoginActivity login = loginFromSignedOutHome(6, "KAMRAN SHAH", "923055555555", "5555");
        // The phone number comes from the stored details and cannot be edited on this screen.
        assertEquals("923055555555", login.binding.txtPhone.getText().toString());
        assertFalse(login.binding.txtPhone.isEnabled());

        DrawerActivity home = signIn(login, "5555");
        assertTrue(new UserSessionManager(AppHarness.context()).isLoggedIn());
        // A successful sign-in finishes the login screen.
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, home.lnrBalance.getVisibility());
        // Once signed in, home shows the balance row and the drawer's log-out item.
        assertTrue(home.navigationView.getMenu().findItem(R.id.btnLogOut).isVisible());
        // The balance arrives from the server after home opens, so it is awaited.
        AppHarness.await("the balance", () -> home.lblBalance.getText().toString().equals("Rs. 2400.0"));
        assertEquals("KAMRAN SHAH", home.lblCustomerName.getText().toString());
    }

    @Test
    public void wrongOrEmptyMpinIsRefused() {
        LoginActivity login = loginFromSignedOutHome(6, "KAMRAN SHAH", "923055555555", "5555");
        login.binding.btnLogin.performClick();
        // An empty MPIN is refused with a field error on the spot.
        assertEquals("Please Enter MPIN / Password", login.binding.txtPassword.getError().toString());

        login.binding.txtPassword.setText("1234");
        login.binding.btnLogin.performClick();
        // A wrong MPIN is refused by the server, and its answer comes back in a PrettyDialog that
        // has to be awaited.
        AppHarness.await("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals("Invalid MPIN / Password", StartActivityTest.prettyMessage());
        // No screen was started and the session stays signed out.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(new UserSessionManager(AppHarness.context()).isLoggedIn());
    }
}
