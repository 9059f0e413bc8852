/*
 * Drives the customer orders flow under Robolectric against the harness server, signed in as
 * customer 3. A helper builds the drawer screen and selects its orders entry. It then launches the
 * captured intent as the orders screen and waits for the list adapter. The tests read rows through
 * rows and texts, which flatten each row's visible text into one string. One test follows a row
 * tap into the detail screen and checks its header, lines and total; the other types queries into
 * the toolbar search and waits for the row count to match.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My orders: the drawer opens the customer's orders, the toolbar search narrows them, an order opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrderActivityTest {

    /**
     * Each test starts with the server up and a saved session for customer 3, so the drawer's
     * orders entry leads to the orders screen rather than sign-in.
     */
    @Before
    public void setUp() throws Exception {
        AppHarness.server();
        AppHarness.signIn(3, "SANA TARIQ", "923022222222", "2222", false);
    }

    /** Lays the list out and gives each row's text views' texts, joined by " | ". */
    static List<String> rows(RecyclerView recycler) {
        // Robolectric runs no real layout pass, so the list is measured and laid out by hand at a
        // fixed 1080 by 4000 pixels; without this, getChildCount would stay 0. Only rows that fit
        // in that height become children, so a longer list would be cut short.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(texts(recycler.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Recursive and depth first: a TextView gives its text, or "" when it is not VISIBLE. A group
     * joins its children's non-empty texts with " | ", and any other view gives "". A hidden label
     * between two shown ones therefore leaves no empty slot between the separators.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (!text.isEmpty()) {
                    out.append(out.length() == 0 ? "" : " | ").append(text);
                }
            }
        }
        return out.toString();
    }

    private CustomerOrderActivity openMyOrders() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        drawer.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_order));
        // Robolectric does not switch screens by itself, so the started intent is captured and
        // launched by hand, carrying its extras to the orders screen.
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(CustomerOrderActivity.class.getName(), next.getComponent().getClassName());
        CustomerOrderActivity orders = Robolectric.buildActivity(CustomerOrderActivity.class, next).setup().get();
        RecyclerView recycler = orders.findViewById(R.id.order_Recycler);
        // Orders load in the background, and the adapter stays null until the server answers.
        AppHarness.await("orders", () -> recycler.getAdapter() != null);
        return orders;
    }

    @Test
    public void myOrdersOpensAnOrderWithItsLinesAndTotal() {
        CustomerOrderActivity orders = openMyOrders();
        List<String> rows = rows(orders.findViewById(R.id.order_Recycler));
        // SO-1002 must come before SO-1001; the order of the rows is part of the check.
        assertEquals(List.of("Order # SO-1002 | Date: 10-12-2026 | User: ONLINE",
                "Order # SO-1001 | Date: 20-11-2026 | User: BILAL KHAN"), rows);

        RecyclerView recycler = orders.findViewById(R.id.order_Recycler);
        // Child 1 is the second row, SO-1001; the click goes to its card view, which holds the
        // listener.
        recycler.getChildAt(1).findViewById(R.id.cvCustomerOrder).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView total = detail.findViewById(R.id.od_TotalAmount);
        RecyclerView lines = detail.findViewById(R.id.order_detail_Recycler);
        // The header labels and the total are read only after the lines' adapter is set, which the
        // test takes as the detail having loaded.
        AppHarness.await("order lines", () -> lines.getAdapter() != null);

        assertEquals("SO-1001", ((TextView) detail.findViewById(R.id.lblOrderNo)).getText().toString());
        assertEquals("20-11-2026", ((TextView) detail.findViewById(R.id.lblOrderDetailDate)).getText().toString());
        assertEquals("User: BILAL KHAN", ((TextView) detail.findViewById(R.id.lblBookedBy)).getText().toString());
        List<String> items = rows(lines);
        assertEquals(2, items.size());
        assertEquals(true, items.get(0).contains("Qty: 40.0") && items.get(0).contains("Rs. 1800.0")
                && items.get(0).contains("Delivered"));
        assertEquals(true, items.get(1).contains("Qty: 500.0") && items.get(1).contains("Printing"));
        // The total is plain digits, without the "Rs. " prefix the line amounts carry.
        assertEquals("3350.0", total.getText().toString());
    }

    @Test
    public void searchFiltersByNumberOrUserAndMayLeaveNone() {
        CustomerOrderActivity orders = openMyOrders();
        Toolbar toolbar = orders.findViewById(R.id.toolbar_main);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.txtSearchOrder).getActionView();
        RecyclerView recycler = orders.findViewById(R.id.order_Recycler);

        // Each pair is a query and the expected row count. Matching ignores case and covers both
        // the order number and the user label. A query that matches nothing leaves 0 rows, and an
        // empty query restores both orders.
        String[][] cases = {{"so-1001", "1"}, {"online", "1"}, {"nothing like this", "0"}, {"", "2"}};
        for (String[] c : cases) {
            // false types the query without submitting it, so these cases check filtering as the
            // text changes.
            search.setQuery(c[0], false);
            int want = Integer.parseInt(c[1]);
            // Filter results arrive on a later pass, so the count is polled; want is a fresh local
            // for each case, which lets the lambda capture it.
            AppHarness.await("filter " + c[0], () -> recycler.getAdapter().getItemCount() == want);
        }
        // Submitting must filter too: "bilal" matches only the user label of SO-1001.
        search.setQuery("bilal", true);
        AppHarness.await("filter on submit", () -> recycler.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Order # SO-1001 | Date: 20-11-2026 | User: BILAL KHAN"), rows(recycler));
    }
}
