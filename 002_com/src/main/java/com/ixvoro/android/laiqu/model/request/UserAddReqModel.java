/*
 * Request fields for adding a user with a mobile number, nickname and an SMS code check.
 */
package com.ixvoro.android.laiqu.model.request;

public class UserAddReqModel {

    //请求验证码接口返回的Key
    public String validateKey;
    //短信验证码
    public String password;
    //手机号码
    public String mobile;
    //昵称
    public  String nickName;

}
