/*
 * Drives Cart with lines from tieredLine and checks what each + or - step leaves on the line and
 * in the cart's totals. A tiered line steps by its minimum order of 100, and its unit price falls
 * 10, 20 or 30 percent at quantities 200, 300 and 500, from the retail or the dealer price. A line
 * with no minimum order steps by one at its total amount. Minus stops at the minimum order and
 * keeps the line, and a changed line takes a new id at the end of the list.
 */
package com.brivevo.uniquead.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cart's quantity steps and tier prices, as the cart screen's + and - buttons use them. */
public class CartTest {

    /**
     * Retail 250, dealer 200, minimum order 100, thresholds 300 and 500 and discounts of 10, 20
     * and 30 percent; the line starts at quantity 100 with the undiscounted base price.
     */
    private static BECart tieredLine(int cartId, boolean dealer) {
        BECart line = new BECart();
        line.setCartID(cartId);
        line.setAndroidPrice(250);
        line.setDealerPrice(200);
        line.setDealer(dealer);
        line.setMinimumOrder(100);
        line.minimumOrder1 = 300;
        line.minimumOrder2 = 500;
        line.setDiscount1(10);
        line.setDiscount2(20);
        line.setDiscount3(30);
        line.setQuantity(100);
        line.setPrice(dealer ? 200 : 250);
        return line;
    }

    @Test
    public void plusStepsByMinimumOrderThroughEachDiscountTier() {
        Cart cart = new Cart();
        BECart line = tieredLine(1, false);
        cart.addToBasket(line);

        cart.addToCart(line);
        assertEquals(200, line.getQuantity(), 0);
        // 100 plus one minimum-order step is 200, priced at 250 less 10 percent.
        assertEquals(225, line.getPrice(), 0.001);
        cart.addToCart(line);
        assertEquals(300, line.getQuantity(), 0);
        assertEquals(200, line.getPrice(), 0.001);
        cart.addToCart(line);
        cart.addToCart(line);
        assertEquals(500, line.getQuantity(), 0);
        // Two steps from 300 reach the 500 threshold, where 250 less 30 percent is 175.
        assertEquals(175, line.getPrice(), 0.001);
        assertEquals(175 * 500, cart.getTotalPrice(), 0.001);
    }

    @Test
    public void minusStepsBackButNeverBelowTheMinimumOrder() {
        Cart cart = new Cart();
        BECart line = tieredLine(1, false);
        line.setQuantity(300);
        cart.addToBasket(line);

        cart.removeFromCart(line);
        assertEquals(200, line.getQuantity(), 0);
        assertEquals(225, line.getPrice(), 0.001);
        cart.removeFromCart(line);
        // The second of these would take 100 to 0, so the quantity stays at the minimum order.
        cart.removeFromCart(line);
        assertEquals(100, line.getQuantity(), 0);
        assertEquals(250, line.getPrice(), 0.001);
        assertEquals(1, cart.productList.size());
    }

    @Test
    public void dealerTiersStartFromTheDealerPrice() {
        Cart cart = new Cart();
        BECart line = tieredLine(1, true);
        cart.addToBasket(line);

        cart.addToCart(line);
        // Dealer base 200 less 10 percent at quantity 200.
        assertEquals(180, line.getPrice(), 0.001);
    }

    @Test
    public void linesWithoutMinimumOrderStepByOneAtTheirTotalAmount() {
        Cart cart = new Cart();
        BECart line = new BECart();
        line.setCartID(1);
        line.setQuantity(1);
        line.setTotalAmount(40);
        line.setDesignCost(15);
        cart.addToBasket(line);

        cart.addToCart(line);
        assertEquals(2, line.getQuantity(), 0);
        assertEquals(40, line.getPrice(), 0);
        // Two units at 40, plus the design cost of 15 counted once, make 95.
        assertEquals(40 * 2 + 15, cart.getTotalPrice(), 0);
        cart.removeFromCart(line);
        cart.removeFromCart(line);
        assertEquals(1, line.getQuantity(), 0);
        assertEquals(1, cart.productList.size());
    }

    @Test
    public void aChangedLineMovesLastUnderANewIdAndDeleteRemovesItWhole() {
        Cart cart = new Cart();
        BECart first = tieredLine(1, false);
        BECart second = tieredLine(2, false);
        cart.addToBasket(first);
        cart.addToBasket(second);

        cart.addToCart(first);
        // The two lines hold ids 1 and 2, so the changed line gets 3 and moves behind the second.
        assertEquals(3, first.getCartID());
        assertEquals(first, cart.productList.get(1));
        // 200 units of the changed line plus 100 of the other.
        assertEquals(300, cart.getTotalItems());

        cart.removeProduct(first);
        assertEquals(1, cart.productList.size());
        assertEquals(second, cart.productList.get(0));
    }
}
