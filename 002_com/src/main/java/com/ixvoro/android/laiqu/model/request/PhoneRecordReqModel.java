/*
 * Pages records for one mobile number; page and size default to zero until set.
 */
package com.ixvoro.android.laiqu.model.request;

public class PhoneRecordReqModel {
    public String mobile;
    public int page;
    public int size;
}
