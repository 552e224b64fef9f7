/*
 * Request carrying one staff id, set by the constructor or left null.
 */
package com.ixvoro.android.laiqu.model.request;

public class DeleteStaffReqModel {

    public DeleteStaffReqModel() {
    }

    public DeleteStaffReqModel(String staffId) {
        this.staffId = staffId;
    }

    public String staffId;
}
