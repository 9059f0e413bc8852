/*
 * Tests the offers job. The home Offers button opens the signed-in customer's offer list, an
 * offer's detail loads from the server, and adding it puts a line into the static cart. Helpers
 * shared from ItemDetailActivityTest click views, read text and dialogs and fetch cart lines.
 * addOffer opens a detail the way the list's adapter does, by storing the offer ID under ITEM_ID
 * in SharedHelper before building OfferDetailActivity without extras.
 */
package com.brivevo.uniquead.activity;

import static com.brivevo.uniquead.activity.ItemDetailActivityTest.click;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.dialogText;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.line;
import static com.brivevo.uniquead.activity.ItemDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** The offers job: home's Offers lists the customer's offers; one opens its detail and goes into the cart. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOfferActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only resets the server and session; each test signs in, or stays signed out, on its own.
        AppHarness.server();
    }

    private static CustomerOfferActivity offersFromHome() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        click(home, R.id.home_btnOffer);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerOfferActivity.class.getName(), next.getComponent().getClassName());
        CustomerOfferActivity offers = Robolectric.buildActivity(CustomerOfferActivity.class, next).setup().get();
        // Which view appears depends on the customer, so the wait ends at either the empty label
        // or a first row.
        AppHarness.await("the offers", () -> offers.findViewById(R.id.lblEmpty).getVisibility() == View.VISIBLE
                || ((RecyclerView) offers.findViewById(R.id.order_Recycler)).findViewHolderForAdapterPosition(0) != null);
        return offers;
    }

    /** Opens an offer's detail as CustomerOfferAdapter does (the offer ID under ITEM_ID) and adds it to the cart. */
    private static void addOffer(String offerId) {
        new SharedHelper(AppHarness.context()).putKey("ITEM_ID", offerId);
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class).setup().get();
        // The detail fills in after the server answers; a non-empty name marks it as loaded.
        AppHarness.await("the offer", () -> text(detail, R.id.lblItemName).length() > 0);
        click(detail, R.id.btnAddToCart);
    }

    @Test
    public void customersOfferGoesFromHomeIntoTheCart() {
        AppHarness.signIn(3, "SANA TARIQ", "923022222222", "2222", false);
        CustomerOfferActivity offers = offersFromHome();
        RecyclerView list = offers.findViewById(R.id.order_Recycler);
        // Customer 3 has two seeded offers.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Shop Front Flex 10x4", ((TextView) first.findViewById(R.id.lblItemName)).getText().toString());
        assertEquals("Rs. 1500.0", ((TextView) first.findViewById(R.id.lblAndroidPrice)).getText().toString());

        first.performClick();
        Intent next = shadowOf(offers).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), next.getComponent().getClassName());
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class, next).setup().get();
        AppHarness.await("the offer", () -> text(detail, R.id.lblItemName).length() > 0);
        assertEquals("Shop Front Flex 10x4", text(detail, R.id.lblItemName));
        assertEquals("10 ft x 4 ft star flex, design included.", text(detail, R.id.lblDescription));
        assertEquals("Rs. 1500.0", text(detail, R.id.lblAndroidPrice));

        click(detail, R.id.btnAddToCart);
        assertTrue(dialogText().contains("Product added to your cart successfully."));
        BECart line = line(0);
        // The offer's line carries the offered item 101 at 10 x 4, with the offer's name as its
        // remarks.
        assertEquals(101, line.getItemID());
        assertEquals(10.0, line.getWidth(), 0.001);
        assertEquals(4.0, line.getLength(), 0.001);
        assertEquals("Shop Front Flex 10x4", line.getRemarks());

        shadowOf(detail).clickMenuItem(R.id.btnCart);
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, next).setup().get();
        // The cart total is the offer price of 1500, with no separate design charge added.
        assertEquals("1500", text(cart, R.id.lblGrandTotal));
    }

    @Test
    public void customerWithoutOffersSeesTheEmptyList() {
        AppHarness.signIn(6, "KAMRAN SHAH", "923055555555", "5555", false);
        CustomerOfferActivity offers = offersFromHome();
        assertEquals(View.VISIBLE, offers.findViewById(R.id.lblEmpty).getVisibility());
        // The empty list is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, offers.findViewById(R.id.order_Recycler).getVisibility());
    }

    @Test
    public void unknownOfferShowsTheServerErrorAndAddsNothing() {
        new SharedHelper(AppHarness.context()).putKey("ITEM_ID", "999");
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class).setup().get();
        // Offer 999 does not exist, so the server's error shows in a dialog.
        AppHarness.await("the server's answer", () -> dialogText().contains("Offer not found"));
        click(detail, R.id.btnAddToCart);
        // With no offer loaded, add to cart leaves the cart null.
        assertNull(UserSessionManager.cart);
    }

    @Test
    public void offerLinesCostTheOfferPriceForEveryUnit() {
        // Both offers are added while signed out.
        addOffer("2");
        addOffer("3");
        // 1000 cards at Rs. 2 each, stepping by the offer's quantity; 5 litres at Rs. 1800
        assertEquals(1000.0, line(0).getQuantity(), 0.001);
        // 1000 cards at Rs. 2 cost 2000 for the whole line.
        assertEquals(2000.0, line(0).getPrice() * line(0).getQuantity(), 0.001);
        assertEquals(9000.0, line(1).getPrice() * line(1).getQuantity(), 0.001);
        // The cart total is the two lines' price x quantity, 2000 + 9000 = 11000, with nothing
        // else added.
        assertEquals(11000.0, UserSessionManager.cart.getTotalPrice(), 0.001);
    }
}
