/*
 * Request carrying a user name, a password and a service provider code.
 */
package com.ixvoro.android.laiqu.model.request;

public class BindTwinkleReqModel {
    public String userName;
    public String password;
    public String serviceProviderCode;

}
