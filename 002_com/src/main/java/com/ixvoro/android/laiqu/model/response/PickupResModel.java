/*
 * Holds a pickup response and converts its parcel list into WayBill entities. trans2WayBillList
 * copies each PickupItem's bill, express and receiver fields and looks up the express name through
 * ExpressHelper. The times and related waybills are not carried over.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.greendao.helper.ExpressHelper;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class PickupResModel {
    public int errorCode;
    public int resultCode;
    public String resultDesc;

    /**
     * Filled from the JSON key goodsList.
     */
    @JsonProperty(value = "goodsList")
    public List<PickupItem> waybills;

    public List<WaybillListItemResModel> waybillsRelated;

    /**
     * Builds a new list in the same order as waybills. The list must be non-null, since the
     * for-each would throw NullPointerException on null.
     */
    public List<WayBill> trans2WayBillList() {
        List<WayBill> wayBillList = new ArrayList<>();
        for (PickupItem tmpWayBill : waybills) {
            WayBill wayBill = new WayBill();
            wayBill.billCode = tmpWayBill.billCode;
            wayBill.expressCode = tmpWayBill.expressCode;
            // The lookup's result is dereferenced without a check, so every expressCode must
            // resolve to an entry.
            wayBill.expressName = ExpressHelper.getByCode(tmpWayBill.expressCode).expressName;
            // A null receiverName becomes an empty string. receiverPhone is copied as is and may
            // stay null.
            wayBill.receiverName = tmpWayBill.receiverName == null ? "" : tmpWayBill.receiverName;
            wayBill.receiverPhone = tmpWayBill.receiverPhone;
            wayBillList.add(wayBill);
        }

        return wayBillList;
    }

    /**
     * Also serves as the base of SelectPickupResModel, so field changes here reach that model too.
     */
    public static class PickupItem {
        public String billCode;
        @JsonProperty(value = "expressCompanyCode")
        public String expressCode;
        public String receiverPhone;
        public String receiverName;
        public long instorageTime;
        public long outstorageTime;
    }
}
