/*
 * Holds one order number, assigned directly because no constructor is declared.
 */
package com.ixvoro.android.laiqu.model.request;

public class OrderStatusRequest {
    /**
     * 订单编号
     */
    public String orderNumber;
}
