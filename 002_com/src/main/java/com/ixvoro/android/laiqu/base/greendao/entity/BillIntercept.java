/*
 * Holds one interception record as a greenDAO entity: BillInterceptDao binds and reads its six
 * fields in a fixed column order, and its id stays null until an insert assigns the row id.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 包裹拦截标签（入库扫描时服务端返回的拦截信息）
 */
@Entity
public class BillIntercept {

    /**
     * Null marks a row not yet stored; BillInterceptDao.updateKeyAfterInsert sets it after the
     * insert.
     */
    @Id(autoincrement = true)
    public Long id;
    public String billCode;
    public String expressCode;
    public String interceptType;
    public String interceptName;
    public String description;

    /**
     * BillInterceptDao.readEntity uses this constructor, then fills each field from a row.
     */
    public BillIntercept() {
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

    public String getInterceptType() {
        return this.interceptType;
    }

    public void setInterceptType(String interceptType) {
        this.interceptType = interceptType;
    }

    public String getInterceptName() {
        return this.interceptName;
    }

    public void setInterceptName(String interceptName) {
        this.interceptName = interceptName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
