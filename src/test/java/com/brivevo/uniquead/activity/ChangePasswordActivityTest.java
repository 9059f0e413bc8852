/*
 * Tests changing the password of signed-in customer 4. The screen is reached from the drawer's
 * menu item, and its fields are filled through its view binding. The test waits for the server's
 * PrettyDialog and then checks the password directly against the server through
 * StartActivityTest.serverTakes. The two dialog choices lead to a logout to LoginActivity or to
 * keeping the login with the new password stored.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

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

/** Change password from the drawer of a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * The server's address, which serverTakes needs in order to send sign-in checks directly.
     */
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = AppHarness.server().baseUrl();
    }

    /** Opens the screen from the drawer and saves a new password; returns it with the success dialog up. */
    private ChangePasswordActivity changeTo(String password) {
        AppHarness.signIn(4, "USMAN ALI", "923033333333", "3333", false);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_changePassword));
        // nextScreen waits for the drawer's started intent, and open asserts it names
        // ChangePasswordActivity before building it.
        ChangePasswordActivity change = AppHarness.open(AppHarness.nextScreen(home),
                ChangePasswordActivity.class);
        change.binding.txtPassword.setText(password);
        change.binding.txtConfirmPassword.setText(password);
        change.binding.btnUpdate.performClick();
        AppHarness.await("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals("Password successfully changed. Do you want to logout?", StartActivityTest.prettyMessage());
        return change;
    }

    /**
     * Clicks a child of the view that StartActivityTest.prettyPart(3) returns. These tests use 0
     * for logging out and 1 for keeping the login.
     */
    private static void tap(int button) {
        ((ViewGroup) StartActivityTest.prettyPart(3)).getChildAt(button).performClick();
    }

    @Test
    public void savedPasswordThenLogoutOpensLogin() throws Exception {
        ChangePasswordActivity change = changeTo("4321");
        // The server now takes the new password and refuses the old one, so the change was saved
        // there and not only locally.
        assertTrue(StartActivityTest.serverTakes(baseUrl, "923033333333", "4321"));
        assertFalse(StartActivityTest.serverTakes(baseUrl, "923033333333", "3333"));
        tap(0);
        Intent login = AppHarness.nextScreen(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task, so Back cannot return to signed-in screens
        // after the logout.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new UserSessionManager(AppHarness.context()).isLoggedIn());
        assertTrue(change.isFinishing());
    }

    @Test
    public void keepLoginStoresTheNewPassword() {
        ChangePasswordActivity change = changeTo("4321");
        tap(1);
        UserSessionManager manager = new UserSessionManager(AppHarness.context());
        assertTrue(manager.isLoggedIn());
        // Keeping the login stores the new password in the local session, so the saved details
        // match the server.
        assertEquals("4321", manager.getSessionDetails().getPassword());
        assertTrue(change.isFinishing());
    }

    @Test
    public void differentEntriesAreRefused() throws Exception {
        AppHarness.signIn(4, "USMAN ALI", "923033333333", "3333", false);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.binding.txtPassword.setText("4321");
        change.binding.txtConfirmPassword.setText("4312");
        change.binding.btnUpdate.performClick();
        // A mismatch is flagged as an error on the confirm field before any request is made.
        assertEquals("MPIN / Password & Confirm must be same", change.binding.txtConfirmPassword.getError().toString());
        // Idling the looper runs any posted work, so the check that the old password still works
        // cannot come too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartActivityTest.serverTakes(baseUrl, "923033333333", "3333"));
    }
}
