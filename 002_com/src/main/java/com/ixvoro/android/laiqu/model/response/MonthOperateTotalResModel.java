/*
 * Holds month-report totals and the per-day MonthOperateResModel rows within the queried range.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MonthOperateTotalResModel {
    public int storeCountTotal = 0;
    public int pickupCountTotal = 0;
    public int rejectCountTotal = 0;
    /**
     * Bound to the JSON key waitPickupCountTotal. The field name alone would not match it.
     */
    @JsonProperty(value = "waitPickupCountTotal")
    public int waitPickCountTotal = 0;//待取件
    /**
     * The field's spelling is the JSON key as well, so renaming it would stop the list from being
     * filled.
     */
    public List<MonthOperateResModel> detatils;//查询范围内明细
    public float rateTotal;
}
