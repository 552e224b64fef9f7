/*
 * Holds the token, user and site identifiers, plus a domain, user name and password, for the
 * loginLaiQu.do call, and binds the reply to LoginLaiQuResponse. All seven fields start as null
 * and are filled through plain setters, with no check before sending.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LoginLaiQuResponse;

public class LoginLaiQuRequest extends BestRequest<LoginLaiQuResponse> {

    @Override
    public Class<LoginLaiQuResponse> getResponseClass() {
        return LoginLaiQuResponse.class;
    }

    private String laiQuToken;

    private String laiQuUserId;

    private String serviceSiteCode;

    private String spDomain;

    private String spUserName;

    private String spPassword;

    /**
     * A Boolean wrapper, so it has three states: true, false, and null when the caller never set
     * it.
     */
    private Boolean isBindRequest;

    public String getServiceSiteCode() {
        return serviceSiteCode;
    }

    public void setServiceSiteCode(String serviceSiteCode) {
        this.serviceSiteCode = serviceSiteCode;
    }

    public String getLaiQuUserId() {
        return laiQuUserId;
    }

    public void setLaiQuUserId(String laiQuUserId) {
        this.laiQuUserId = laiQuUserId;
    }

    public String getLaiQuToken() {
        return laiQuToken;
    }

    public void setLaiQuToken(String laiQuToken) {
        this.laiQuToken = laiQuToken;
    }

    public String getSpDomain() {
        return spDomain;
    }

    public void setSpDomain(String spDomain) {
        this.spDomain = spDomain;
    }

    public String getSpUserName() {
        return spUserName;
    }

    public void setSpUserName(String spUserName) {
        this.spUserName = spUserName;
    }

    public String getSpPassword() {
        return spPassword;
    }

    public void setSpPassword(String spPassword) {
        this.spPassword = spPassword;
    }

    /**
     * The accessors are named getIsBindRequest and setIsBindRequest, so bean tools see the
     * property as "isBindRequest"; renaming the field alone does not change that name.
     */
    public Boolean getIsBindRequest() {
        return isBindRequest;
    }

    public void setIsBindRequest(Boolean bindRequest) {
        isBindRequest = bindRequest;
    }

    /**
     * Nothing is checked, so every field, including the password, may be null when the request is
     * sent.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public String getApiMethodName() {
        return "loginLaiQu.do";
    }

}
