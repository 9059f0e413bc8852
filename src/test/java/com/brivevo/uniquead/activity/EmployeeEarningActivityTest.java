/*
 * Robolectric tests for the referral-earnings screen, which is reached through the home drawer.
 * Each test signs a customer in with the harness and opens home. It waits until the staff item
 * appears in the drawer menu, selects the earnings item and builds the activity from the intent
 * the drawer started. The assertions read the rewards tab's labels, then switch to the referrals
 * tab. There the list is checked row by row or, for someone with no referrals, replaced by the
 * empty label.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The earnings job: a staff member opens Referral Earnings from the drawer and reads both tabs. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeEarningActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs the harness server, since home and the earnings screen both fetch their
        // data from it.
        AppHarness.server();
    }

    /** Home learns the employee ID from the server (it is not stored), then the drawer's item opens the screen. */
    private static EmployeeEarningActivity openFromDrawer() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Menu menu = ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu();
        // The item's visibility is the only sign that home's fetch has come back, so the menu is
        // polled until it shows.
        AppHarness.await("the staff ID", () -> menu.findItem(R.id.ddlStaff).isVisible());
        drawer.onNavigationItemSelected(menu.findItem(R.id.nav_earning));
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(EmployeeEarningActivity.class.getName(), next.getComponent().getClassName());
        // Building from the drawer's own intent passes along whatever extras it set.
        EmployeeEarningActivity earning = Robolectric.buildActivity(EmployeeEarningActivity.class, next).setup().get();
        // The fetch counts as finished once no dialog shown so far is still showing.
        AppHarness.await("the earnings", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return earning;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view finds labels anywhere in the window, including inside the tab
     * pages.
     */
    private static String text(EmployeeEarningActivity earning, int id) {
        return text(earning.getWindow().getDecorView(), id);
    }

    private static void showReferrals(EmployeeEarningActivity earning) {
        TabLayout tabs = earning.findViewById(R.id.tabs);
        // Checking the label first makes a change in tab order fail here instead of selecting the
        // wrong tab.
        assertEquals("My Referrals", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
    }

    @Test
    public void staffSeesBalanceRewardsAndReferrals() {
        AppHarness.signIn(2, "BILAL KHAN", "923011111111", "1111", false);
        EmployeeEarningActivity earning = openFromDrawer();
        // Referred customers' sales 3350 + 900 at 2% = 85, less 50 already paid.
        assertEquals("Rs. 35", text(earning, R.id.lblBalance));
        assertEquals("My Rewards", ((TabLayout) earning.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertEquals("2", text(earning, R.id.lblReferral));
        assertEquals("85", text(earning, R.id.lblEarning));
        // This is the same figure as lblBalance without the "Rs. " prefix: 85 earned minus 50 paid
        // is 35.
        assertEquals("35", text(earning, R.id.lblClosingBalance));

        showReferrals(earning);
        RecyclerView list = earning.findViewById(R.id.cvCustomer);
        // The list fills only after the tab is selected and its data arrives, so the row count is
        // awaited before any row is read.
        AppHarness.await("the referred customers", () -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("SANA TARIQ", text(list.getChildAt(0), R.id.lblCustomerName));
        assertEquals("Since: 01-09-2026", text(list.getChildAt(0), R.id.lblCreatedDate));
        // Customer balances are shown signed, here as negative numbers.
        assertEquals("Balance: -1250", text(list.getChildAt(0), R.id.lblBalance));
        assertEquals("USMAN ALI", text(list.getChildAt(1), R.id.lblCustomerName));
        assertEquals("Balance: -1500", text(list.getChildAt(1), R.id.lblBalance));
    }

    @Test
    public void staffWithoutReferralsSeesTheEmptyLabel() {
        AppHarness.signIn(5, "FARAH NAZ", "923044444444", "4444", false);
        EmployeeEarningActivity earning = openFromDrawer();
        assertEquals("Rs. 0", text(earning, R.id.lblBalance));
        assertEquals("0", text(earning, R.id.lblReferral));
        showReferrals(earning);
        View empty = earning.findViewById(R.id.lblEmpty);
        // The empty label becomes visible only after the fetch finds no referred customers, so it
        // is awaited rather than checked at once.
        AppHarness.await("the empty label", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No record found", ((TextView) empty).getText().toString());
        // The list is hidden with INVISIBLE, not GONE, while the empty label shows.
        assertEquals(View.INVISIBLE, earning.findViewById(R.id.cvCustomer).getVisibility());
    }
}
