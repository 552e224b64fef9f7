/*
 * Request setting the tag ids of one customer; the constructor stores the caller's list itself, so
 * later changes to that list show in the request.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

import java.util.List;

public class CustomerTagReqModel {

    /**
     * 顾客标签 id
     */
    public List<String> tagIds;

    /**
     * 客户id
     */
    public String customerId;

    public CustomerTagReqModel(String customerId, List<String> tagIds) {
        this.customerId = customerId;
        this.tagIds = tagIds;
    }
}
