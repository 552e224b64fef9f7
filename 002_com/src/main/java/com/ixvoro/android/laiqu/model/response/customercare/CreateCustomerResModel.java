/*
 * Holds the id the server returns after creating a customer.
 */
package com.ixvoro.android.laiqu.model.response.customercare;

public class CreateCustomerResModel {
    public String customerId;
}
