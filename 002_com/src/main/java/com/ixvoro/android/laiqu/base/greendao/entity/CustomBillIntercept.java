/*
 * Holds one user-defined interception entry for a bill code as a greenDAO entity, which
 * CustomBillInterceptDao stores in CUSTOM_BILL_INTERCEPT. It has only data and accessors; the DAO
 * creates it through the no-argument constructor and fills it through the setters.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 自定义拦截运单
 */
@Entity
public class CustomBillIntercept {

    @Id(autoincrement = true)
    public Long id;
    public String billCode;
    public String expressCode;
    public String expressName;
    /**
     * A primitive long, so it must be set before insert or it is saved as 0. The table has no
     * unique constraint, so two entries may share a billCode.
     */
    public long createTime;

    public CustomBillIntercept() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getExpressCode() {
        return this.expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return this.expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
