/*
 * Holds app-wide constants: two server addresses, a switch between private and public, and string
 * keys. Nothing in this class reads any of them, so what each one selects or tags depends entirely
 * on the code that uses it.
 */
package com.brivevo.uniquead.utils;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : Globals
 */

public class Globals {
    // Private 192.168.10.250
    public static final String IP_ADDRESS = "203.0.113.10";
    public static final String PRIVATE_IP_ADDRESS = "192.168.10.250";
    public static final String PUBLIC_IP_ADDRESS = "203.0.113.10";

    /**
     * Not final, so any code can change it at run time, and every later reader sees the new value.
     */
    public static boolean IS_PRIVATE= true;

    /**
     * Each key below holds its own name as its value, so two keys stay distinct as long as their
     * names differ.
     */
    public static final String PARENT_CATEGORY_ID= "PARENT_CATEGORY_ID";
    public static final String CATEGORY_ID= "CATEGORY_ID";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String ITEM_ID = "ITEM_ID";
    public static final String QUOTATION_ID = "QUOTATION_ID";
    public static final String PHONE_NO= "PHONE_NO";
    public static final String IS_RESET_PASSWORD= "IS_RESET_PASSWORD";
    public static final String VERIFICATION_ID= "VERIFICATION_ID";
    public static final String CUSTOMER_ID= "CUSTOMER_ID";
    public static final String RECEIVER_ID= "RECEIVER_ID";
    public static final String RECEIVER_NAME= "RECEIVER_NAME";
    public static final String RECEIVER_PHONE_NO= "RECEIVER_PHONE_NO";
    public static final String AMOUNT= "AMOUNT";
    public static final String TRANSFER_TIME= "TRANSFER_TIME";
    public static final String RECEIVER_BRANCH_CODE= "RECEIVER_BRANCH_CODE";
    public static final String BALANCE= "BALANCE";
}
