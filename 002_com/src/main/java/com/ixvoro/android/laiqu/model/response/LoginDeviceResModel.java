/*
 * One device the account logged in from, with system type and version, device name and id, and the
 * last login time as a long; the sample shows deviceName can be null.
 */
package com.ixvoro.android.laiqu.model.response;

public class LoginDeviceResModel {

    /**
     * systemType : android
     * lastLoginTime : 1589337125596
     * deviceName : null
     * systemVersion : 9
     */

    public String systemType;
    public long lastLoginTime;
    public String deviceName;
    public String systemVersion;
    public String deviceId;

}
