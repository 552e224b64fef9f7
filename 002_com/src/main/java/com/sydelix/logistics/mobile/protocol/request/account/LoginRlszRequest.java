/*
 * Request to loginRlsz.do that sends the rlsz user's id, code, site code, name and mobile, plus an
 * isBindRequest flag. Its reply, LoginRlszResponse, returns a User and two machine codes. Every
 * field is a String except the flag, and check accepts any values, including all-null ones.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LoginRlszResponse;

public class LoginRlszRequest extends BestRequest<LoginRlszResponse> {

    private String rlszUserId;

    private String rlszUserCode;

    private String rlszUserSiteCode;

    private String rlszUserName;

    private String rlszUserMobile;

    /**
     * This is a boxed Boolean, so besides true and false it stays null when the caller never sets
     * it. getIsBindRequest then returns null, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    private Boolean isBindRequest;

    @Override
    public Class<LoginRlszResponse> getResponseClass() {
        return LoginRlszResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "loginRlsz.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public String getRlszUserId() {
        return rlszUserId;
    }

    public void setRlszUserId(String rlszUserId) {
        this.rlszUserId = rlszUserId;
    }

    public String getRlszUserCode() {
        return rlszUserCode;
    }

    public void setRlszUserCode(String rlszUserCode) {
        this.rlszUserCode = rlszUserCode;
    }

    public String getRlszUserSiteCode() {
        return rlszUserSiteCode;
    }

    public void setRlszUserSiteCode(String rlszUserSiteCode) {
        this.rlszUserSiteCode = rlszUserSiteCode;
    }

    public String getRlszUserName() {
        return rlszUserName;
    }

    public void setRlszUserName(String rlszUserName) {
        this.rlszUserName = rlszUserName;
    }

    public String getRlszUserMobile() {
        return rlszUserMobile;
    }

    public void setRlszUserMobile(String rlszUserMobile) {
        this.rlszUserMobile = rlszUserMobile;
    }

    public Boolean getIsBindRequest() {
        return isBindRequest;
    }

    public void setIsBindRequest(Boolean isBindRequest) {
        this.isBindRequest = isBindRequest;
    }
}
