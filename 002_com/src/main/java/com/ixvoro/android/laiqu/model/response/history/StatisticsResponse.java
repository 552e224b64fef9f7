/*
 * Holds the total, success and failure counts of a batch.
 */
package com.ixvoro.android.laiqu.model.response.history;

public class StatisticsResponse {
    public int total;
    public int successCount;
    public int failedCount;
}
