/*
 * Robolectric tests for the item detail screen and the cart line it builds. openItem stores the
 * item ID under ITEM_ID in shared preferences and builds the screen. It then waits until either
 * the item name shows or the server's error dialog appears. Small helpers read text and type into
 * views, collect every text of the latest dialog and read a line from the static cart in
 * UserSessionManager. Lines from successive openItem calls in one test pile up in the same cart,
 * so their indexes count from that test's first add.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.entity.BECart;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import libs.mjn.prettydialog.PrettyDialog;

/** The product job: a tapped product shows its detail, asks the measurement its unit needs and adds a cart line. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every detail screen here loads its item from the harness server.
        AppHarness.server();
    }

    /** Opens the detail of an item as TabsCategoriesAdapter does, once the server has answered. */
    static ItemDetailActivity openItem(String itemId) {
        new SharedHelper(AppHarness.context()).putKey("ITEM_ID", itemId);
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class).setup().get();
        // Waiting for either outcome lets an unknown item return too, with the error dialog up
        // instead of a name.
        AppHarness.await("the item", () -> text(detail, R.id.lblItemName).length() > 0
                || ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        return detail;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Every text of the latest shown dialog (PrettyDialog builds its views in code, without ids). */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        // Without a showing dialog the result is empty, so text from a dismissed dialog cannot
        // match.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /**
     * A depth-first walk that appends each TextView's text on its own line; EditTexts and Buttons
     * are TextViews too, so their text is collected as well.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static BECart line(int index) {
        // This fails with an exception while nothing has been added, since the cart is still null
        // then.
        return UserSessionManager.cart.productList.get(index);
    }

    @Test
    public void tappedProductShowsDetailAndAddsMeasuredLineToCart() {
        SharedHelper shared = new SharedHelper(AppHarness.context());
        // The tabs screen reads its category from these keys, here child 11 under parent 1, named
        // Flex.
        shared.putKey("CATEGORY_ID", "11");
        shared.putKey("PARENT_CATEGORY_ID", "1");
        shared.putKey("CATEGORY_NAME", "Flex");
        TabsCategoriesActivity tabs = Robolectric.buildActivity(TabsCategoriesActivity.class).setup().get();
        // The list is looked up afresh on each poll because the tab page's views may not exist
        // yet, hence the null check.
        AppHarness.await("the products of the tab", () -> {
            RecyclerView products = tabs.findViewById(R.id.cvCategory);
            return products != null && products.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView products = tabs.findViewById(R.id.cvCategory);
        // Tapping the first product's row starts the detail screen through the adapter, as a user
        // would.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());

        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, next).setup().get();
        AppHarness.await("the item", () -> text(detail, R.id.lblItemName).length() > 0);
        assertEquals("Star Flex 10 oz", text(detail, R.id.lblItemName));
        assertEquals("Outdoor star flex, printed per square foot.", text(detail, R.id.lblDescription));
        assertEquals("Rs. 45.0/Sq.Ft", text(detail, R.id.lblSalePrice));
        assertEquals("Rs. 40.0/Sq.Ft", text(detail, R.id.lblAndroidPrice));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvProduct)).getAdapter().getItemCount());

        click(detail, R.id.btnAddToCart);
        // An item sold by area opens the width-and-length panel when Add to Cart is tapped.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lnrWidthLength).getVisibility());
        assertEquals("Width (feet)", text(detail, R.id.lblWidth));
        type(detail, R.id.txtWidth, "10");
        type(detail, R.id.txtLength, "4");
        type(detail, R.id.txtRemarks, "Shop front");
        click(detail, R.id.btnConfirm);

        assertTrue(dialogText().contains("Product added to your cart successfully."));
        assertEquals(1, UserSessionManager.cart.productList.size());
        BECart line = line(0);
        assertEquals(101, line.getItemID());
        // 10 × 4 feet is 40 square feet, and at the Android price of 40 this gives 1600; the
        // design cost for the same area is 80.
        assertEquals(1600.0, line.getPrice(), 0.001);
        assertEquals(80.0, line.getDesignCost(), 0.001);
        assertEquals(1.0, line.getQuantity(), 0.001);
        assertEquals(2, line.getWidthUnit());
        assertEquals("Shop front", line.getRemarks());
        // After a successful add the panel closes and its fields are cleared.
        assertEquals(View.GONE, detail.findViewById(R.id.lnrWidthLength).getVisibility());
        assertEquals("", text(detail, R.id.txtWidth));
    }

    @Test
    public void eachUnitAsksItsOwnMeasurementAndPricesIt() {
        ItemDetailActivity inch = openItem("301");
        click(inch, R.id.btnAddToCart);
        assertEquals("Width (inch)", text(inch, R.id.lblWidth));
        type(inch, R.id.txtWidth, "10");
        type(inch, R.id.txtLength, "12");
        click(inch, R.id.btnConfirm);
        // 10 × 12 inches is 120 square inches, so the asserted 180 works out to 1.5 a square inch
        // and the design cost of 60 to 0.5.
        assertEquals(180.0, line(0).getPrice(), 0.001);
        assertEquals(60.0, line(0).getDesignCost(), 0.001);

        ItemDetailActivity kg = openItem("403");
        click(kg, R.id.btnAddToCart);
        // Single-value units show lnrSingle instead of the width-and-length panel, and lblUnitType
        // names the unit.
        assertEquals(View.VISIBLE, kg.findViewById(R.id.lnrSingle).getVisibility());
        assertEquals(View.GONE, kg.findViewById(R.id.lnrWidthLength).getVisibility());
        assertEquals("Kg", text(kg, R.id.lblUnitType));
        type(kg, R.id.txtDimension, "2.5");
        click(kg, R.id.btnConfirm);
        // 2.5 kg priced at 3500 is 1400 a kilogram; this is the cart's second line because the
        // inch item's line is still there.
        assertEquals(3500.0, line(1).getPrice(), 0.001);
        assertEquals(10, line(1).getWidthUnit());

        ItemDetailActivity litre = openItem("401");
        click(litre, R.id.btnAddToCart);
        assertEquals("Litre", text(litre, R.id.lblUnitType));
        type(litre, R.id.txtDimension, "3");
        click(litre, R.id.btnConfirm);
        // 3 litres give 6000, that is 2000 a litre.
        assertEquals(6000.0, line(2).getPrice(), 0.001);

        // a plain item goes straight in, one minimum order at the unit price with the flat design charge
        ItemDetailActivity cards = openItem("201");
        click(cards, R.id.btnAddToCart);
        // No confirm panel opens; the line is added at once.
        assertEquals(View.GONE, cards.findViewById(R.id.cvConfirm).getVisibility());
        assertEquals(2.5, line(3).getPrice(), 0.001);
        assertEquals(100.0, line(3).getQuantity(), 0.001);
        assertEquals(300.0, line(3).getDesignCost(), 0.001);

        // area design charges stop at 200
        ItemDetailActivity backlit = openItem("102");
        click(backlit, R.id.btnAddToCart);
        type(backlit, R.id.txtWidth, "20");
        type(backlit, R.id.txtLength, "10");
        click(backlit, R.id.btnConfirm);
        // 20 × 10 feet is 200 square feet, so 13000 is 65 a square foot, while the design charge
        // is held at 200.
        assertEquals(13000.0, line(4).getPrice(), 0.001);
        assertEquals(200.0, line(4).getDesignCost(), 0.001);

        // unit 4 (ml) asks its single value like litres and is priced per unit typed
        ItemDetailActivity ml = openItem("404");
        click(ml, R.id.btnAddToCart);
        assertEquals(View.VISIBLE, ml.findViewById(R.id.lnrSingle).getVisibility());
        type(ml, R.id.txtDimension, "200");
        click(ml, R.id.btnConfirm);
        // 200 typed gives 500, that is 2.5 for each unit typed.
        assertEquals(500.0, line(5).getPrice(), 0.001);
    }

    @Test
    public void emptyOrZeroMeasurementIsRefused() {
        ItemDetailActivity flex = openItem("101");
        click(flex, R.id.btnAddToCart);
        type(flex, R.id.txtWidth, "10");
        // Only the width is filled, so the length is still empty when Confirm is tapped.
        click(flex, R.id.btnConfirm);
        assertTrue(dialogText().contains("Width and Length must be greater than 0"));
        // zero however written, or a lone point as typing ".5" begins
        for (String length : new String[]{"0", "0.0", "."}) {
            type(flex, R.id.txtLength, length);
            click(flex, R.id.btnConfirm);
            // The value under test is passed as the assertion message, so a failure names it.
            assertTrue(length, dialogText().contains("Width and Length must be greater than 0"));
        }

        ItemDetailActivity kg = openItem("403");
        click(kg, R.id.btnAddToCart);
        type(kg, R.id.txtDimension, "0");
        click(kg, R.id.btnConfirm);
        // The message names the item's unit, here Kg.
        assertTrue(dialogText().contains("Kg must be greater than 0"));
        // The cart stays null because neither refused entry added a line.
        assertNull(UserSessionManager.cart);
    }

    @Test
    public void dealerSeesDealerPricePerMinimumOrderAndPaysNoDesign() {
        AppHarness.signIn(1, "AHMED RAZA", "923001234567", "1234", true);
        ItemDetailActivity cards = openItem("201");
        // A dealer sees the price for one minimum order: 2.0 a piece times 100 pieces is 200.0. No
        // sale price is shown.
        assertEquals("Rs. 200.0/100 Pcs", text(cards, R.id.lblAndroidPrice));
        assertEquals("", text(cards, R.id.lblSalePrice));
        click(cards, R.id.btnAddToCart);
        // The line stores the per-piece dealer price and no design charge.
        assertEquals(2.0, line(0).getPrice(), 0.001);
        assertEquals(0.0, line(0).getDesignCost(), 0.001);
    }

    @Test
    public void unknownItemShowsTheServerError() {
        ItemDetailActivity missing = openItem("999");
        assertTrue(dialogText().contains("Item not found"));
        // Tapping Add to Cart on an item that never loaded adds nothing.
        click(missing, R.id.btnAddToCart);
        assertNull(UserSessionManager.cart);
    }
}
