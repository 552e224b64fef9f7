/*
 * Holds entry-notification settings per express company. Each setting lists bill tag codes, each
 * with an on or off status.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

/**
 * 用户入库通知设置
 */
public class StorageReminderSettingResModel {

    /**
     * Each element covers one express code for a user and site.
     */
    public List<StorageReminderSettingDTO> expressStorageReminders;

    /**
     * Static so a JSON mapper can build it without an outer instance.
     */
    public static class StorageReminderSettingDTO {
        public String expressCode;
        public String userCode;
        public String siteCode;
        public List<billTagStatusList> billTagStatusList;

        /**
         * Holds one tag code and its status, where 1 means on and 0 means off.
         */
        public static class billTagStatusList {
            public String billTagCode; // 入库通知标签code
            public int status; // 设置状态 1开启 0关闭
        }
    }
}
