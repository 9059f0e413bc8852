/*
 * Keeps an ordered list of cart lines and recomputes a line's unit price from quantity tiers
 * whenever its quantity is stepped up or down. addToCart and removeFromCart find the stored line
 * by CartID and choose the dealer or regular base price. They then change the quantity by one
 * minimum-order step, or by one when there is no minimum, and apply the matching discount. Finally
 * they remove the stored line and append the caller's line under a fresh ID from nextCartID. The
 * getters sum quantities, design costs and prices over every line.
 */
package com.brivevo.uniquead.entity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Cart {
    /**
     * Public and mutable; nextCartID reads its last element, so code that appends here directly
     * should give each new line a higher CartID.
     */
    public List<BECart> productList = new ArrayList<>();

    /**
     * Rounds each discount amount to at most two decimals before it is subtracted. DecimalFormat
     * rounds half-even, so 12.49875 becomes 12.5. Output uses a point in every locale, so it can
     * be read back with Double.parseDouble.
     */
    private static final DecimalFormat df2 = new DecimalFormat(
            "#.##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Matches by CartID only, not by ItemID. With no match the product is appended unchanged,
     * keeping its own CartID. On a match the new quantity is derived from the stored line, so
     * product's own quantity is overwritten.
     */
    public void addToCart(BECart product) {
        for (Iterator<BECart> iterator = productList.iterator(); iterator.hasNext(); ) {
            BECart next = iterator.next();
            if (next.getCartID() == product.getCartID()) {
                double androidPrice;
                // This base price is what the discount bands below are applied to.
                if (next.isDealer()) {
                    androidPrice = next.getDealerPrice();
                } else {
                    androidPrice = next.getAndroidPrice();
                }
                // The branch is chosen by product's minimum order, but the step size and band
                // bounds come from the stored line.
                if (product.getMinimumOrder() != 0) {
                    // Adds one minimum-order step: a stored 300 with a minimum of 100 gives 400.
                    product.setQuantity(next.getQuantity() + next.getMinimumOrder());
                    // Tiered pricing: each quantity band above the minimum order applies its own discount percentage
                    if (product.getQuantity() == next.getMinimumOrder()) {
                        next.setPrice(androidPrice);
                    } else if (product.getQuantity() > next.getMinimumOrder() && product.getQuantity() < next.getMinimumOrder1() && next.getMinimumOrder1() != 0) {
                        double discountAmount = androidPrice * (next.getDiscount1() / 100);
                        androidPrice -= Double.parseDouble(df2.format(discountAmount));
                        next.setPrice(androidPrice);
                    } else if (product.getQuantity() >= next.getMinimumOrder1() && product.getQuantity() < next.getMinimumOrder2() && next.getMinimumOrder2() != 0) {
                        double discountAmount = androidPrice * (next.getDiscount2() / 100);
                        androidPrice -= Double.parseDouble(df2.format(discountAmount));
                        next.setPrice(androidPrice);
                    } else if (product.getQuantity() >= next.getMinimumOrder2() && next.getMinimumOrder2() != 0) {
                        double discountAmount = androidPrice * (next.getDiscount3() / 100);
                        androidPrice -= Double.parseDouble(df2.format(discountAmount));
                        next.setPrice(androidPrice);
                    } else {
                        next.setPrice(androidPrice);
                    }
                    next.setSalePrice(next.getPrice());
                } else {
                    // Without a minimum order the quantity moves by one and the unit price comes
                    // from TotalAmount, with no discount.
                    product.setQuantity(next.getQuantity() + 1);
                    next.setPrice(next.getTotalAmount());
                }
                iterator.remove();
                product.setCartID(nextCartID());
                productList.add(product);
                return;
            }
        }
        productList.add(product);
    }

    /**
     * Steps the matching line down and reprices it with the same bands as addToCart, putting the
     * new quantity on product.
     */
    public void removeFromCart(BECart product) {
        for (Iterator<BECart> iterator = productList.iterator(); iterator.hasNext(); ) {
            BECart next = iterator.next();
            if (next.getCartID() != product.getCartID()) {
                continue;
            }
            double androidPrice;
            if (next.isDealer()) {
                androidPrice = next.getDealerPrice();
            } else {
                androidPrice = next.getAndroidPrice();
            }
            if (next.getMinimumOrder() != 0) {

                // A line at exactly its minimum stays there instead of dropping to zero; 300 with
                // a minimum of 100 becomes 200.
                if (next.getQuantity() == next.getMinimumOrder()) {
                    product.setQuantity(next.getMinimumOrder());
                } else
                    product.setQuantity(next.getQuantity() - next.getMinimumOrder());

                if (product.getQuantity() == next.getMinimumOrder()) {
                    next.setPrice(androidPrice);
                } else if (product.getQuantity() > next.getMinimumOrder() && product.getQuantity() < next.getMinimumOrder1() && next.getMinimumOrder1() != 0) {
                    double discountAmount = androidPrice * (next.getDiscount1() / 100);
                    androidPrice -= Double.parseDouble(df2.format(discountAmount));
                    next.setPrice(androidPrice);
                } else if (product.getQuantity() >= next.getMinimumOrder1() && product.getQuantity() < next.getMinimumOrder2() && next.getMinimumOrder2() != 0) {
                    double discountAmount = androidPrice * (next.getDiscount2() / 100);
                    androidPrice -= Double.parseDouble(df2.format(discountAmount));
                    next.setPrice(androidPrice);
                } else if (product.getQuantity() >= next.getMinimumOrder2() && next.getMinimumOrder2() != 0) {
                    double discountAmount = androidPrice * (next.getDiscount3() / 100);
                    androidPrice -= Double.parseDouble(df2.format(discountAmount));
                    next.setPrice(androidPrice);
                } else {
                    next.setPrice(androidPrice);
                }
                next.setSalePrice(next.getPrice());
            } else {
                // A quantity of 1 stays 1 rather than reaching zero; 3 becomes 2.
                product.setQuantity(((next.getQuantity() - 1) != 0) ? next.getQuantity() - 1 : 1);
                next.setPrice(next.getTotalAmount());
            }
            iterator.remove();
            // Only a positive quantity is put back, under a new ID; otherwise the line is dropped.
            if (product.getQuantity() > 0) {
                product.setCartID(nextCartID());
                productList.add(product);
            }
            // Stops at the first match, so the iterator is not advanced after the list was
            // appended to.
            break;
        }
    }


    /**
     * One past the last line's CartID, or 1 for an empty cart. Lines stay in ascending CartID
     * order, so no line has this ID.
     */
    public int nextCartID() {
        return productList.size() == 0 ? 1 : productList.get(productList.size() - 1).getCartID() + 1;
    }

    /**
     * Appends without matching or renumbering; the caller gives the line nextCartID().
     */
    public void addToBasket(BECart cart) {
        productList.add(cart);
    }

    /**
     * The += on an int casts each partial sum back to int, dropping fractions step by step:
     * quantities 1.5 and 1.5 give 1, then 2.
     */
    public int getTotalItems() {
        int sumOfCount = 0;
        for (int i = 0; i < this.productList.size(); i++)
            sumOfCount += this.productList.get(i).getQuantity();
        return sumOfCount;

    }

    public double getTotalDesignCost() {
        double totalDesignCost = 0.0;
        for (int i = 0; i < this.productList.size(); i++)
            totalDesignCost += this.productList.get(i).getDesignCost();
        return totalDesignCost;
    }

    /**
     * Each line adds price times quantity plus its design cost once; LabourCost and extraCost are
     * not included. For example, price 19, quantity 400 and design 50 give 7650.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < this.productList.size(); i++)
            totalPrice += this.productList.get(i).getPrice() * this.productList.get(i).getQuantity() + this.productList.get(i).getDesignCost();
        return totalPrice;
    }

    /**
     * Drops the line with product's CartID whatever its quantity and leaves the other IDs
     * unchanged; with no match it does nothing.
     */
    public void removeProduct(BECart product) {
        for (Iterator<BECart> iterator = productList.iterator(); iterator.hasNext(); ) {
            BECart next = iterator.next();
            if (next.getCartID() == product.getCartID()) {
                iterator.remove();
                return;
            }
        }
    }
}
