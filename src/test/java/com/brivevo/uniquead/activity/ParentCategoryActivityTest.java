/*
 * Robolectric tests that walk the catalogue for a signed-in customer. rows waits until a list's
 * adapter has items, lays the window out so every row exists as a child and reads one label from
 * each row. tapRow finds a row by its name, clicks its card and returns the intent that was
 * started. The first test goes from home's button through parent and child categories to the
 * product tabs and back home. The second starts from home's own category list.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The catalogue jobs: parents, their children, a child's products in tabs, and back home. */
@RunWith(RobolectricTestRunner.class)
public class ParentCategoryActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
        // Every test starts signed in as customer 6.
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact size of 1080 × 4000 gives each list room to lay out every row, since
        // getChildCount counts only rows that have been laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The texts of the label labelId in each shown row, once the server's rows are in. */
    private static List<String> rows(Activity activity, RecyclerView list, int labelId) {
        // At least one item is required, so an empty list is never read as the result.
        AppHarness.await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(labelId)).getText().toString());
        }
        return names;
    }

    /** Taps the row named name and returns the screen it starts. */
    private static Intent tapRow(Activity activity, RecyclerView list, String name) {
        // indexOf gives -1 when no row has that name, which fails the test with that name.
        int index = rows(activity, list, R.id.lblCategoryName).indexOf(name);
        if (index < 0) {
            fail("no row " + name);
        }
        // The click goes to the row's cvCategory card rather than to the row view itself.
        list.getChildAt(index).findViewById(R.id.cvCategory).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar_main)).getTitle().toString();
    }

    @Test
    public void categoriesLeadToTheChildsProductTabsAndBackHome() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        home.findViewById(R.id.btnViewCategories).performClick();
        ParentCategoryActivity parents = AppHarness.open(shadowOf(home).getNextStartedActivity(), ParentCategoryActivity.class);
        RecyclerView parentList = parents.findViewById(R.id.categoryRecycler);
        assertEquals(Arrays.asList("Printing", "Stationery", "Signage", "Inks & Chemicals"),
                rows(parents, parentList, R.id.lblCategoryName));

        ChildCategoryActivity children = AppHarness.open(tapRow(parents, parentList, "Printing"), ChildCategoryActivity.class);
        assertEquals("Printing", title(children));
        RecyclerView childList = children.findViewById(R.id.categoryRecycler);
        assertEquals(Arrays.asList("Flex", "Vinyl"), rows(children, childList, R.id.lblCategoryName));

        // the tapped child's tab comes first, its sibling after it
        TabsCategoriesActivity tabs = AppHarness.open(tapRow(children, childList, "Vinyl"), TabsCategoriesActivity.class);
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        AppHarness.await("tabs", () -> tabLayout.getTabCount() == 2);
        assertEquals("Vinyl", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Flex", tabLayout.getTabAt(1).getText().toString());
        // The tabs screen's title is the parent's name, not the child's.
        assertEquals("Printing", title(tabs));
        // The pages' lists must be laid out before products reads their rows.
        layOut(tabs);
        assertEquals(Arrays.asList("China Vinyl", "Glossy Vinyl Sticker"), products(tabs, 0));
        // the sticker has no struck-through price; its row, reused for China Vinyl, shows that one's again
        RecyclerView vinyl = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")
                .getView().findViewById(R.id.cvCategory);
        RecyclerView.ViewHolder row = vinyl.findViewHolderForAdapterPosition(1);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.lblSalePrice).getVisibility());
        ((RecyclerView.Adapter) vinyl.getAdapter()).bindViewHolder(row, 0);
        // The price label shows again, which proves the binding makes the label visible again, not
        // only hides it.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.lblSalePrice).getVisibility());
        assertEquals(Arrays.asList("Star Flex 10 oz", "Backlit Flex"), products(tabs, 1));

        // The home menu item starts the drawer and finishes the tabs screen.
        shadowOf(tabs).clickMenuItem(R.id.btnHome);
        assertEquals(DrawerActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    /**
     * Finds the pager page at position by its fragment tag and reads the product names in its
     * list.
     */
    private static List<String> products(TabsCategoriesActivity tabs, int position) {
        Fragment page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return rows(tabs, page.getView().findViewById(R.id.cvCategory), R.id.lblItemName);
    }

    @Test
    public void roundCategoryOnHomeOpensItsChildren() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Home shows categories in its own categoryRecycler, and tapping one opens that category's
        // children directly.
        RecyclerView round = home.findViewById(R.id.categoryRecycler);
        ChildCategoryActivity children = AppHarness.open(tapRow(home, round, "Stationery"), ChildCategoryActivity.class);
        assertEquals("Stationery", title(children));
        assertEquals(Arrays.asList("Visiting Cards", "Letterheads"),
                rows(children, children.findViewById(R.id.categoryRecycler), R.id.lblCategoryName));

        // The child screen's home item starts the drawer and finishes the screen, as on the tabs
        // screen.
        shadowOf(children).clickMenuItem(R.id.btnHome);
        assertEquals(DrawerActivity.class.getName(), shadowOf(children).getNextStartedActivity().getComponent().getClassName());
        assertTrue(children.isFinishing());
    }
}
