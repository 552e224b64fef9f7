/*
 * Holds one month string; with no constructor declared, callers assign the field directly.
 */
package com.ixvoro.android.laiqu.model.request;

public class MonthOperateReqModel {
    public String monthStr;
}
