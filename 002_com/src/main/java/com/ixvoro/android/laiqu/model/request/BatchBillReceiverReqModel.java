/*
 * Batch request of waybills, each holding a bill code, an express code and a receiver phone, with
 * guessReceiver defaulting to 1.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BatchBillReceiverReqModel {
    public int guessReceiver = 1;

    public List<Waybills> waybills;

    public static class Waybills {
        public String billCode;
        public String expressCode;
        public String receiverPhone;

        public Waybills(String billCode) {
            // Chains to the two-argument form with a fixed default express code, so new
            // Waybills(code) ends up with that default and an empty receiver phone.
            this(billCode, "BESTEXP");
        }

        public Waybills(String billCode, String expressCode) {
            // Fills the receiver phone with an empty string rather than null.
            this(billCode, expressCode, "");
        }

        public Waybills(String billCode, String expressCode, String receiverPhone) {
            this.billCode = billCode;
            this.expressCode = expressCode;
            this.receiverPhone = receiverPhone;
        }

    }
}
