/*
 * Pairs a customer group ID with its display name, both set and read through plain accessors.
 */
package com.brivevo.uniquead.entity;

public class BEGroup {

    private int CustomerGroupID;
    private String GroupName;

    public int getCustomerGroupID() {
        return CustomerGroupID;
    }

    public void setCustomerGroupID(int customerGroupID) {
        CustomerGroupID = customerGroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
}
