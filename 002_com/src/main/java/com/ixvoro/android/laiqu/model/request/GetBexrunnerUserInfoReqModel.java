/*
 * Request carrying a phone number and a password, set together by the two-argument constructor or
 * left null by the empty one.
 */
package com.ixvoro.android.laiqu.model.request;

public class GetBexrunnerUserInfoReqModel {
    public String phoneNum;
    public String password;

    public GetBexrunnerUserInfoReqModel() {
    }

    public GetBexrunnerUserInfoReqModel(String phoneNum, String password) {
        this.phoneNum = phoneNum;
        this.password = password;
    }
}
