/*
 * Holds one product or offer record as plain fields. Each field has a setter that stores the value
 * unchanged, and most have a getter that returns it. Nothing checks ranges or nulls: numbers read
 * 0 and strings read null until they are set.
 */
package com.brivevo.uniquead.entity;

/**
 * A product or offer as the server lists it. SalePrice, Discount, ExtraCost and Labour are stored
 * but never read back, so they have setters only.
 */
public class BEProduct {

    /**
     * ItemID and OfferID are separate ints, and this class does not relate them to each other.
     */
    private int ItemID;
    private int OfferID;
    private String ItemName;
    private String DisplayName;
    private String ItemDescription;
    private String ImageName;
    /**
     * Price, AndroidPrice and DealerPrice are independent values; setting one leaves the others
     * untouched.
     */
    private double Price;
    private double SalePrice;
    private double AndroidPrice;
    private double DealerPrice;
    /**
     * UnitName and UnitID are stored separately, and nothing here keeps them consistent.
     */
    private String UnitName;
    private int UnitID;
    private double Discount;
    /**
     * Discount1 to Discount3, MinimumOrder1 and MinimumOrder2 are separate fields with no link
     * between them in this class.
     */
    private double Discount1;
    private double Discount2;
    private double Discount3;
    private double ExtraCost;
    private double DesignCharges;
    private int MinimumOrder;
    private int MinimumOrder1;
    private int MinimumOrder2;
    private double Labour;
    /**
     * Width and Length are whole numbers; their units are held as ints in WidthUnit and LengthUnit
     * rather than as names.
     */
    private int Width;
    private int Length;
    private int WidthUnit;
    private int LengthUnit;

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public int getOfferID() {
        return OfferID;
    }

    public void setOfferID(int offerID) {
        OfferID = offerID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getItemDescription() {
        return ItemDescription;
    }

    public void setItemDescription(String itemDescription) {
        ItemDescription = itemDescription;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getAndroidPrice() {
        return AndroidPrice;
    }

    public void setAndroidPrice(double androidPrice) {
        AndroidPrice = androidPrice;
    }

    public double getDealerPrice() {
        return DealerPrice;
    }

    public void setDealerPrice(double dealerPrice) {
        DealerPrice = dealerPrice;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public int getUnitID() {
        return UnitID;
    }

    public void setUnitID(int unitID) {
        UnitID = unitID;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getDiscount1() {
        return Discount1;
    }

    public void setDiscount1(double discount1) {
        Discount1 = discount1;
    }

    public double getDiscount2() {
        return Discount2;
    }

    public void setDiscount2(double discount2) {
        Discount2 = discount2;
    }

    public double getDiscount3() {
        return Discount3;
    }

    public void setDiscount3(double discount3) {
        Discount3 = discount3;
    }

    public void setExtraCost(double extraCost) {
        ExtraCost = extraCost;
    }

    public double getDesignCharges() {
        return DesignCharges;
    }

    public void setDesignCharges(double designCharges) {
        DesignCharges = designCharges;
    }

    public int getMinimumOrder() {
        return MinimumOrder;
    }

    public void setMinimumOrder(int minimumOrder) {
        MinimumOrder = minimumOrder;
    }

    public int getMinimumOrder1() {
        return MinimumOrder1;
    }

    public void setMinimumOrder1(int minimumOrder1) {
        MinimumOrder1 = minimumOrder1;
    }

    public int getMinimumOrder2() {
        return MinimumOrder2;
    }

    public void setMinimumOrder2(int minimumOrder2) {
        MinimumOrder2 = minimumOrder2;
    }

    public void setLabour(double labour) {
        Labour = labour;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getLength() {
        return Length;
    }

    public void setLength(int length) {
        Length = length;
    }

    public int getWidthUnit() {
        return WidthUnit;
    }

    public void setWidthUnit(int widthUnit) {
        WidthUnit = widthUnit;
    }

    public int getLengthUnit() {
        return LengthUnit;
    }

    public void setLengthUnit(int lengthUnit) {
        LengthUnit = lengthUnit;
    }
}
