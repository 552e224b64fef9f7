/*
 * A plain mutable holder of a user id, a token and a LaiquUserProfile. Nothing is checked: each
 * field stays null until its setter runs, and the setters accept null.
 */
package com.sydelix.mobile.module.bean;

/**
 * The host app's user stored for the module (preference
 * "com.sydelix.mobile.module.ui.laiQuUseridAndTokenStr", as JSON).
 */
public class LaiQuUseridAndToken {

    private String laiQuUserId;

    private String laiQuToken;

    private LaiquUserProfile laiquUserProfile;

    public String getLaiQuUserId() {
        return laiQuUserId;
    }

    public String getLaiQuToken() {
        return laiQuToken;
    }

    public LaiquUserProfile getLaiquUserProfile() {
        return laiquUserProfile;
    }

    public void setLaiQuUserId(String laiQuUserId) {
        this.laiQuUserId = laiQuUserId;
    }

    public void setLaiQuToken(String laiQuToken) {
        this.laiQuToken = laiQuToken;
    }

    public void setLaiquUserProfile(LaiquUserProfile laiquUserProfile) {
        this.laiquUserProfile = laiquUserProfile;
    }
}
