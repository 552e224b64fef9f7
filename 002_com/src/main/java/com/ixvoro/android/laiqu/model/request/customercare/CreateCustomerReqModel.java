package com.ixvoro.android.laiqu.model.request.customercare;

import java.util.List;

/**
 * source is a String, so codes go as text, for example "2" for WAYBILL.
 */
public class CreateCustomerReqModel {
    /**
     * Customer name
     */
    public String name;
    /**
     * Customer mobile
     */
    public String phone;
    /**
     * Customer source:1 MANUAL_SETTING 2 WAYBILL 3 IMPORTED 4 SCANSEND
     */
    public String source;
    /**
     * Customer remark
     */
    public String remark;
    /**
     * customer tags
     */
    public List<String> tagIds;
}
