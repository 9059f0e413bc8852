/*
 * Carries the signed-in customer's details between screens and the stored preferences. Every field
 * is static while the accessors are instance methods, so writing through any Session object
 * changes the values that every other Session object returns. UserSessionManager.getSessionDetails
 * builds a new Session to return stored data, and in doing so it overwrites these shared values.
 * employeeID is the only field that UserSessionManager does not save.
 */
package com.brivevo.uniquead.utils;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : Session
 */
public class Session {
    /**
     * Static despite the instance accessors, so there is one copy per process, shared by every
     * Session object.
     */
    private static int customerID;
    /**
     * UserSessionManager does not store this one, so it lives only in memory and resets to 0 when
     * the process restarts.
     */
    private static int employeeID;
    private static String customerName;
    private static String contactNumber;
    private static String invitationCode;
    private static boolean isDealer;
    private static String password;
    private static String branchCode;

    public int getCustomerID() {
        return customerID;
    }

    public void setCustomerID(int customerID) {
        // this.customerID resolves to the static field, so the write is visible through every
        // instance, not just this one.
        this.customerID = customerID;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public boolean getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(boolean isDealer) {
        this.isDealer = isDealer;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
