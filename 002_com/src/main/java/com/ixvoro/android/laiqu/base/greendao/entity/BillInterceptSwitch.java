/*
 * Holds an int status for one pair of express code and bill tag code as a greenDAO entity, stored
 * by BillInterceptSwitchDao.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 入库通知开关（快递公司 + 运单标签）
 */
@Entity
public class BillInterceptSwitch {

    @Id(autoincrement = true)
    public Long id;
    public String expressCode;
    public String billTagCode;
    /**
     * A primitive, so it is 0 when not set and never null; the table column is NOT NULL to match.
     */
    public int status;

    public BillInterceptSwitch() {
    }

    /**
     * Leaves id null, so inserting the new object takes its key from the database.
     */
    public BillInterceptSwitch(String expressCode, String billTagCode, int status) {
        this.expressCode = expressCode;
        this.billTagCode = billTagCode;
        this.status = status;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExpressCode() {
        return this.expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getBillTagCode() {
        return this.billTagCode;
    }

    public void setBillTagCode(String billTagCode) {
        this.billTagCode = billTagCode;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
