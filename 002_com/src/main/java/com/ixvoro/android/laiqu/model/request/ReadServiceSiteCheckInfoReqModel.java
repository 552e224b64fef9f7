package com.ixvoro.android.laiqu.model.request;

/**
 * 波次扫描自检
 */
public class ReadServiceSiteCheckInfoReqModel {
    //服务商代码
    public String serviceProvideCode;
    //驿站代码
    public String serviceSiteCode;
    //是否已读
    public boolean isRead;
}
