/*
 * A serializable value object for one order to print: its id, its special business type code, an
 * optional amount and the sender's name, phone and address. Being Serializable, it can be passed
 * in an Intent or Bundle. The fixed serialVersionUID keeps passed forms matching as long as the
 * fields stay compatible.
 */
package com.sydelix.mobile.module.bluetoothlibrary.bean;

import java.io.Serializable;

/**
 * One order to print on the Bluetooth printer.
 */
public class HPRTBlueTooth implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;

    /**
     * A code of ExpressTypeEnum; it stays 0, the normal type, when never set.
     */
    private int expressType;

    /**
     * Boxed so that "no amount" (null) differs from an amount of zero.
     */
    private Double specialMoney;

    private String senderMan;

    private String senderManPhone;

    private String senderManAddress;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getSenderManAddress() {
        return senderManAddress;
    }

    public void setSenderManAddress(String senderManAddress) {
        this.senderManAddress = senderManAddress;
    }
}
