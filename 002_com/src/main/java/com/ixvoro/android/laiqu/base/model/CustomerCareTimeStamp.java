/*
 * Holds one last-update timestamp for each synced category, and every field starts at 0.
 */
package com.ixvoro.android.laiqu.base.model;

public class CustomerCareTimeStamp {
    //上次更新客服信息的时间
    public long timeStampSysUser = 0;
    public long timeStampCustomer = 0;
    //上次更新包裹标签的时间--本地上次同步的时间
    public long timeStampCustomerTag = 0;
    //上次更新自定义拦截规则的时间
    public long timeStampCustomIntercept = 0;
}
