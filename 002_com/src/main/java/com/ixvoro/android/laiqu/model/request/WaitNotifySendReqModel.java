/*
 * Request listing the waybills to notify; each entry names a bill, its express company and a
 * message type.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class WaitNotifySendReqModel {
    public static class Waybills {
        public String billCode;
        public String expressCode;
        public String messageType;
    }

    public List<Waybills> waybills;
}
