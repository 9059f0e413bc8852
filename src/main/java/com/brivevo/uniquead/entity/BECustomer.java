package com.brivevo.uniquead.entity;

/**
 * A referred customer as listed to the employee: name, date created and balance, all as text.
 */
public class BECustomer {

    private String CustomerName;
    private String DateCreated;
    private String Balance;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }
}
