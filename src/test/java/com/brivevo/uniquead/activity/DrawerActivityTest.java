/*
 * Checks the drawer home screen in its signed-in and signed-out states against the harness server.
 * openHome builds the screen and waits for the balance label, which marks the server data as
 * loaded; drawerMenu and text read the navigation menu and labels. transfer changes a balance
 * through the server's own endpoint, so the reload tests can see new data arrive after a swipe or
 * a tap on the account area. Other tests check which staff entries follow the server's employee
 * data, the sign-out confirmation, the entries that send a signed-out user to sign-in, and the
 * intents that leave the app.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.bannersutil.BannerSlider;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import libs.mjn.prettydialog.PrettyDialog;
import shopserver.ShopServer;

/** The home jobs: the signed-in summary with banners and categories, reloads, staff entries, sign-out, signed-out entries. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // The server field is needed by transfer, which posts to the same server the app reads
        // from.
        server = AppHarness.server();
    }

    private static DrawerActivity openHome() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        TextView balance = home.findViewById(R.id.lblBalance);
        // The wait is on the "Rs. " prefix rather than a given amount, so one helper serves every
        // account and the signed-out home.
        AppHarness.await("home data", () -> balance.getText().toString().startsWith("Rs. "));
        return home;
    }

    private static Menu drawerMenu(DrawerActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    private static String text(DrawerActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Moves e-money between two customers through the server's own endpoint, as another phone would. */
    private void transfer(int from, int to, int amount) throws Exception {
        JSONObject body = new JSONObject().put("SenderID", from).put("ReceiverID", to).put("Amount", amount);
        // The reply must mention "success"; any other reply fails the test here, instead of later
        // as a wrong balance.
        assertTrue(AppHarness.post(server.baseUrl(), "android/customer/save_money", body).toString().contains("success"));
    }

    @Test
    public void signedInHomeShowsServerDataAndReloads() throws Exception {
        AppHarness.signIn(2, "BILAL KHAN", "923011111111", "1111", false);
        DrawerActivity home = openHome();

        assertEquals("BILAL KHAN", text(home, R.id.lblCustomerName));
        assertEquals("923011111111", text(home, R.id.lblMobileNumber));
        // Customer 2 holds 1000 of e-money, as the e-money test shows, and home shows it as a
        // signed −1000.0.
        assertEquals("Rs. -1000.0", text(home, R.id.lblBalance));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnrBalance).getVisibility());
        // lnrBalance and lnrButton swap places: when signed in, the balance shows and the sign-in
        // area hides, and sign-out reverses both.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.lnrButton).getVisibility());
        // two banners from the server, one dot each; the four parent categories as round tiles
        BannerSlider slider = home.findViewById(R.id.sliderView);
        assertEquals(2, slider.getAdapter().getCount());
        // pagesContainer holds one dot per banner, so its child count matches the banner count.
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.pagesContainer)).getChildCount());
        RecyclerView categories = home.findViewById(R.id.categoryRecycler);
        assertEquals(4, categories.getAdapter().getItemCount());
        // staff with IsAndroid 1: the ID and Customer Payment entries
        Menu menu = drawerMenu(home);
        assertTrue(menu.findItem(R.id.ddlStaff).isVisible());
        assertEquals("Your ID: EMP-001", menu.findItem(R.id.ddlStaff).getTitle().toString());
        assertTrue(menu.findItem(R.id.nav_customer_payment).isVisible());
        assertTrue(menu.findItem(R.id.btnLogOut).isVisible());

        // swipe refresh reloads the balance
        transfer(3, 2, 250);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        // SwipeRefreshLayout gives no public access to its listener, so the private mListener
        // field is read by reflection and called directly in place of a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener onRefresh =
                ReflectionHelpers.getField(swipe, "mListener");
        onRefresh.onRefresh();
        AppHarness.await("balance after swipe", () -> text(home, R.id.lblBalance).equals("Rs. -1250.0"));
        // The reload must replace the categories, not add to them, so the count is still 4.
        assertEquals(4, categories.getAdapter().getItemCount());

        // and so does a tap on the account area
        transfer(3, 2, 250);
        home.findViewById(R.id.rlAccount).performClick();
        AppHarness.await("balance after tap", () -> text(home, R.id.lblBalance).equals("Rs. -1500.0"));
    }

    @Test
    public void staffEntriesFollowTheServersEmployeeData() {
        // Customer 5 gets the ID entry, titled with its own employee ID, while the payment entry
        // stays hidden.
        AppHarness.signIn(5, "FARAH NAZ", "923044444444", "4444", false);
        Menu menu = drawerMenu(openHome());
        assertEquals("Your ID: EMP-002", menu.findItem(R.id.ddlStaff).getTitle().toString());
        assertFalse(menu.findItem(R.id.nav_customer_payment).isVisible());

        // Saving a new session and building a fresh home screen is enough to switch accounts;
        // customer 6 gets neither staff entry.
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
        menu = drawerMenu(openHome());
        assertFalse(menu.findItem(R.id.ddlStaff).isVisible());
        assertFalse(menu.findItem(R.id.nav_customer_payment).isVisible());
    }

    @Test
    public void signOutAsksThenShowsSignIn() {
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
        DrawerActivity home = openHome();
        Menu menu = drawerMenu(home);

        home.onNavigationItemSelected(menu.findItem(R.id.btnLogOut));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question is read from the AlertDialog's standard message view.
        assertEquals("Do you want to Sign out?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is drained before the dialog is checked, so any work the button click
        // posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // Declining keeps the saved session.
        assertTrue(new UserSessionManager(home).isLoggedIn());

        home.onNavigationItemSelected(menu.findItem(R.id.btnLogOut));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drained again, so the sign-out work triggered by the click has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new UserSessionManager(home).isLoggedIn());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnrButton).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.lnrBalance).getVisibility());
        // The menu read before sign-out is the same object, so its items reflect the new state.
        assertFalse(menu.findItem(R.id.btnLogOut).isVisible());

        // now signed out, an entry that needs a session opens sign-in instead
        home.findViewById(R.id.home_btnEMoney).performClick();
        // With the session cleared, E-Money now opens sign-in.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutHomeShowsBannersAndCategoriesAndEntriesOpenSignIn() {
        DrawerActivity home = openHome();
        // Signed out, home shows no PrettyDialog message, yet banners and categories still load.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals(2, ((BannerSlider) home.findViewById(R.id.sliderView)).getAdapter().getCount());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.categoryRecycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnrButton).getVisibility());
        assertFalse(drawerMenu(home).findItem(R.id.btnLogOut).isVisible());

        // getNextStartedActivity consumes each intent, so every check sees only the screen its own
        // click started.
        for (int id : new int[]{R.id.btnSignIn, R.id.lnrOrderTracking, R.id.home_btnEMoney, R.id.home_btnOffer, R.id.lnrCustomerReward}) {
            home.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Each of these drawer entries needs a session, so each one opens sign-in.
        for (int id : new int[]{R.id.nav_profile, R.id.nav_order, R.id.nav_ledger, R.id.nav_earning, R.id.nav_changePassword}) {
            home.onNavigationItemSelected(drawerMenu(home).findItem(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void inviteRateAndContactLeaveTheApp() {
        // None of these checks reads server data, so the screen is not waited on.
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Menu menu = drawerMenu(home);

        home.onNavigationItemSelected(menu.findItem(R.id.nav_invite));
        // The invite entry wraps its share intent in a chooser; the inner ACTION_SEND intent is
        // read from EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://link.example/app"));

        home.onNavigationItemSelected(menu.findItem(R.id.nav_rate));
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store's details page for the app's package through a market URI.
        assertEquals("market://details?id=com.brivevo.uniquead", rate.getDataString());

        home.findViewById(R.id.lnrHomeContact).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in, without placing a call.
        assertEquals("tel:+15550100000", dial.getDataString());
    }
}
