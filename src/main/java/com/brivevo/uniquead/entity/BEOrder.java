/*
 * Holds an order's header: a long ID, an order number string, the user name and the order date as
 * text.
 */
package com.brivevo.uniquead.entity;

public class BEOrder {

    public long OrderID;
    public String OrderNumber;
    public String UserName;
    /**
     * The date is kept as a plain string, so any comparison between orders is textual unless a
     * caller parses it.
     */
    public String OrderDate;

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
