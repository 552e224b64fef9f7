/*
 * Request pairing a staff id and a code with an int status, all three set together by the full
 * constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class AuthUpdateReqModel {

    public AuthUpdateReqModel() {
    }

    public AuthUpdateReqModel(String staffId, String code, int status) {
        this.staffId = staffId;
        this.code = code;
        this.status = status;
    }

    public String staffId;
    public String code;
    public int status;
}
