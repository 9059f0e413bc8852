/*
 * Drives the order-tracking flow in Robolectric against the harness server: a signed-in customer
 * taps Order Tracking on home, and the intent that tap starts is used to build the pending-items
 * screen. One test follows the first pending line into its file list, then follows one file into
 * the full-screen viewer, checking each intent's target and extras along the way. The other test
 * checks that a customer with no pending lines sees the empty label and that nothing is started.
 * Each test signs in before openOrderTracking builds the drawer.
 */
package com.brivevo.uniquead.activity;

import static com.brivevo.uniquead.activity.CustomerOrderActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.URLHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Order tracking: home's Order Tracking lists the customer's pending lines; a line opens its files, a file opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class PendingItemsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
    }

    /**
     * Builds home, taps its Order Tracking entry and checks that the started intent targets
     * PendingItemsActivity. The next screen is built from that same intent, so it receives
     * whatever extras home put on it.
     */
    private PendingItemsActivity openOrderTracking() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        drawer.findViewById(R.id.lnrOrderTracking).performClick();
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PendingItemsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PendingItemsActivity.class, next).setup().get();
    }

    @Test
    public void pendingLineOpensItsFilesAndAFileOpensFullScreen() {
        AppHarness.signIn(3, "SANA TARIQ", "923022222222", "2222", false);
        PendingItemsActivity pending = openOrderTracking();
        RecyclerView recycler = pending.findViewById(R.id.order_Recycler);
        // The adapter stays null until the server's pending lines arrive, so reading rows earlier
        // would find none.
        AppHarness.await("pending lines", () -> recycler.getAdapter() != null);
        // rows comes from CustomerOrderActivityTest and gives one string per row, which is why
        // each check uses contains for both the order number and the stage.
        List<String> lines = rows(recycler);
        assertEquals(2, lines.size());
        assertEquals(true, lines.get(0).contains("Order # SO-1001") && lines.get(0).contains("Printing"));
        assertEquals(true, lines.get(1).contains("Order # SO-1002") && lines.get(1).contains("Designing"));

        // Tapping the first row's status card should carry that line's detail ID, "5012", to the
        // file viewer as a string extra.
        recycler.getChildAt(0).findViewById(R.id.status_card).performClick();
        Intent next = shadowOf(pending).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5012", next.getStringExtra("OrderDetailID"));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
        RecyclerView files = viewer.findViewById(R.id.recyclerImage);
        AppHarness.await("files", () -> files.getAdapter() != null);
        assertEquals(2, files.getAdapter().getItemCount());
        // The viewer must show the same item name as the tapped row, so the name travels with the
        // intent.
        assertEquals(((TextView) recycler.getChildAt(0).findViewById(R.id.lblItemName)).getText().toString(),
                ((TextView) viewer.findViewById(R.id.lblImageItemName)).getText().toString());

        // The returned list is discarded; only the call's effect on the file list is needed before
        // its second child is clicked.
        rows(files);
        files.getChildAt(1).findViewById(R.id.lnrOrderImage).performClick();
        Intent show = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        // The second file opens with ORDER_IMAGE_PATH joined to its file name, not the bare name.
        assertEquals(URLHelper.ORDER_IMAGE_PATH + "order3.png", show.getStringExtra("imagePath"));
        ShowImageActivity image = Robolectric.buildActivity(ShowImageActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, image.findViewById(R.id.imgFullScreen).getVisibility());
    }

    @Test
    public void noPendingLinesShowTheEmptyState() {
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
        PendingItemsActivity pending = openOrderTracking();
        // The empty case is detected by the label turning visible, not by an adapter appearing.
        AppHarness.await("empty state", () -> pending.findViewById(R.id.lblEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.lblEmpty).getVisibility());
        // INVISIBLE rather than GONE, so the list keeps its space in the layout.
        assertEquals(View.INVISIBLE, pending.findViewById(R.id.order_Recycler).getVisibility());
        // With no rows there is nothing to tap, so no activity may be queued.
        assertNull(shadowOf(pending).getNextStartedActivity());
    }
}
