/*
 * Holds the reply to a check on whether a mobile number exists. It carries the registration flag,
 * the user code and the services opened under that number.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.model.UserInfo;

import java.util.List;

/**
 * 手机号是否存在 结果返回模型
 */
public class MobileExistResModel {
    /**
     * 是否注册理
     */
    public boolean isRegister = true;
    /**
     * The isRegister default of true stays in place when the response omits the flag.
     */
    public String userCode;
    /**
     * 当前手机号对应做广某个用户是否开通了某项服务 例如衣帽柜
     */
    public List<UserInfo.OpenService> services;
}
