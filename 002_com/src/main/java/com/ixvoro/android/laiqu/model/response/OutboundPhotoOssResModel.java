/*
 * Holds the bill, the express code, the inbound and outbound times and a photo URL for an outbound
 * record.
 */
package com.ixvoro.android.laiqu.model.response;

public class OutboundPhotoOssResModel {
    public String billCode;
    public String expressCode;
    public long inboundTime;
    public long outboundTime;
    public String url;
}
