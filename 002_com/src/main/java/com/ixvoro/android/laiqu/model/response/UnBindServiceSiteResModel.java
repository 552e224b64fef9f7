package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * 已绑定服务站列表 return model
 */
public class UnBindServiceSiteResModel implements Serializable {
    /**
     * 绑定时间
     */
    public long bindTime;
    /**
     * 服务站名称
     */
    public String serviceSiteName;
    /**
     * 服务站编号
     */
    public String serviceSiteCode;
    /**
     * 快递公司编号
     */
    public String serviceProvideCode;
    /**
     * 0：不是管理员,1：是管理员
     */
    public int isAdmin;
    //其它字段
    /**
     * 是否选中
     */
    @JsonIgnore
    public boolean isSelect = false;
    /**
     * 上一个站点id
     */
    @JsonIgnore
    public String prevSiteCode;
    /**
     * 上一个站点名字
     */
    @JsonIgnore
    public String prevSiteName;
    /**
     * 货区id
     */
    @JsonIgnore
    public String dispatchAreaCode;

}
