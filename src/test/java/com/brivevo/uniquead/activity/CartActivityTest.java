/*
 * Tests the cart screens against ShopServer. The setUp call gives each test freshly seeded server
 * data, no signed-in customer and a null static UserSessionManager.cart. Lines are added through
 * the item detail screens, using helpers shared from ItemDetailActivityTest. CartActivity is then
 * built, from the started intent or bare, since it reads the static cart. The first RecyclerView
 * row is read after + / - / delete clicks. Checkout goes through a confirm dialog, and its result
 * is checked both on QuotationConfirmActivity and in the server's stored data, which is reached by
 * reflection.
 */
package com.brivevo.uniquead.activity;

import static com.brivevo.uniquead.activity.ItemDetailActivityTest.click;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.dialogText;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.line;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.openItem;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.text;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.UserSessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import shopserver.ShopServer;

/** The cart job: lines with + / - / delete and the totals, then checkout saves a quotation on the server. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    /**
     * Kept so quotations() can read this server instance's stored data.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen opens: it points the app at the server, reseeds the data and
        // clears the session and the cart left by an earlier test.
        server = AppHarness.server();
    }

    /** Adds the visiting cards (100 a step, Rs. 2.5 each, design 300) from their detail and opens the cart menu. */
    private CartActivity cartWithCards() {
        // Item 201 is the visiting cards. Adding it puts one 100-card line into the static cart
        // before the cart menu is clicked.
        ItemDetailActivity cards = openItem("201");
        click(cards, R.id.btnAddToCart);
        shadowOf(cards).clickMenuItem(R.id.btnCart);
        // getNextStartedActivity consumes the intent, so the cart is built from exactly the intent
        // the detail screen started.
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, next).setup().get();
        // The rows can exist only after the main looper has run, so this polls until adapter
        // position 0 has a view holder.
        AppHarness.await("the cart rows", () -> row(cart) != null);
        return cart;
    }

    private static View row(CartActivity cart) {
        // findViewHolderForAdapterPosition gives null until the row is laid out; row() passes that
        // null on so await can poll it.
        RecyclerView.ViewHolder holder = ((RecyclerView) cart.findViewById(R.id.rvProduct)).findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(CartActivity cart, int id) {
        // Assumes the first row exists; before the wait it would throw a NullPointerException.
        return ((TextView) row(cart).findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Clicks the positive button of the most recent alert dialog, then idles the main looper
        // so the work posted by that click runs before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server's stored quotations (it has no endpoint that lists them). */
    private JSONArray quotations() throws Exception {
        // The private field name "db" ties this helper to ShopServer's internals; a rename throws
        // NoSuchFieldException. The field holds a JSONObject with a "quotations" array.
        Field db = ShopServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((JSONObject) db.get(server)).getJSONArray("quotations");
    }

    @Test
    public void linesChangeByMinimumOrderAndCheckoutSavesTheQuotation() throws Exception {
        // Customer 6 is signed in so checkout is allowed; the other tests leave it signed out.
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
        CartActivity cart = cartWithCards();
        assertEquals("Visiting Cards Matt ", rowText(cart, R.id.lblItemName));
        assertEquals("100.0", rowText(cart, R.id.lblQuantity));
        assertEquals("Rs. 550.0", rowText(cart, R.id.lblSalePrice));
        // 100 cards at Rs. 2.5 give the 250 subtotal; adding the 300 design charge gives 550,
        // which the row also shows as its line price.
        assertEquals("250", text(cart, R.id.lblSubTotal));
        assertEquals("300", text(cart, R.id.lblDesignCharges));
        assertEquals("550", text(cart, R.id.lblGrandTotal));

        // + steps by the 100-card minimum. At 200 the total 776 less the 300 design is 476, i.e.
        // Rs. 2.38 a card, so 200 already gets a lower unit price.
        row(cart).findViewById(R.id.btnPlus).performClick();
        assertEquals("200.0", rowText(cart, R.id.lblQuantity));
        assertEquals("Rs. 776.0", rowText(cart, R.id.lblSalePrice));
        assertEquals("776", text(cart, R.id.lblGrandTotal));
        // Stepping back to 100 restores the undiscounted 550.
        row(cart).findViewById(R.id.btnMinus).performClick();
        assertEquals("100.0", rowText(cart, R.id.lblQuantity));
        assertEquals("550", text(cart, R.id.lblGrandTotal));

        click(cart, R.id.btnCheckout);
        confirm();
        // The quotation is saved by a server request, so this waits until the confirm screen has
        // been started.
        AppHarness.await("the quotation", () -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(QuotationConfirmActivity.class.getName(), next.getComponent().getClassName());
        QuotationConfirmActivity done = Robolectric.buildActivity(QuotationConfirmActivity.class, next).setup().get();
        assertEquals("1002", text(done, R.id.lblQuotationID));
        assertEquals("KAMRAN SHAH", text(done, R.id.lblCustomerName));
        // A successful checkout empties the static cart to null.
        assertNull(UserSessionManager.cart);

        // Index 1, not 0: the seeded data already holds one quotation, as the refused-checkout
        // test's count of 1 shows, so the new one is second.
        JSONObject saved = quotations().getJSONObject(1);
        assertEquals(1002, saved.getInt("QuotationID"));
        assertEquals(6, saved.getInt("CustomerID"));
        // The saved total includes the design charge, while the detail line keeps the unit price
        // and the design cost as separate fields.
        assertEquals(550.0, saved.getDouble("TotalAmount"), 0.001);
        JSONObject line = saved.getJSONArray("QuotationDetail").getJSONObject(0);
        assertEquals(201, line.getInt("ItemID"));
        assertEquals(100.0, line.getDouble("Quantity"), 0.001);
        assertEquals(2.5, line.getDouble("SalePrice"), 0.001);
        assertEquals(300.0, line.getDouble("DesignCost"), 0.001);
    }

    @Test
    public void quantityTiersApplyTheirDiscounts() {
        // Runs signed out, since quantity changes do not need a customer.
        CartActivity cart = cartWithCards();
        // - at the 100 minimum leaves the quantity at 100 rather than going lower.
        row(cart).findViewById(R.id.btnMinus).performClick();
        assertEquals("100.0", rowText(cart, R.id.lblQuantity));
        for (int i = 0; i < 4; i++) {
            row(cart).findViewById(R.id.btnPlus).performClick();
        }
        // 500 reaches the second band: 10% off 2.5
        assertEquals("500.0", rowText(cart, R.id.lblQuantity));
        // 10% off 2.5 is 2.25, and 500 x 2.25 = 1125, plus 300 design = 1425.
        assertEquals("Rs. 1425.0", rowText(cart, R.id.lblSalePrice));
        for (int i = 0; i < 5; i++) {
            row(cart).findViewById(R.id.btnPlus).performClick();
        }
        // 1000 reaches the third band: 15% off, the discount rounded to 0.38
        assertEquals("1000.0", rowText(cart, R.id.lblQuantity));
        // 2.5 - 0.38 = 2.12, and 1000 x 2.12 = 2120, plus 300 design = 2420.
        assertEquals("2420", text(cart, R.id.lblGrandTotal));
    }

    @Test
    public void measuredLineStepsByWholeLinesAtWidthTimesLengthTimesPrice() {
        // Item 102 is priced by area, so a width and a length are entered before the line is
        // confirmed.
        ItemDetailActivity backlit = openItem("102");
        click(backlit, R.id.btnAddToCart);
        type(backlit, R.id.txtWidth, "6");
        type(backlit, R.id.txtLength, "3.5");
        click(backlit, R.id.btnConfirm);
        // Built without an intent because the cart screen reads the static cart, not extras.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        AppHarness.await("the cart rows", () -> row(cart) != null);
        // 6 x 3.5 = 21 Sq.Ft at Rs. 65 is 1365, with 21 x 3 = 63 design
        assertEquals("Rs. 1428.0", rowText(cart, R.id.lblSalePrice));

        // + adds a whole line: 2 x 1365 = 2730 plus 63 design = 2793, so the design charge is
        // counted once, not per line.
        row(cart).findViewById(R.id.btnPlus).performClick();
        assertEquals("2.0", rowText(cart, R.id.lblQuantity));
        assertEquals("Rs. 2793.0", rowText(cart, R.id.lblSalePrice));
        // Two - clicks from 2 end at 1, not 0: the quantity does not fall below one line.
        row(cart).findViewById(R.id.btnMinus).performClick();
        row(cart).findViewById(R.id.btnMinus).performClick();
        assertEquals("1.0", rowText(cart, R.id.lblQuantity));
        assertEquals("Rs. 1428.0", rowText(cart, R.id.lblSalePrice));
        assertEquals("1428", text(cart, R.id.lblGrandTotal));
    }

    @Test
    public void deletingALineAddedAfterAChangeDeletesThatLine() {
        // Lines are added straight to the static cart, with no cart screen, to test the cart's own
        // bookkeeping.
        click(openItem("201"), R.id.btnAddToCart);
        click(openItem("202"), R.id.btnAddToCart);
        // + on the first line, as its cart row calls it, moves it last under a new ID
        UserSessionManager.cart.addToCart(line(0));
        // The cart now holds 202, then the re-added 201, then 203.
        click(openItem("203"), R.id.btnAddToCart);
        // delete on the new line, as its cart row calls it
        UserSessionManager.cart.removeProduct(line(2));

        // Only 203 may go. A removal matched to an ID that went stale after the re-add would take
        // the wrong line, which these order checks would catch.
        assertEquals(2, UserSessionManager.cart.productList.size());
        assertEquals(202, line(0).getItemID());
        assertEquals(201, line(1).getItemID());
    }

    @Test
    public void deletingTheLastLineShowsTheEmptyCart() {
        CartActivity cart = cartWithCards();
        // Removing the only line and confirming leaves the cart null and switches the screen to
        // its empty state.
        row(cart).findViewById(R.id.btnDelete).performClick();
        confirm();
        assertNull(UserSessionManager.cart);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoItem).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.rvProduct).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.lnrCheckout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.lnrAmount).getVisibility());
    }

    @Test
    public void checkoutIsRefusedSignedOutOrForAnUnknownCustomer() throws Exception {
        CartActivity cart = cartWithCards();
        // Signed out, checkout stops at the login message without reaching the confirm dialog.
        click(cart, R.id.btnCheckout);
        assertTrue(dialogText().contains("Please login to continue with checkout."));

        // Customer 99 is not in the seed data. A new cart screen is built so it picks up this
        // session.
        AppHarness.signIn(99, "NOBODY", "923099999999", "9999", false);
        CartActivity again = Robolectric.buildActivity(CartActivity.class).setup().get();
        click(again, R.id.btnCheckout);
        confirm();
        AppHarness.await("the server's answer", () -> dialogText().contains("Customer not found"));
        // The server refuses, so only the seeded quotation remains and the cart keeps its single
        // line for a retry.
        assertEquals(1, quotations().length());
        assertEquals(1, UserSessionManager.cart.productList.size());
    }
}
