/*
 * Login result with a token, a user id, a device validation flag and the service sites the user
 * can use.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class LoginResModel{

    public String token;
    public String userId;

    public int isValidatedDevice; //是否启用短信异常验证，1-启用，0-未启用
    public List<LoginServiceSite> serviceSites;

    /**
     * One service site with its state, lock reason, site and provider codes, name and an int admin
     * flag.
     */
    public static class LoginServiceSite{

        public int state; //状态，1-正常 0-欠费锁 3-到期锁
        public String lockedReason; //锁定原因，由后台返回
        public String serviceSiteCode; //服务网点
        public String serviceProvideCode; //服务商
        public String serviceSiteName; //服务站名称
        public int isAdmin; //是否是管理员账号
    }
}
