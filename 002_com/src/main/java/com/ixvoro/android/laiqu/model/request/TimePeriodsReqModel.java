/*
 * Holds a start time and an end time as longs; the constructor does not check their order.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 服务站数据时间段查询
 */
public class TimePeriodsReqModel {

    public TimePeriodsReqModel(long timeStart, long timeEnd) {
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public long timeStart;

    public long timeEnd;

}
