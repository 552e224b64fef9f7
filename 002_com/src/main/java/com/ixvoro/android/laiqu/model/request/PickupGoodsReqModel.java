/*
 * Lists the waybills to pick up, each carrying its codes plus pickup data and a pickup type.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class PickupGoodsReqModel {
    public List<Pickup> waybills;

    public static class Pickup {
        public String billCode;
        public String expressCode;
        @Deprecated
        public String receiverPhone;
        public String pickupData;
        public String pickupType;
    }

}
