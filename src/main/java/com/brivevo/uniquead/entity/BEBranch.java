package com.brivevo.uniquead.entity;

/**
 * A branch pairing a numeric ID with its display name.
 */
public class BEBranch {

    private int BranchID;
    private String BranchName;

    public int getBranchID() {
        return BranchID;
    }

    public void setBranchID(int branchID) {
        BranchID = branchID;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }
}
