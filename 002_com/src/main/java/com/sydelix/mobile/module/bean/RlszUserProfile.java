/*
 * Serializable profile of string fields for several user identifiers, a site code, a machine code,
 * a user name and a phone number. They are exposed through plain getters and setters with no
 * checks.
 */
package com.sydelix.mobile.module.bean;

import java.io.Serializable;

public class RlszUserProfile implements Serializable {

    /**
     * The serial version is fixed at -1. Stored instances deserialize only while this value stays
     * the same; a change makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1L;
    /**
     * Every field starts null and stays null until its setter is called; no field is derived from
     * another.
     */
    private String rlszQ9UserId;
    private String rlszUserId;
    private String rlszUserCode;
    private String rlszUserSiteCode;
    private String machineCode;
    private String rlszUserName; // 用户名称
    private String rlszUserPhone; // 用户电话

    public String getRlszQ9UserId() {
        return rlszQ9UserId;
    }

    public void setRlszQ9UserId(String rlszQ9UserId) {
        this.rlszQ9UserId = rlszQ9UserId;
    }

    public String getRlszUserId() {
        return rlszUserId;
    }

    public void setRlszUserId(String rlszUserId) {
        this.rlszUserId = rlszUserId;
    }

    public String getRlszUserCode() {
        return rlszUserCode;
    }

    public void setRlszUserCode(String rlszUserCode) {
        this.rlszUserCode = rlszUserCode;
    }

    public String getRlszUserSiteCode() {
        return rlszUserSiteCode;
    }

    public void setRlszUserSiteCode(String rlszUserSiteCode) {
        this.rlszUserSiteCode = rlszUserSiteCode;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getRlszUserName() {
        return rlszUserName;
    }

    public void setRlszUserName(String rlszUserName) {
        this.rlszUserName = rlszUserName;
    }

    public String getRlszUserPhone() {
        return rlszUserPhone;
    }

    public void setRlszUserPhone(String rlszUserPhone) {
        this.rlszUserPhone = rlszUserPhone;
    }
}
