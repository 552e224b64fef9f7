/*
 * Tracking details for one mail number, with provider id, status, reason and a list of TraceModel
 * traces.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class LogisticsDetailsModel {

    public String logisticProviderID;
    public String mailNo;
    public String status;
    public String reason;

    public List<TraceModel> traces;

    /**
     * Debug string of all fields; the traces list prints through its own toString, and null fields
     * print as null.
     */
    @Override
    public String toString() {
        return "LogisticsDetailsModel{" +
                "logisticProviderID='" + logisticProviderID + '\'' +
                ", mailNo='" + mailNo + '\'' +
                ", status='" + status + '\'' +
                ", reason='" + reason + '\'' +
                ", traces=" + traces +
                '}';
    }
}
