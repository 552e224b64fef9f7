/*
 * Holds a page of recharge order history with its counts and summaries. Order rows come from the
 * JSON key rows, and summaries from the key summary.
 */
package com.ixvoro.android.laiqu.model.response.history;

import com.ixvoro.android.laiqu.model.request.RechargeSummary;
import com.ixvoro.android.laiqu.model.response.OrderHistoryModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RechargeHistoryModel {
    @JsonProperty(value = "rows")
    public List<OrderHistoryModel> orderList; //订单列表
    public int total;
    public int records;
    @JsonProperty(value = "summary")
    public List<RechargeSummary> summaryList;
}
