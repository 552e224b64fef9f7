/*
 * Holds one problem-parcel record as a greenDAO entity: a flat set of public fields with matching
 * getters and setters, and no logic or checks of its own. greenDAO turns the annotated class into
 * a table and reads and writes each column through these accessors, so every persisted field needs
 * both a getter and a setter. Nothing is validated here, so any field may be null or zero when the
 * record is saved. The id stays null until the row is inserted, and the database assigns it at
 * that point.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 问题件
 */
@Entity
public class BillProblem {

    /**
     * A Long rather than a long, so that null can mean "not stored yet". With autoincrement, a
     * null id lets the database pick the key on insert, and that key is then written back into
     * this field.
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
     * status, errorCode, createTime and cId are primitives and cannot hold null, so an unset
     * record saves 0 for them. Code that reads 0 as a real status or error code must allow for
     * this.
     */
    public int status;
    public int errorCode;
    public String errorMsg;
    /**
     * Stored as a plain long. Nothing in this class fixes its unit or fills it automatically, so
     * the caller must set it before insert or it stays 0.
     */
    public long createTime;
    public String codeRule;
    public String problemType;
    public String problemTypeId;
    public String problemDescription;
    public String photoPath;
    public int cId;
    public String imgName;
    public String customerId;
    /**
     * A primitive boolean that defaults to false. greenDAO stores booleans as the integers 1 and
     * 0, as CodeRuleDao does for isSelect.
     */
    public boolean hasFullPhone;

    /**
     * The no-argument constructor lets the persistence layer create an empty instance and then
     * fill it from a cursor row through the setters, so it must remain.
     */
    public BillProblem() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setting a non-null id before insert makes the insert use that exact key instead of letting
     * the database assign one.
     */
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

    public String getProblemType() {
        return this.problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemTypeId() {
        return this.problemTypeId;
    }

    public void setProblemTypeId(String problemTypeId) {
        this.problemTypeId = problemTypeId;
    }

    public String getProblemDescription() {
        return this.problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getCId() {
        return this.cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public String getImgName() {
        return this.imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Named getHasFullPhone rather than isHasFullPhone. The DAO layer calls accessors by their
     * exact names, as CodeRuleDao does with getIsSelect, so renaming this one breaks the column
     * binding.
     */
    public boolean getHasFullPhone() {
        return this.hasFullPhone;
    }

    public void setHasFullPhone(boolean hasFullPhone) {
        this.hasFullPhone = hasFullPhone;
    }
}
