/*
 * Adds pickup, reject and waiting totals to a WaybillListResModel page.
 */
package com.ixvoro.android.laiqu.model.response;

public class WaitNotifyListResModel extends WaybillListResModel {
    public int pickupTotal;
    public int rejectTotal;
    public int waitPickTotal;
}
