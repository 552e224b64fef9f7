/*
 * Holds whether a phone number belongs to a new customer and whether it is bound to WeChat.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewCustomerResModel {
    public String phone;
    public boolean newCustomer;
    public boolean wxBind;
    /**
     * 淘宝返回使用
     */
    @JsonProperty(value = "c1")
    public String customerId;
}
