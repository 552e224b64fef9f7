/*
 * One call record for a bill, with duration and call time kept as strings.
 */
package com.ixvoro.android.laiqu.model.response;

public class CallRecordsResModel {

    public String billCode;
    public String callDuration;
    public String callTime;
}
