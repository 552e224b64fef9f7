/*
 * Site list filter request; either Integer status can be null to leave that filter open.
 */
package com.ixvoro.android.laiqu.model.request;

public class BindFilterSiteListReqModel {
    public long dispatchOrSendManId;
    public Integer agencyDispatchStatus;//0是代发件  1是非代发件空表示查询全部
    public Integer agencyArrivalStatus;//0是代收件  1是非代收件空表示查询全部
}
