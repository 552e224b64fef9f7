/*
 * Holds one intercepted bill from a sync response. It can turn itself into the local
 * CustomBillIntercept entity.
 */
package com.ixvoro.android.laiqu.model.response.customintercept;

import com.ixvoro.android.laiqu.base.greendao.entity.CustomBillIntercept;

import java.util.List;

public class CusIntcptBillItemResModel {
    public String billCode;
    public String expressCode;
    public String expressName;
    public long createTime;
    public int status;
    public List<String> interceptList;

    /**
     * Copies only bill code, courier code, courier name and creation time. The status and
     * interceptList fields are not carried into the entity.
     */
    public CustomBillIntercept trans2CustomBillIntercept() {
        CustomBillIntercept c = new CustomBillIntercept();
        c.billCode = billCode;
        c.expressCode = expressCode;
        c.expressName = expressName;
        c.createTime = createTime;
        return c;
    }
}
