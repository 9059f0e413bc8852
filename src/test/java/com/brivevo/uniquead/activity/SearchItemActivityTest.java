/*
 * Tests the search screen, opened from home's menu or built directly. The search helper types a
 * term, taps Search and waits for the list's adapter to be replaced, because each answer installs
 * a new adapter. The tests then compare the match count and the visibility of the list and the
 * empty label. A blank term, sent with both the button and the keyboard's Done action, must
 * neither show a dialog nor install an adapter.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The search job from home's menu: the server's matches for a term, the empty label, a blank term. */
@RunWith(RobolectricTestRunner.class)
public class SearchItemActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
    }

    private static RecyclerView search(SearchItemActivity screen, String term) {
        RecyclerView list = screen.findViewById(R.id.rvProduct);
        // The old adapter is kept so the wait ends on the next answer even when an earlier search
        // already set one.
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((EditText) screen.findViewById(R.id.txtSearch)).setText(term);
        screen.findViewById(R.id.btnSearch).performClick();
        AppHarness.await("search results", () -> list.getAdapter() != before);
        return list;
    }

    @Test
    public void homeSearchListsTheServersMatches() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.btnSearch);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchItemActivity.class.getName(), next.getComponent().getClassName());
        SearchItemActivity screen = Robolectric.buildActivity(SearchItemActivity.class, next).setup().get();

        // The term is padded with spaces, yet both matches are still expected.
        RecyclerView list = search(screen, "  visiting ");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lblEmpty).getVisibility());
        View root = screen.getWindow().getDecorView();
        // The window is measured and laid out at 1080 by 1920 so the list creates its row views
        // for getChildAt to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("Visiting Cards Matt", ((TextView) first.findViewById(R.id.lblItemName)).getText().toString());
        // The price line combines the rate and the pack size, here 250.0 for 100 pieces.
        assertEquals("Rs. 250.0/100 Pcs", ((TextView) first.findViewById(R.id.lblAndroidPrice)).getText().toString());
    }

    @Test
    public void noMatchShowsTheEmptyLabelAndBlankSendsNothing() {
        SearchItemActivity screen = Robolectric.buildActivity(SearchItemActivity.class).setup().get();
        // A matching search runs first, so the empty result has to replace a filled adapter rather
        // than being the first one.
        search(screen, "visiting");
        RecyclerView list = search(screen, "no such thing");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lblEmpty).getVisibility());

        screen = Robolectric.buildActivity(SearchItemActivity.class).setup().get();
        // Counts the dialogs shown so far; a blank term must add none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        EditText term = screen.findViewById(R.id.txtSearch);
        term.setText("   ");
        screen.findViewById(R.id.btnSearch).performClick();
        term.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs queued main-thread work so anything the two actions scheduled has happened before
        // the counts are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The screen was built fresh, so a null adapter proves the blank term set nothing.
        assertNull(((RecyclerView) screen.findViewById(R.id.rvProduct)).getAdapter());
    }
}
