/*
 * Describes one page of order history for a given month string.
 */
package com.ixvoro.android.laiqu.model.request;

public class OrderHistoryRequest {
    public int page;
    public int size;
    public String month;

    /**
     * Page and size are stored as given, with no bounds check.
     */
    public OrderHistoryRequest(int page, int size,String month) {
        this.page = page;
        this.size = size;
        this.month=month;
    }
}
