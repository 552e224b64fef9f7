package com.ixvoro.android.laiqu.model.response;

/**
 * 登陆是否成功return model
 * <p>
 * 服务站state返回说明
 * -1表示服务站已透支， 0表示服务站余额不足，1表示服务站余额已透支
 * 2表示改货运公司没有设置收费模版，并且没有零售调过
 * 3表示已经进行过零售售卖，并且服务站余额不足
 * 同步状态码说明
 * 0第一次登陆  1表示非第一次登陆(短信站在运维过提示同步)
 */
public class SiteLoginResModel {
    /**
     * 服务站状态：<br>
     * -1表示服务站已透支<br>
     * 0表示服务站余额不足<br>
     * 1表示服务站余额已透支<br>
     * 2表示改货运公司没有设置收费模版，并且没有零售调过<br>
     * 3表示已经进行过零售售卖，并且服务站余额不足<br>
     */
    public int state;
    //锁定天数
    public int lockedDays;
    //锁定原因
    public String lockedReason;
    //接入状态：0第一次登陆  1表示非第一次登陆 其它为异常,非第一次登陆直接到登陆界面
    public String statusCode;
    /**
     * 是否设置为关注
     */
    public int isFocus;
    /**
     * statusCode above is a String, so compare it with "0" or "1", not with ints.
     */
    public int isAdmin;
    /**
     * Nested site details, null when the response omits them.
     */
    public ServiceSiteInfo serviceSiteInfo;

    /**
     * 服务站信息
     */
    public static class ServiceSiteInfo {
        public String serviceSiteCode;
        public String serviceSiteName;
        public String serviceProvideCode;
        public String serviceProviderName;
        public String toCheckServiceSiteName;
        public String toCheckServiceSiteAddress;

        /**
         * The address arrives split into province, city, county and street.
         */
        public String province;
        public String city;
        public String county;
        public String address;
        public String phone;
    }
}
