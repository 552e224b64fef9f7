/*
 * Wraps one app user id given to the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class StaffIsDelReqModel {
    /**
     * 用户ID
     */
    public String appUserId;

    public StaffIsDelReqModel(String appUserId) {
        this.appUserId = appUserId;
    }
}
