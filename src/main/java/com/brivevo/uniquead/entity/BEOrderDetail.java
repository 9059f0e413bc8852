/*
 * Holds one order line as shown back to a user: the item name, status text, quantity, design and
 * labour charges, and a total.
 */
package com.brivevo.uniquead.entity;

public class BEOrderDetail {

    private String ItemName;
    private String StatusName;
    private double Quantity;
    private double DesignCharges;
    private double LabourCharges;
    /**
     * Stored as given rather than derived from the quantity and charges, so it can disagree with
     * them if set independently.
     */
    private double TotalAmount;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public double getQuantity() {
        return Quantity;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public double getDesignCharges() {
        return DesignCharges;
    }

    public void setDesignCharges(double designCharges) {
        DesignCharges = designCharges;
    }

    public double getLabourCharges() {
        return LabourCharges;
    }

    public void setLabourCharges(double labourCharges) {
        LabourCharges = labourCharges;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }
}
