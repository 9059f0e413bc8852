/*
 * Robolectric tests for resetting a forgotten MPIN. forgetPin goes from the login screen's forget
 * link to phone authentication, enters the SMS code the harness server issued and opens the reset
 * screen. One test saves a new MPIN and checks it in the session and on the server. It then logs
 * out through the drawer and signs in again with that MPIN. The other test checks that blank
 * fields are refused and that nothing changes.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Forgot PIN: the SMS code proves the number, then a new MPIN is saved and signs the customer in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // The base URL is kept so the tests can ask the server directly which MPIN it accepts.
        baseUrl = AppHarness.server().baseUrl();
    }

    /** From the login screen's forget link through the SMS code to the new-MPIN screen. */
    private ForgetPasswordActivity forgetPin() {
        // Customer 3 starts signed out with MPIN 2222, which the tests later check against the
        // server.
        LoginActivity login = LoginActivityTest.loginFromSignedOutHome(3, "SANA TARIQ", "923022222222", "2222");
        login.binding.lblForgetPin.performClick();
        PhoneAuthenticationActivity auth = AppHarness.open(AppHarness.nextScreen(login),
                PhoneAuthenticationActivity.class);
        // The phone number carries over from the stored session to the code screen.
        assertEquals("923022222222", auth.binding.otpNumber.getText().toString());
        StartActivityTest.enterCode(auth, AppHarness.smsCode());
        return AppHarness.open(AppHarness.nextScreen(auth), ForgetPasswordActivity.class);
    }

    @Test
    public void newMpinIsSavedAndThenSignsIn() throws Exception {
        ForgetPasswordActivity forget = forgetPin();
        forget.binding.txtPassword.setText("8080");
        forget.binding.txtConfirmPassword.setText("8080");
        forget.binding.btnUpdate.performClick();
        DrawerActivity home = AppHarness.open(AppHarness.nextScreen(forget), DrawerActivity.class);
        assertTrue(new UserSessionManager(AppHarness.context()).isLoggedIn());
        assertEquals("8080", new UserSessionManager(AppHarness.context()).getSessionDetails().getPassword());
        assertTrue(forget.isFinishing());
        // After the update the server accepts 8080 for this number and no longer accepts 2222.
        assertTrue(StartActivityTest.serverTakes(baseUrl, "923022222222", "8080"));
        assertFalse(StartActivityTest.serverTakes(baseUrl, "923022222222", "2222"));

        // sign out from the drawer, then sign in with the new MPIN
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.btnLogOut));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-thread work lets the sign-out finish before the session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new UserSessionManager(AppHarness.context()).isLoggedIn());
        home.btnSignIn.performClick();
        LoginActivity login = AppHarness.open(AppHarness.nextScreen(home), LoginActivity.class);
        LoginActivityTest.signIn(login, "8080");
        assertTrue(new UserSessionManager(AppHarness.context()).isLoggedIn());
    }

    @Test
    public void emptyEntriesAreRefused() throws Exception {
        ForgetPasswordActivity forget = forgetPin();
        forget.binding.btnUpdate.performClick();
        // The new-MPIN field is checked first; the confirm field is reached only once the first
        // field has text.
        assertEquals("Please New MPIN/Password", forget.binding.txtPassword.getError().toString());
        forget.binding.txtPassword.setText("8080");
        forget.binding.btnUpdate.performClick();
        assertEquals("Please Enter MPIN/Password", forget.binding.txtConfirmPassword.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the queue as it is, and null here means no screen was started.
        assertNull(shadowOf(forget).peekNextStartedActivity());
        // The server still takes the old MPIN, so the refused attempts changed nothing there.
        assertTrue(StartActivityTest.serverTakes(baseUrl, "923022222222", "2222"));
    }
}
