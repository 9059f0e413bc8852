/*
 * Exercises the profile screen reached from the drawer. The screen loads the signed-in customer's
 * record, offers three search pickers (group, district and tehsil) and saves edits with Update.
 * Helpers open a picker, find its list inside the latest dialog and click a row by name; they also
 * wait for the profile or a district's tehsils to load before the test moves on. A save is checked
 * by building a fresh profile screen and reading the values back. Other tests cover a customer the
 * server does not know, where every picker repeats the error, and the field checks that stop
 * Update before anything is sent.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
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

import libs.mjn.prettydialog.PrettyDialog;

/** The profile job: the drawer's My Profile, the three pickers, and Update. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
        // Every test starts as customer 3. The not-found test signs in again with another ID,
        // which overrides this.
        AppHarness.signIn(3, "SANA TARIQ", "923022222222", "2222", false);
    }

    private static ProfileActivity loaded(ProfileActivity profile) {
        // The tehsil card turning visible is taken as the sign that the loaded profile has filled
        // the fields.
        AppHarness.await("the profile", () -> profile.findViewById(R.id.cvTehsil).getVisibility() == View.VISIBLE);
        return profile;
    }

    private static ProfileActivity openFromDrawer() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        // Calls the drawer's listener directly with the My Profile menu item, running the same
        // handler without opening the drawer.
        drawer.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_profile));
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return loaded(Robolectric.buildActivity(ProfileActivity.class, next).setup().get());
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static void setText(ProfileActivity profile, int id, String value) {
        ((TextView) profile.findViewById(id)).setText(value);
    }

    /** Opens a search picker by tapping its field and taps the row that reads name. */
    private static void choose(ProfileActivity profile, int field, String name) {
        profile.findViewById(field).performClick();
        // A picker is a dialog, so its list is found in the latest dialog's decor view, not in the
        // activity.
        ListView list = AppHarness.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Adapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Items are compared with equals, so the name must match exactly, case included. A
            // miss fails the test rather than leaving the picker open.
            if (rows.getItem(i).equals(name)) {
                // Passing the row's view, position and ID fires the same item listener a tap
                // would.
                list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
                return;
            }
        }
        fail(name + " is not offered");
    }

    private static void pickDistrict(ProfileActivity profile, String district) {
        choose(profile, R.id.ddlDistrict, district);
        String prompt = profile.getString(R.string.choose_your_tehsil);
        // A new district reloads its tehsils and resets the tehsil field to the prompt text.
        // Waiting for that prompt stops a later tehsil pick from reading the old district's list.
        AppHarness.await("the district's tehsils", () -> text(profile, R.id.ddlTehsil).equals(prompt));
    }

    @Test
    public void updateSavesTheEditedProfile() {
        ProfileActivity profile = openFromDrawer();
        assertEquals("SANA TARIQ", text(profile, R.id.txtFullName));
        assertEquals("Shopkeeper", text(profile, R.id.ddlGroup));
        assertEquals("Multan", text(profile, R.id.ddlDistrict));
        assertEquals("Multan City", text(profile, R.id.ddlTehsil));
        assertFalse(profile.findViewById(R.id.txtContactNumber).isEnabled());

        // Lower case with a trailing space; the reload below expects the name back upper-cased and
        // trimmed.
        setText(profile, R.id.txtFullName, "sana tariq khan ");
        choose(profile, R.id.ddlGroup, "Student");
        pickDistrict(profile, "Faisalabad");
        choose(profile, R.id.ddlTehsil, "Jaranwala");
        profile.findViewById(R.id.btnUpdate).performClick();
        // The answer to Update is a PrettyDialog; the picker dialogs opened above do not satisfy
        // this wait.
        AppHarness.await("the answer", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals("Profile updated!", shownMessage(ShadowDialog.getLatestDialog()));

        // Built without an intent, this screen loads from the server again, so matching values
        // prove the edit was stored and not just shown.
        ProfileActivity again = loaded(Robolectric.buildActivity(ProfileActivity.class).setup().get());
        assertEquals("SANA TARIQ KHAN", text(again, R.id.txtFullName));
        assertEquals("Student", text(again, R.id.ddlGroup));
        assertEquals("Faisalabad", text(again, R.id.ddlDistrict));
        assertEquals("Jaranwala", text(again, R.id.ddlTehsil));
    }

    @Test
    public void pickersOfAProfileThatFailedToLoadOpenNothing() {
        // The server has no customer with this ID, so the profile load fails with its message.
        AppHarness.signIn(99, "NOBODY", "923009999999", "0000", false);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHarness.await("the server's answer", () -> "Customer not found".equals(shownMessage(ShadowDialog.getLatestDialog())));
        for (int field : new int[]{R.id.ddlGroup, R.id.ddlDistrict, R.id.ddlTehsil}) {
            // With no profile loaded, a picker tap shows the error again instead of a list, so the
            // latest dialog still carries the same message.
            profile.findViewById(field).performClick();
            assertEquals("Customer not found", shownMessage(ShadowDialog.getLatestDialog()));
        }
    }

    @Test
    public void updateRefusesAMissingNameTehsilOrAddress() {
        ProfileActivity profile = openFromDrawer();
        View update = profile.findViewById(R.id.btnUpdate);

        setText(profile, R.id.txtFullName, "");
        update.performClick();
        assertEquals("Please Enter Full Name", ((TextView) profile.findViewById(R.id.txtFullName)).getError().toString());

        // A new district drops the old district's tehsil: one of the new district's must be picked.
        setText(profile, R.id.txtFullName, "SANA TARIQ");
        pickDistrict(profile, "Lahore");
        update.performClick();
        // The tehsil from the earlier district was dropped, so Update stops on the tehsil field.
        assertEquals("Please Select Tehsil", ((TextView) profile.findViewById(R.id.ddlTehsil)).getError().toString());

        choose(profile, R.id.ddlTehsil, "Raiwind");
        setText(profile, R.id.txtAddress, "");
        update.performClick();
        assertEquals("Please Enter Location / Village", ((TextView) profile.findViewById(R.id.txtAddress)).getError().toString());
        // Null means the latest dialog is a picker, not a PrettyDialog, so no server answer was
        // displayed.
        assertNull("nothing was sent", shownMessage(ShadowDialog.getLatestDialog()));
    }

    /** The message line of a PrettyDialog, or null for any other dialog. */
    private static String shownMessage(Dialog dialog) {
        if (!(dialog instanceof PrettyDialog)) {
            return null;
        }
        // The message is read by position: the dialog's root holds icon, title, then message, so
        // child 2 is the message line.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(2)).getText().toString();
    }
}
