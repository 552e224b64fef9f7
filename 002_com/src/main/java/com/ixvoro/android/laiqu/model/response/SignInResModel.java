/*
 * Holds one sign-in record: time, points earned, status, day number, and a day string and index.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class SignInResModel {
    /**
     * Stored as a Joda DateTime, so the JSON mapper needs support for that type.
     */
    public DateTime signTime;//签到日期
    public int integration;//今天已获得的积分
    public int status;//是否签到

    /**
     * Filled from the JSON key "day".
     */
    @JsonProperty(value = "day")
    public int signDay;

    public String dayStr;
    public int mIndex;

}
