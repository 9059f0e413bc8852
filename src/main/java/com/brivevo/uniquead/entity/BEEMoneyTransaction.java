/*
 * Records one transaction as four strings: date, amount, customer name and contact number.
 */
package com.brivevo.uniquead.entity;

public class BEEMoneyTransaction {
    private String TransactionDate;
    /**
     * Amount and TransactionDate are stored as text, so sums or date ordering need parsing first.
     */
    private String Amount;
    private String CustomerName;
    private String ContactNumber;

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }
}
