/*
 * Wraps a single phone number passed in through the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 判断是否在绑定客户数量内
 */
public class NewCustomerReqModel {
    //手机号
    public String phone;

    public NewCustomerReqModel(String phone) {
        this.phone = phone;
    }
}
