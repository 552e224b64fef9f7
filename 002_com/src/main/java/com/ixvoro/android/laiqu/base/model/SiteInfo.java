/*
 * Describes a service site: its location, contact details, opening hours, coordinates,
 * verification state and flags, filled by Jackson from JSON. The nested check-info class holds the
 * outcome of a check that can report a site with the same name or address.
 */
package com.ixvoro.android.laiqu.base.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SiteInfo {
    public String province;
    public String city;
    public String county;
    public int state;
    @JsonProperty(value = "phone")
    public String phone;
    @JsonProperty(value = "certificateStatus")
    public int certificateStatus;
    /**
     * Starts as the text "0", so an absent key leaves a zero fee rather than null.
     */
    @JsonProperty(value = "totalSaveFee")
    public String totalSaveFee = "0";
    public boolean isReturnHouse;
    public boolean isVip;
    public String serviceProvideCode;
    /**
     * The field is named serviceProviderName but the JSON key is serviceProvideName, and the
     * annotation links the two.
     */
    @JsonProperty(value = "serviceProvideName")
    public String serviceProviderName;
    public String serviceSiteCode;
    public String serviceSiteName;
    public String serviceSiteType;
    public String address;
    public String street;
    //营业开始时间
    public String operateStart;
    //营业结束时间
    public String operateEnd;
    public String locationAddress;
    public String remark;
    public double longitude;
    public double latitude;
    public String lockedReason;
    public ServiceSiteCheckInfo ssCheckInfo;
    // 敏感词
    public String sensitiveWord;
    //是否为白名单用户
    @JsonProperty(value = "isWhiteList")
    public boolean isWhiteList = false;

    /**
     * Declared static, so Jackson can build it without an enclosing SiteInfo instance.
     */
    public static final class ServiceSiteCheckInfo {
        //手机端严格提示
        public boolean isPrompt;

        public int ssCheckState;
        public int ssCheckResult;
        public String checkFailReason;
        /**
         * 重复的营业部名称
         */
        public String checkedServiceSiteName;
        /**
         * 重复的营业部地址
         */
        public String checkedServiceSiteAddress;
    }
}
