/*
 * Response giving the maximum number of service sites and the list of bound sites, reusing
 * UserInfo.OpenService for each entry.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BindSiteResModel{

    @JsonProperty(value = "serviceSiteMax")
    public int serviceSiteMax;
    @JsonProperty(value = "bindList")
    public List<UserInfo.OpenService> bindList; //转换UserInfo里面云仓对象

}
