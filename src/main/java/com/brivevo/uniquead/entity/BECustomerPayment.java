/*
 * Holds a single private Description string and has no accessors.
 */
package com.brivevo.uniquead.entity;

public class BECustomerPayment {

    private String Description;

}
