/*
 * Holds per-bill results of a return-parcel request.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

/**
 * 退件结果
 */
public class ReturnPickResModel {
    public List<BillInfo> rejectList;

    /**
     * Holds one bill: success flag, bill and express codes, and a message.
     */
    public static class BillInfo {
        public boolean success;
        public String billCode;
        public String expressCode;
        public String message;
    }
}
