/*
 * Request carrying one staff id, set through the constructor or assigned later.
 */
package com.ixvoro.android.laiqu.model.request;

public class AuthListReqModel {

    public AuthListReqModel() {
    }

    public AuthListReqModel(String staffId) {
        this.staffId = staffId;
    }

    public String staffId;
}
