/*
 * Holds a date string together with total and discount amounts stored as doubles.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 充值汇总
 */

public class RechargeSummary {

    public String date;

    public double totalFee;

    public double discountFee;
}
