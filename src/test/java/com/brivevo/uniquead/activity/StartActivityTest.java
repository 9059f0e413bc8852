/*
 * Tests first sign-in. A number typed on the start screen is sent for an SMS code, and the code is
 * entered on the phone authentication screen. A known number then leads to home with a full
 * session, while an unknown one leads to registration with none. The static helpers here (code
 * entry, reading a PrettyDialog, a direct MPIN check) are shared with the registration tests.
 * Refusals cover an empty number, one the SMS service rejects, a missing code and a wrong code.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.UserSessionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** First-run sign-in: the number goes to the server, the SMS code is checked, then home or registration opens. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.server();
    }

    /** Types the code into the PinView and taps Verify. */
    static void enterCode(PhoneAuthenticationActivity auth, String code) {
        auth.binding.otpPinview.setText(code);
        auth.binding.otpBtnVerify.performClick();
        // Runs queued main-thread work so the verify result, a toast or the next screen, is in
        // place when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the PrettyDialog on screen (icon, title, message, buttons). */
    static String prettyMessage() {
        // Child 2 is the message, because the dialog's root holds icon, title, message, then
        // buttons.
        return ((TextView) prettyPart(2)).getText().toString();
    }

    static android.view.View prettyPart(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is no longer showing, so a dismissed dialog's message is
        // never read.
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    /** Whether the server takes this MPIN for this number. */
    static boolean serverTakes(String baseUrl, String phone, String mpin) throws Exception {
        // The answer counts as accepted only when the reply has a "success" key.
        return AppHarness.post(baseUrl, "android/customer/verify",
                new JSONObject().put("UserName", phone).put("Password", mpin)).has("success");
    }

    private PhoneAuthenticationActivity send(StartActivity start, String number, boolean doneKey) {
        start.binding.txtPhone.setText(number);
        // Both the keyboard's Done action and the search icon must submit the number.
        if (doneKey) {
            start.binding.txtPhone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            start.binding.imgSearch.performClick();
        }
        return AppHarness.open(AppHarness.nextScreen(start), PhoneAuthenticationActivity.class);
    }

    @Test
    public void registeredNumberSignsInWithTheSmsCode() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The local number is shown on the auth screen with its leading 0 replaced by 92:
        // 03001234567 becomes 923001234567.
        PhoneAuthenticationActivity auth = send(start, "03001234567", true);
        assertEquals("Message sent.", ShadowToast.getTextOfLatestToast());
        assertEquals("923001234567", auth.binding.otpNumber.getText().toString());
        // The countdown starts at 60 at most; a few seconds may pass before the read, so any value
        // above 55 is accepted.
        int secondsLeft = Integer.parseInt(auth.binding.otpTime.getText().toString());
        assertTrue(secondsLeft > 55 && secondsLeft <= 60);
        // One simulated second must lower the shown count by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(secondsLeft - 1), auth.binding.otpTime.getText().toString());

        enterCode(auth, AppHarness.smsCode());
        AppHarness.open(AppHarness.nextScreen(auth), DrawerActivity.class);
        UserSessionManager manager = new UserSessionManager(AppHarness.context());
        Session session = manager.getSessionDetails();
        assertTrue(manager.isLoggedIn());
        assertEquals(1, session.getCustomerID());
        assertEquals("AHMED RAZA", session.getCustomerName());
        assertEquals("1234", session.getPassword());
        assertEquals("LHR", session.getBranchCode());
        assertTrue(session.getIsDealer());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void unregisteredNumberGoesToRegistration() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        PhoneAuthenticationActivity auth = send(start, "03339999999", false);
        assertEquals("923339999999", auth.binding.otpNumber.getText().toString());
        enterCode(auth, AppHarness.smsCode());
        AppHarness.open(AppHarness.nextScreen(auth), RegistrationActivity.class);
        assertEquals(false, new UserSessionManager(AppHarness.context()).isLoggedIn());
    }

    @Test
    public void emptyOrBadNumberAndWrongCodeAreRefused() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Done on an empty field sets the error and starts nothing.
        start.binding.txtPhone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please Enter Mobile Number", start.binding.txtPhone.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).peekNextStartedActivity());
        // a number the SMS service cannot reach
        start.binding.txtPhone.setText("123");
        start.binding.imgSearch.performClick();
        // The SMS service's refusal arrives later, as a toast beginning "wrong Number: ".
        AppHarness.await("the SMS service's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("wrong Number: "));
        assertNull(shadowOf(start).peekNextStartedActivity());

        PhoneAuthenticationActivity auth = send(start, "03001234567", true);
        // Verify with an empty PinView is refused on the spot with a toast.
        auth.binding.otpBtnVerify.performClick();
        assertEquals("Please Enter Code", ShadowToast.getTextOfLatestToast());
        String code = AppHarness.smsCode();
        // Picks a six-digit code sure to differ from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        enterCode(auth, code.equals("000000") ? "111111" : "000000");
        assertEquals("Code Is Not Correct", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).peekNextStartedActivity());
        assertEquals(false, new UserSessionManager(AppHarness.context()).isLoggedIn());
    }
}
