/*
 * Employee binding request carrying key, password, site code, a version marker and an auth type as
 * plain public fields.
 */
package com.ixvoro.android.laiqu.model.request;

public class BindEmployeeReqModel {
    public String key;
    public String employeeCode;
    public String password;
    /**
     * 版本标记，1:标准版 , 2:安全增强版
     */
    public int versionCode;
    public String siteCode;
    public String validataKey;
    public int employeeAuthType;
}
