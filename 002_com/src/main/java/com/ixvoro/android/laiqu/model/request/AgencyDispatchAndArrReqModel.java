/*
 * Request body of previous-site, dispatch-area and operator codes plus three int switches, each
 * written to JSON under the same name as its field; for arrEnable, 1 means allowed.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AgencyDispatchAndArrReqModel {

    // 上一站点编号
    @JsonProperty(value = "prevSiteCode")
    public String prevSiteCode;
    // 上一站点名称
    @JsonProperty(value = "prevSiteName")
    public String prevSiteName;
    // 派件区域编号
    @JsonProperty(value = "dispatchAreaCode")
    public String dispatchAreaCode;
    @JsonProperty(value = "dispEnable")
    public int dispEnable;
    // 代站到件是否可以收件 1，可以
    @JsonProperty(value = "arrEnable")
    public int arrEnable;
    @JsonProperty(value = "overrideEnable")
    public int overrideEnable;
    // 操作人编码
    @JsonProperty(value = "employeeCode")
    public String employeeCode;
}
