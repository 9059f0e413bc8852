/*
 * Tracks the status of one item within an order. It is keyed by a long order-detail ID and carries
 * the order number, item name, status text and quantity.
 */
package com.brivevo.uniquead.entity;

public class BEOrderStatus {

    /**
     * A long rather than an int, unlike the int IDs used in the cart and category classes.
     */
    private long OrderDetailID;
    private String OrderNumber;
    private String ItemName;
    private String StatusName;
    private double Quantity;

    public long getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(long orderDetailID) {
        OrderDetailID = orderDetailID;
    }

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

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
