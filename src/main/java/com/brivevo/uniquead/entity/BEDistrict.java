package com.brivevo.uniquead.entity;

/**
 * A district pairing a numeric ID with its display name.
 */
public class BEDistrict {

    private int DistrictID;
    private String DistrictName;

    public int getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }
}
