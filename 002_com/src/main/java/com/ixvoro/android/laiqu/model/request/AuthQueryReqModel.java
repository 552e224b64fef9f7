/*
 * Request carrying a single code, given at construction.
 */
package com.ixvoro.android.laiqu.model.request;

public class AuthQueryReqModel {

    public AuthQueryReqModel(String code) {
        this.code = code;
    }

    public String code;
}
