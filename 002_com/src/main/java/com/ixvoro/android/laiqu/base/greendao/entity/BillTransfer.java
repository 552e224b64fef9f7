/*
 * Pairs a parcel's current shelf fields with new-shelf fields as a greenDAO entity, together with
 * bill, receiver and timing data. It carries no logic: the persistence layer builds it through the
 * no-argument constructor and moves each field through its getter and setter. The id is null until
 * the row is inserted, and the database then assigns it.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 移库运单
 */
@Entity
public class BillTransfer {

    /**
     * Left null before insert so the autoincrement key is chosen by the database. A non-null value
     * makes the insert use that exact key.
     */
    @Id(autoincrement = true)
    public Long id;
    public String userId;
    public String siteCode;
    public String billCode;
    public String expressCode;
    public String expressName;
    /**
     * Unlike status in BillProblem, this is a String. It is therefore stored as nullable text and
     * compared as text, not as a number.
     */
    public String statusCode;
    public String receiverName;
    public String receiverPhone;
    public String shelfName;
    /**
     * The current number field is named shelfNumber, while its counterpart is newShelfNum. Because
     * the names do not line up, code that copies between the two pairs must match them by hand.
     */
    public String shelfNumber;
    public String newShelfName;
    public String newShelfNum;
    /**
     * instorageTime and createTime are primitive longs, so an unset value is saved as 0 rather
     * than null. Nothing here fills them automatically.
     */
    public long instorageTime;
    public String customerId;
    public long createTime;
    /**
     * Defaults to false, and greenDAO stores it as the integer 1 or 0.
     */
    public boolean hasFullPhone;

    /**
     * The persistence layer needs this no-argument constructor to create an instance before
     * filling it from a row.
     */
    public BillTransfer() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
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

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return this.receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getShelfName() {
        return this.shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getShelfNumber() {
        return this.shelfNumber;
    }

    public void setShelfNumber(String shelfNumber) {
        this.shelfNumber = shelfNumber;
    }

    public String getNewShelfName() {
        return this.newShelfName;
    }

    public void setNewShelfName(String newShelfName) {
        this.newShelfName = newShelfName;
    }

    public String getNewShelfNum() {
        return this.newShelfNum;
    }

    public void setNewShelfNum(String newShelfNum) {
        this.newShelfNum = newShelfNum;
    }

    public long getInstorageTime() {
        return this.instorageTime;
    }

    public void setInstorageTime(long instorageTime) {
        this.instorageTime = instorageTime;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getHasFullPhone() {
        return this.hasFullPhone;
    }

    public void setHasFullPhone(boolean hasFullPhone) {
        this.hasFullPhone = hasFullPhone;
    }
}
