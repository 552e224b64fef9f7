/*
 * Response reporting whether the call succeeded, together with accompanying message text.
 */
package com.ixvoro.android.laiqu.model.response;

/**
 * Description : 高德定位上传接口
 */
public class AmapRecordResModel {
    public boolean success;
    public String message;
}
