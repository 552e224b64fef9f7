/*
 * Attaches a remark to a waybill named by its express code and bill code.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 新增备注
 */
public class RemarkAddReqModel {
    public String expressCode;
    public String billCode;
    public String remark;
}
