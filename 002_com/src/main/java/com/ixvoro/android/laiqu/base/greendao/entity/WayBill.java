/*
 * Carries one stored waybill with courier, receiver, shelf, call, draft and batch data, which
 * greenDAO maps to a table through the @Entity annotation. All fields are public, so callers can
 * write them directly as well as through the getters and setters. Fields marked @Transient are
 * skipped by greenDAO: they are never written, and every object returned by a query starts them at
 * null or false, so code that loads a bill must fill them again before they are shown or used.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 入库运单
 */
@Entity
public class WayBill {

    /**
     * Null until the row is inserted, when the database assigns the id.
     */
    @Id(autoincrement = true)
    public Long id;
    public String userId;
    public String siteCode;
    public String billCode;
    public String expressCode;
    public String expressName;
    public String receiverName;
    public String receiverPhone;
    public String shelfName;
    public String shelfNum;
    /**
     * status, errorCode and the other int fields start at 0 on a new object, so 0 is also what an
     * unset value looks like after it is saved and loaded again.
     */
    public int status;
    public int errorCode;
    public String errorMsg;
    /**
     * createTime and batchTime are longs, unlike the call time fields below, which are held as
     * strings.
     */
    public long createTime;
    public String codeRule;
    /**
     * Boolean fields start as false; a bill saved without setting them reads back as false.
     */
    public boolean isNewCustomer;
    public boolean wxBind;
    /**
     * Held as a String rather than a long, so sorting or comparing by it works on text, not on
     * numbers.
     */
    public String beforeCallTime;
    public int beforeCallStatus;
    public int virtualBill;
    /**
     * virtualNumber is text, separate from the int virtualBill above; both are kept as they are
     * given.
     */
    public String virtualNumber;
    public String virtualCallTime;
    public int virtualCallStatus;
    public boolean hasFullPhone;
    public String customerId;
    public boolean phoneFromServer;
    public boolean isDraft;
    public int shelfStartNum;
    public long batchTime;
    /**
     * isEdit is stored in the table, unlike the transient flags below, so its value survives a
     * reload.
     */
    public boolean isEdit;

    /**
     * 快递公司图标，只在界面上显示，不存库
     */
    @Transient
    public String expressLogo;

    /**
     * 手机号是否来自识别，不存库
     */
    @Transient
    public boolean isOcrPhone;

    /**
     * 手机号是否已从服务端取到，不存库
     */
    @Transient
    public boolean isGetPhone;

    /**
     * Leaves every field at its Java default; the transient fields keep those defaults after a
     * load because the database never fills them.
     */
    public WayBill() {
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

    public String getShelfNum() {
        return this.shelfNum;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCodeRule() {
        return this.codeRule;
    }

    public void setCodeRule(String codeRule) {
        this.codeRule = codeRule;
    }

    /**
     * Boolean getters keep the get prefix in front of the field name as written, such as
     * getIsNewCustomer; renaming a field means renaming its accessors in the same way.
     */
    public boolean getIsNewCustomer() {
        return this.isNewCustomer;
    }

    public void setIsNewCustomer(boolean isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public boolean getWxBind() {
        return this.wxBind;
    }

    public void setWxBind(boolean wxBind) {
        this.wxBind = wxBind;
    }

    public String getBeforeCallTime() {
        return this.beforeCallTime;
    }

    public void setBeforeCallTime(String beforeCallTime) {
        this.beforeCallTime = beforeCallTime;
    }

    public int getBeforeCallStatus() {
        return this.beforeCallStatus;
    }

    public void setBeforeCallStatus(int beforeCallStatus) {
        this.beforeCallStatus = beforeCallStatus;
    }

    public int getVirtualBill() {
        return this.virtualBill;
    }

    public void setVirtualBill(int virtualBill) {
        this.virtualBill = virtualBill;
    }

    public String getVirtualNumber() {
        return this.virtualNumber;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }

    public String getVirtualCallTime() {
        return this.virtualCallTime;
    }

    public void setVirtualCallTime(String virtualCallTime) {
        this.virtualCallTime = virtualCallTime;
    }

    public int getVirtualCallStatus() {
        return this.virtualCallStatus;
    }

    public void setVirtualCallStatus(int virtualCallStatus) {
        this.virtualCallStatus = virtualCallStatus;
    }

    public boolean getHasFullPhone() {
        return this.hasFullPhone;
    }

    public void setHasFullPhone(boolean hasFullPhone) {
        this.hasFullPhone = hasFullPhone;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean getPhoneFromServer() {
        return this.phoneFromServer;
    }

    public void setPhoneFromServer(boolean phoneFromServer) {
        this.phoneFromServer = phoneFromServer;
    }

    /**
     * Returns the stored isDraft flag, which starts as false.
     */
    public boolean getIsDraft() {
        return this.isDraft;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public int getShelfStartNum() {
        return this.shelfStartNum;
    }

    public void setShelfStartNum(int shelfStartNum) {
        this.shelfStartNum = shelfStartNum;
    }

    public long getBatchTime() {
        return this.batchTime;
    }

    public void setBatchTime(long batchTime) {
        this.batchTime = batchTime;
    }

    /**
     * Returns the stored isEdit flag; unlike isOcrPhone and isGetPhone, it keeps its value across
     * a reload.
     */
    public boolean getIsEdit() {
        return this.isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
