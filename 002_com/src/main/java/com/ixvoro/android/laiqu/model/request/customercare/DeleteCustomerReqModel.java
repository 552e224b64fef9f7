/*
 * Request naming the customer to delete by its id.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

public class DeleteCustomerReqModel {
    public String customerId;

    public DeleteCustomerReqModel(String customId) {
        this.customerId = customId;
    }
}
