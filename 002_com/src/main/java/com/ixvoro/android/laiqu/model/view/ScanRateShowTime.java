/*
 * Pairs a date string with a count; it has no logic.
 */
package com.ixvoro.android.laiqu.model.view;

public class ScanRateShowTime {
    public String dateStr;
    public int count;
}
