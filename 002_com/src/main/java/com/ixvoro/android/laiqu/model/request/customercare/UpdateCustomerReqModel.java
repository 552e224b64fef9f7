/*
 * Request editing one customer: a new name and remark, plus separate lists of tag ids to add and
 * to remove.
 */
package com.ixvoro.android.laiqu.model.request.customercare;

import java.util.List;

public class UpdateCustomerReqModel {
    public String  customerId;
    public String  name;
    /* 需要新增的tagId */
    public List<String> tagIdsAdd;
    /* 需要移除的tagId */
    public List<String> tagIdsDelete;
    /* 更新备注*/
    public String  remark;
}
