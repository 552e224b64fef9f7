/*
 * Serializable bean for a print account, with plain accessors that store and return values
 * unchanged. availableCount and expiresTime are Strings, so nothing here parses or compares them
 * as numbers or times. The flags cainiao, pdd and subAccount are primitives that read false until
 * set; the other fields read null until set.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;

public class PrintAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    private String carrierCode;

    private String carrierName;

    private String userName;

    /**
     * Held and serialized like every other field, with no transient marker, so it goes wherever
     * the object is serialized.
     */
    private String password;

    private String availableCount;

    private boolean cainiao;

    private boolean pdd;

    private String taobaoUserNick;

    private String expiresTime;

    private boolean subAccount;

    /**
     * Set independently of subAccount; nothing here ties the name to the flag being true.
     */
    private String subAccountName;

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(String availableCount) {
        this.availableCount = availableCount;
    }

    public boolean isCainiao() {
        return cainiao;
    }

    public void setCainiao(boolean cainiao) {
        this.cainiao = cainiao;
    }

    public boolean isPdd() {
        return pdd;
    }

    public void setPdd(boolean pdd) {
        this.pdd = pdd;
    }

    public String getTaobaoUserNick() {
        return taobaoUserNick;
    }

    public void setTaobaoUserNick(String taobaoUserNick) {
        this.taobaoUserNick = taobaoUserNick;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public boolean isSubAccount() {
        return subAccount;
    }

    public void setSubAccount(boolean subAccount) {
        this.subAccount = subAccount;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }
}
