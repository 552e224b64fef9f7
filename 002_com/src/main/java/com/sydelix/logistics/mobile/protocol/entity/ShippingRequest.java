/*
 * Serializable bean describing one shipping request: order identifiers, sender and receiver
 * contact and location fields, carrier and item details, timestamps, a ShippingStatus and a
 * selection flag. Every accessor is a plain read or write with no validation and no copying, so
 * reference fields stay null until set and primitives start at 0 or false. The Date getters return
 * the stored instances themselves, so a caller that changes a returned Date changes this request
 * as well.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import com.sydelix.logistics.mobile.protocol.enume.ShippingStatus;
import java.io.Serializable;
import java.util.Date;

public class ShippingRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null tells an unset id apart from any real value.
     */
    private Long id;

    /**
     * orderId and mailNo are free Strings, independent of id; nothing here checks their format or
     * links them.
     */
    private String orderId;

    private String mailNo;

    private String machineCode;

    private String orderSource;

    /**
     * Sender fields: name, phone, province, city, area and street address are kept apart as
     * separate Strings, and nothing here joins or checks them.
     */
    private String senderMan;

    private String senderManPhone;

    private String senderProvince;

    private String senderCity;

    private String senderArea;

    private String senderManAddress;

    /**
     * Receiver fields mirror the sender fields one for one.
     */
    private String receiverMan;

    private String receiverManPhone;

    private String receiverProvince;

    private String receiverCity;

    private String receiverArea;

    private String receiverManAddress;

    private String logisticsProviderCode;

    private String udf3;

    private String udf5;

    private String udf8;

    private String itemName;

    /**
     * Primitive int, so it reads 0 until set and an unset type can't be told apart from a type of
     * 0.
     */
    private int expressType;

    /**
     * Boxed Double that may be null; unboxing a null into a double throws NullPointerException, so
     * callers must check for null before doing arithmetic.
     */
    private Double specialMoney;

    private String remark;

    /**
     * createTime and lastUpdateTime are set only through their setters; nothing here stamps or
     * updates them.
     */
    private Date createTime;

    private Date lastUpdateTime;

    /**
     * Null until set; Java serialization writes an enum constant by its name, so renaming a
     * ShippingStatus constant breaks reading older streams.
     */
    private ShippingStatus shippingStatus;

    private String deliveryCode;

    /**
     * Its accessors keep the field's lowercase e right after get and set.
     */
    private String eShippingOrderString;

    private Long userId;

    /**
     * Boxed like userId, so null means the value was never set.
     */
    private Long mainId;

    private String username;

    /**
     * A plain serialized field with no transient marker, so the selection travels with the object
     * when it is serialized.
     */
    private boolean selected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getSenderMan() {
        return senderMan;
    }

    public void setSenderMan(String senderMan) {
        this.senderMan = senderMan;
    }

    public String getSenderManPhone() {
        return senderManPhone;
    }

    public void setSenderManPhone(String senderManPhone) {
        this.senderManPhone = senderManPhone;
    }

    public String getSenderProvince() {
        return senderProvince;
    }

    public void setSenderProvince(String senderProvince) {
        this.senderProvince = senderProvince;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public String getSenderManAddress() {
        return senderManAddress;
    }

    public void setSenderManAddress(String senderManAddress) {
        this.senderManAddress = senderManAddress;
    }

    public String getReceiverMan() {
        return receiverMan;
    }

    public void setReceiverMan(String receiverMan) {
        this.receiverMan = receiverMan;
    }

    public String getReceiverManPhone() {
        return receiverManPhone;
    }

    public void setReceiverManPhone(String receiverManPhone) {
        this.receiverManPhone = receiverManPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverManAddress() {
        return receiverManAddress;
    }

    public void setReceiverManAddress(String receiverManAddress) {
        this.receiverManAddress = receiverManAddress;
    }

    public String getLogisticsProviderCode() {
        return logisticsProviderCode;
    }

    public void setLogisticsProviderCode(String logisticsProviderCode) {
        this.logisticsProviderCode = logisticsProviderCode;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getUdf8() {
        return udf8;
    }

    public void setUdf8(String udf8) {
        this.udf8 = udf8;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getExpressType() {
        return expressType;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public Double getSpecialMoney() {
        return specialMoney;
    }

    public void setSpecialMoney(Double specialMoney) {
        this.specialMoney = specialMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        // Hands out the stored Date instance, not a copy.
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        // Stores the caller's Date reference, so later changes the caller makes to it show up
        // here.
        this.createTime = createTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public ShippingStatus getShippingStatus() {
        // May return null when no status has been set.
        return shippingStatus;
    }

    public void setShippingStatus(ShippingStatus shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String geteShippingOrderString() {
        return eShippingOrderString;
    }

    public void seteShippingOrderString(String eShippingOrderString) {
        this.eShippingOrderString = eShippingOrderString;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Only flips the flag; nothing else in this class reads it.
        this.selected = selected;
    }
}
