/*
 * Pairs a tehsil ID with its name through plain getters and setters, with no checks on either
 * value.
 */
package com.brivevo.uniquead.entity;

public class BETehsil {
    private int tehsilID;
    private String tehsilName;

    public int getTehsilID() {
        return tehsilID;
    }

    public void setTehsilID(int tehsilID) {
        this.tehsilID = tehsilID;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }
}
