/*
 * Pairs a staff id with a password; both come from the only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 修改员工密码
 */
public class ResetStaffPwdReqModel {

    public String staffId;
    public String password;

    public ResetStaffPwdReqModel(String staffId, String password) {
        this.staffId = staffId;
        this.password = password;
    }
}
