/*
 * Serializable holder of string fields for a user id, a token, a domain, a user name, a password
 * and a site code. They are read and written only through plain getters and setters, with no
 * validation and no derived values.
 */
package com.sydelix.mobile.module.bean;

import java.io.Serializable;

public class LaiquUserProfile implements Serializable {

    /**
     * The serial version is fixed so that instances serialized earlier still deserialize. Changing
     * it makes those stored forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3196296151816054421L;
    private String laiQuUserId;
    private String laiQuToken;
    private String spDomain;
    private String spUserName;
    private String spPassword;
    private String serviceSiteCode;

    public String getLaiQuUserId() {
        return laiQuUserId;
    }

    public void setLaiQuUserId(String laiQuUserId) {
        this.laiQuUserId = laiQuUserId;
    }

    public String getLaiQuToken() {
        return laiQuToken;
    }

    public void setLaiQuToken(String laiQuToken) {
        this.laiQuToken = laiQuToken;
    }

    public String getSpDomain() {
        return spDomain;
    }

    public void setSpDomain(String spDomain) {
        this.spDomain = spDomain;
    }

    public String getSpUserName() {
        return spUserName;
    }

    public void setSpUserName(String spUserName) {
        this.spUserName = spUserName;
    }

    public String getSpPassword() {
        return spPassword;
    }

    public void setSpPassword(String spPassword) {
        this.spPassword = spPassword;
    }

    public String getServiceSiteCode() {
        return serviceSiteCode;
    }

    public void setServiceSiteCode(String serviceSiteCode) {
        this.serviceSiteCode = serviceSiteCode;
    }

    /**
     * Static accessor that exposes the constant serial version; it does not depend on any
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    
}
