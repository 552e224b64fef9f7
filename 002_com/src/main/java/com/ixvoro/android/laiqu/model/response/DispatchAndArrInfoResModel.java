/*
 * Site, previous site, employee, dispatch area and several integer status values for dispatch and
 * arrival, each mapped from a JSON key equal to its field name. It implements Serializable, so an
 * instance can be put into an Android Bundle or Intent extra.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DispatchAndArrInfoResModel implements Serializable {

    @JsonProperty(value = "siteCode")
    public String siteCode;
    @JsonProperty(value = "siteName")
    public String siteName;
    @JsonProperty(value = "prevSiteCode")
    public String prevSiteCode;
    @JsonProperty(value = "prevSiteName")
    public String prevSiteName;
    @JsonProperty(value = "employeeName")
    public String employeeName;
    @JsonProperty(value = "employeeCode")
    public String employeeCode;
    /**
     * A primitive long, so a missing key leaves it at 0.
     */
    @JsonProperty(value = "dispatchOrSendManId")
    public long dispatchOrSendManId;
    @JsonProperty(value = "dispatchAreaCode")
    public String dispatchAreaCode;
    /**
     * The four int statuses read as 0 when their keys are missing, which looks the same as a real
     * 0.
     */
    @JsonProperty(value = "agencyDispatchStatus")
    public int agencyDispatchStatus;
    @JsonProperty(value = "agencyArrivalStatus")
    public int agencyArrivalStatus;
    @JsonProperty(value = "status")
    public int status;
    @JsonProperty(value = "overrideDispRecordStatus")
    public int overrideDispRecordStatus;
}
