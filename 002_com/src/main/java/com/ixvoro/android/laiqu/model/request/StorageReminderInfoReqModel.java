/*
 * Lists reminder entries, each with an express code, a bill tag code and an int status; the field
 * names start with capitals.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class StorageReminderInfoReqModel {

    public List<StorageReminderInfo> StorageReminderInfos;

    public static class StorageReminderInfo {

        /**
         * The two-argument form fixes ExpressCode to the literal BESTEXP; the three-argument form
         * lets the caller choose the express code.
         */
        public StorageReminderInfo(String billTagCode, int status) {
            ExpressCode = "BESTEXP";
            BillTagCode = billTagCode;
            Status = status;
        }

        /**
         * Leaves every field at its default: null strings and a status of zero.
         */
        public StorageReminderInfo() {
        }

        public StorageReminderInfo(String expressCode, String billTagCode, int status) {
            ExpressCode = expressCode;
            BillTagCode = billTagCode;
            Status = status;
        }

        public String ExpressCode;
        public String BillTagCode;
        public int Status;

    }
}
