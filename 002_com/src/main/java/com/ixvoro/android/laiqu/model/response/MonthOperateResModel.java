/*
 * Holds one day's parcel operation counts for a month report, plus a rate and an express code.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MonthOperateResModel {
    public String dayStr;
    /**
     * The counters start at 0, so any count the response leaves out reads as zero.
     */
    public int storeCount = 0;
    public int pickupCount = 0;
    public int rejectCount = 0;//退件
    /**
     * Filled from the JSON key waitPickupCount, not from the field's own name.
     */
    @JsonProperty(value = "waitPickupCount")
    public int waitPickCount = 0;//待取件
    public float rate;
    public String expressCode;
}
