/*
 * Response describing scan rates for yesterday, the last 7 days and the last 30 days, with
 * outbound counts for the same three spans and a per-date rate list. CheckCondition picks which
 * spans are checked, and PopupStrategy says on which screens a dialog may show, how often, and
 * what video or image content it carries.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class AppointmentScanRateResModel {

    //是否可以展示弹窗
    public boolean showDialogArea;

    public long lastUpdateTime;

    /**
     * Rates arrive as strings while the threshold minScanRate is a float, so comparing a rate
     * against it needs parsing first.
     */
    public String yesterdayScanRate;
    public String days7ScanRate;
    public String days30ScanRate;
    public int yesterdayOutBoundNum;
    public int days7OutBoundNum;
    public int days30OutBoundNum;
    public float minScanRate;

    public CheckCondition checkConditions;
    public List<RateList> rateList;
    public PopupStrategy popupStrategy;

    /**
     * One flag for each of the three spans, matching the three rate and count pairs above.
     */
    public static class CheckCondition {
        public boolean checkYesterday;
        public boolean checkDays7;
        public boolean checkDays30;
    }

    public static class RateList {
        public String scanRate;
        public String date;
    }

    /**
     * Limits on showing the dialog, plus the screens that may trigger it and the content to show.
     */
    public static class PopupStrategy {

        public int showMax;

        public int videoWatchTimeMin;
        public Entrance entrance;
        public Content content;

        /**
         * Flags for the login, in-storage and pickup screens.
         */
        public static class Entrance {
            public boolean loginShow;
            public boolean instorageShow;
            public boolean pickupShow;

        }

        /**
         * Video fields and image fields sit side by side; type is a plain int with no constants
         * defined here.
         */
        public static class Content {
            public String videoName;
            public String videoUrl;
            public String buttonUrl;
            public int type;

            public String imageUrl;
            public String detailUrl;
        }

    }
}
