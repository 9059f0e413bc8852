/*
 * Holds one cart line: the item, its width and length with unit codes, the quantity, the costs,
 * and the inputs for tiered pricing. Cart finds lines by CartID and uses isDealer to take either
 * dealerPrice or androidPrice as the base price. It then applies one of discount1 to discount3
 * according to the quantity band and writes the result into price and SalePrice. Every field is
 * public and can also be reached through a getter and setter.
 */
package com.brivevo.uniquead.entity;

public class BECart {

    /**
     * Key that Cart uses to find a line; it is reassigned from nextCartID each time Cart puts an
     * updated line back.
     */
    public int CartID;
    public int ItemID;
    public String ItemName;
    public double Width;
    public int WidthUnit;
    public double Length;
    public int LengthUnit;
    public double SalePrice;
    public double Cost;
    /**
     * Kept as a double; Cart changes it by MinimumOrder per step, or by 1 when MinimumOrder is 0.
     */
    public double Quantity;
    /**
     * Added once per line in Cart's total, not multiplied by Quantity.
     */
    public double DesignCost;
    public double LabourCost;
    /**
     * When MinimumOrder is 0, Cart copies this into price instead of applying the tiers.
     */
    public double TotalAmount;

    public String Remarks;
    public int UnitID;
    /**
     * Step size for quantity changes and the lower bound of the first discount band; 0 turns tier
     * pricing off in Cart.
     */
    public int MinimumOrder;
    /**
     * Per-unit price that Cart computes; getTotalPrice multiplies it by Quantity.
     */
    public double price;
    public double extraCost;
    /**
     * Base price used instead of androidPrice when isDealer is true.
     */
    public double dealerPrice;
    public double androidPrice;
    public double discount;
    /**
     * Percentages of the base price: discount1 for quantities above MinimumOrder and below
     * minimumOrder1, discount2 up to minimumOrder2, and discount3 from minimumOrder2 upward.
     */
    public double discount1;
    public double discount2;
    public double discount3;
    public boolean isDealer;
    /**
     * Exclusive upper bound of the discount1 band and lower bound of the discount2 band; 0
     * disables the discount1 band.
     */
    public int minimumOrder1;
    /**
     * End of the discount2 band and start of the open-ended discount3 band; 0 disables both bands.
     */
    public int minimumOrder2;


    public boolean isDealer() {
        return isDealer;
    }

    public void setDealer(boolean dealer) {
        isDealer = dealer;
    }

    public int getCartID() {
        return CartID;
    }

    public void setCartID(int cartID) {
        CartID = cartID;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public int getWidthUnit() {
        return WidthUnit;
    }

    public void setWidthUnit(int widthUnit) {
        WidthUnit = widthUnit;
    }

    public double getLength() {
        return Length;
    }

    public void setLength(double length) {
        Length = length;
    }

    public int getLengthUnit() {
        return LengthUnit;
    }

    public void setLengthUnit(int lengthUnit) {
        LengthUnit = lengthUnit;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getCost() {
        return Cost;
    }

    public void setCost(double cost) {
        Cost = cost;
    }

    public double getQuantity() {
        return Quantity;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public double getDesignCost() {
        return DesignCost;
    }

    public void setDesignCost(double designCost) {
        DesignCost = designCost;
    }

    public double getLabourCost() {
        return LabourCost;
    }

    public void setLabourCost(double labourCost) {
        LabourCost = labourCost;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getUnitID() {
        return UnitID;
    }

    public void setUnitID(int unitID) {
        UnitID = unitID;
    }

    public int getMinimumOrder() {
        return MinimumOrder;
    }

    public void setMinimumOrder(int minimumOrder) {
        MinimumOrder = minimumOrder;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAndroidPrice() {
        return androidPrice;
    }

    public void setAndroidPrice(double androidPrice) {
        this.androidPrice = androidPrice;
    }

    public double getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(double dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount1() {
        return discount1;
    }

    public void setDiscount1(double discount1) {
        this.discount1 = discount1;
    }

    public double getDiscount2() {
        return discount2;
    }

    public void setDiscount2(double discount2) {
        this.discount2 = discount2;
    }

    public double getDiscount3() {
        return discount3;
    }

    public void setDiscount3(double discount3) {
        this.discount3 = discount3;
    }

    public double getExtraCost() {
        return extraCost;
    }

    public void setExtraCost(double extraCost) {
        this.extraCost = extraCost;
    }

    public int getMinimumOrder1() {
        return minimumOrder1;
    }

    public void setMinimumOrder1(int minimumOrder1) {
        this.minimumOrder1 = minimumOrder1;
    }

    public int getMinimumOrder2() {
        return minimumOrder2;
    }

    public void setMinimumOrder2(int minimumOrder2) {
        this.minimumOrder2 = minimumOrder2;
    }
}
