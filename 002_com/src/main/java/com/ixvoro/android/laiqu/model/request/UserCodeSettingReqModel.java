/*
 * Request body carrying one user code, taken from the constructor's employee code.
 */
package com.ixvoro.android.laiqu.model.request;

public class UserCodeSettingReqModel {

    public UserCodeSettingReqModel(String employeeCode){
        this.userCode = employeeCode;
    }

    /**
     * 用户编号
     */
    public String userCode;
}
