/*
 * Tests registration of a phone number, starting the screen as StartActivity leaves it, with the
 * number stored under PHONE_NO. Helpers reach into the activity's binding and picker fields, open
 * a picker dialog, read its list by position and click a row by name. They wait for a district's
 * tehsils by watching the tehsil picker object being replaced. The success test follows Register
 * into home, then queries the harness server directly to confirm the stored profile, the MPIN and
 * the referral. The failure test walks the field checks in order and ends on a number the server
 * already holds.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.UserSessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Registration of a number the server does not know, reached after its SMS code was checked. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    /**
     * Kept from setUp for the direct server calls that confirm what registration stored.
     */
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = AppHarness.server().baseUrl();
    }

    /** Opens registration for a number as StartActivity leaves it, once both pickers have loaded. */
    private RegistrationActivity open(String phone) {
        // The number is written before the activity is built, so registration can find it during
        // setup.
        new SharedHelper(AppHarness.context()).putKey("PHONE_NO", phone);
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Both picker fields stay null until their lists load; tapping a field earlier could open
        // nothing.
        AppHarness.await("professions and districts", () -> reg.dialogGroup != null && reg.dialogDistrict != null);
        return reg;
    }

    /** Opens a picker and returns its list. */
    private static ListView openPicker(View field) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The list is child 2 of the dialog's root view; the cast fails if the picker layout
        // changes.
        return (ListView) root.getChildAt(2);
    }

    private static List<String> items(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    private static void pick(View field, String name) {
        ListView list = openPicker(field);
        // indexOf is exact and case-sensitive; a miss gives -1 and fails with the name as the
        // message.
        int i = items(list).indexOf(name);
        assertTrue(name, i >= 0);
        // The position also serves as the row ID.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Picks a district and waits for its tehsils. */
    private static void pickDistrict(RegistrationActivity reg, String name) {
        // Compared by identity, not equality: a new tehsil picker object marks the load even if
        // its list equals the old one.
        Object before = reg.dialogTehsil;
        pick(reg.binding.ddlDistrict, name);
        AppHarness.await("tehsils of " + name, () -> reg.dialogTehsil != before);
    }

    @Test
    public void newCustomerRegistersAndIsSignedIn() throws Exception {
        RegistrationActivity reg = open("923339999999");
        pick(reg.binding.ddlGroup, "Student");
        // The tehsil card stays GONE until a district is chosen.
        assertEquals(View.GONE, reg.binding.cvTehsil.getVisibility());
        pickDistrict(reg, "Multan");
        assertEquals(View.VISIBLE, reg.binding.cvTehsil.getVisibility());
        // Multan must offer exactly these two tehsils in this order. The dialog is then dismissed
        // so pick opens a fresh one.
        assertEquals(Arrays.asList("Multan City", "Shujabad"), items(openPicker(reg.binding.ddlTehsil)));
        ShadowDialog.getLatestDialog().dismiss();
        pick(reg.binding.ddlTehsil, "Shujabad");
        assertEquals("Shujabad", reg.binding.ddlTehsil.getText().toString());
        reg.binding.txtFullName.setText("Nadia Bibi");
        reg.binding.txtAddress.setText("Main Bazar");
        reg.binding.txtPassword.setText("7777");
        // Checked at the end through employee 3's referred list.
        reg.binding.txtReferralID.setText("UA1002");
        reg.binding.btnRegister.performClick();

        AppHarness.open(AppHarness.nextScreen(reg), DrawerActivity.class);
        UserSessionManager manager = new UserSessionManager(AppHarness.context());
        Session session = manager.getSessionDetails();
        assertTrue(manager.isLoggedIn());
        // Name and address are stored upper-cased: typed in mixed case, read back in capitals.
        assertEquals("NADIA BIBI", session.getCustomerName());
        assertEquals("923339999999", session.getContactNumber());
        assertEquals("7777", session.getPassword());
        assertTrue(reg.isFinishing());

        JSONObject profile = AppHarness.post(baseUrl, "android/customer/profile",
                new JSONObject().put("CustomerID", session.getCustomerID())).getJSONObject("success");
        assertEquals("Student", profile.getString("GroupName"));
        assertEquals("Multan", profile.getString("RegionName"));
        assertEquals("Shujabad", profile.getString("TehsilName"));
        assertEquals("MAIN BAZAR", profile.getString("Address"));
        // The MPIN typed at registration must be accepted by the server's verify endpoint for this
        // number.
        assertTrue(StartActivityTest.serverTakes(baseUrl, "923339999999", "7777"));
        // The referral ID is expected to land under employee 3, whose referred list must now
        // include the new customer.
        JSONArray referred = AppHarness.post(baseUrl, "android/employee/referred",
                new JSONObject().put("EmployeeID", 3)).getJSONArray("success");
        assertTrue(referred.toString().contains("NADIA BIBI"));
    }

    @Test
    public void missingFieldsAndTakenNumberAreRefused() {
        RegistrationActivity reg = open("923055555555");
        // Each tap stops at the first empty field, in this order: name, district, tehsil, address,
        // MPIN.
        reg.binding.btnRegister.performClick();
        assertEquals("Please Enter Full Name", reg.binding.txtFullName.getError().toString());
        reg.binding.txtFullName.setText("Kamran Shah");
        reg.binding.btnRegister.performClick();
        assertEquals("Please Select District", reg.binding.ddlDistrict.getError().toString());

        pickDistrict(reg, "Lahore");
        reg.binding.btnRegister.performClick();
        assertEquals("Please Select Tehsil", reg.binding.ddlTehsil.getError().toString());
        // a tehsil of the old district does not stay chosen when the district changes
        pick(reg.binding.ddlTehsil, "Raiwind");
        // Clears the earlier error so the next check sees a fresh one and not the leftover.
        reg.binding.ddlTehsil.setError(null);
        pickDistrict(reg, "Faisalabad");
        assertEquals(reg.getString(R.string.choose_your_tehsil), reg.binding.ddlTehsil.getText().toString());
        reg.binding.btnRegister.performClick();
        assertEquals("Please Select Tehsil", reg.binding.ddlTehsil.getError().toString());

        pick(reg.binding.ddlTehsil, "Jaranwala");
        reg.binding.btnRegister.performClick();
        assertEquals("Please Enter Location / Village", reg.binding.txtAddress.getError().toString());
        reg.binding.txtAddress.setText("Canal Road");
        reg.binding.btnRegister.performClick();
        assertEquals("Please Enter MPIN / Password", reg.binding.txtPassword.getError().toString());
        // No refusal so far started another screen; peek leaves the queue as it is.
        assertNull(shadowOf(reg).peekNextStartedActivity());

        reg.binding.txtPassword.setText("9999");
        reg.binding.btnRegister.performClick();
        // Only once every field passes is the request sent; the taken number comes back as a
        // PrettyDialog message.
        AppHarness.await("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof libs.mjn.prettydialog.PrettyDialog);
        assertEquals("This number is already registered", StartActivityTest.prettyMessage());
        assertNull(shadowOf(reg).peekNextStartedActivity());
        // A refused registration leaves no session behind.
        assertEquals(false, new UserSessionManager(AppHarness.context()).isLoggedIn());
    }
}
