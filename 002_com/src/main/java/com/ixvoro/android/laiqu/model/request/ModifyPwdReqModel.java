/*
 * Carries the old and the new password together, both supplied through the only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class ModifyPwdReqModel {
    public String oldPwd;
    public String newPwd;

    public ModifyPwdReqModel(String oldPwd, String newPwd) {
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }
}
