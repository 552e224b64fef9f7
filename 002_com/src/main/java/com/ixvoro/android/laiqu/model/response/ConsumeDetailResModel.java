/*
 * Usage summary with SMS and yunhu totals and a list of dated entries, each giving a count, a
 * messageType and a usingType.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class ConsumeDetailResModel {
    public int smsTotal;
    public int yunhuTotal;
    public List<DetailItem> details;

    public static class DetailItem {
        public String date;
        public int count;
        /**
         * REMINDER(云Po提醒)、COMMUNICATION(通讯记录)
         * ，如果是云Po提醒，分为咨询（INTERACTION）
         * ，通知（NOTIFICATION）
         * ，营销（MARKETING）。
         * <p>
         * 文本（TEXT）、语音（AUDIO）、文件（AUDIO_FILE）
         */
        public String messageType;
        /**
         * A plain string; this class does not check its value.
         */
        public String usingType;
    }
}
