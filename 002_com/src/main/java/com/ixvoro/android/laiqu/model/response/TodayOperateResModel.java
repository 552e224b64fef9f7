/*
 * Holds today's operation counters for the dashboard.
 */
package com.ixvoro.android.laiqu.model.response;

public class TodayOperateResModel {
    public int storeCount;
    public int pickupCount;
    public int waitPickupCount;
    public int waitNoticeCount;
    public int noticeFailCount;
    public int appointmentCount;
    public int smsCount;
    /**
     * These two counters default to -1, so an absent value stays distinguishable from a real zero.
     */
    public int overTimeCount = -1;
    public int needRemindCount = -1;
}
