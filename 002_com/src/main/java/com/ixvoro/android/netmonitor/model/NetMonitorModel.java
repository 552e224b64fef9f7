/*
 * Public fields with no logic. NetMonitorInterceptor fills every field except kid, uploadstatus,
 * sequence and linkId.
 */
package com.ixvoro.android.netmonitor.model;

/**
 * One logged HTTP request: a row of the network table.
 */
public class NetMonitorModel {
    public String kid;
    public String host;
    public String url;
    public String protocol;
    public String method;
    public String clientIp;
    public String serverIp;
    public int status;
    /**
     * requestTime and responseTime are epoch milliseconds, and costTime is their difference.
     */
    public long requestTime;
    public long responseTime;
    public long requestLength;
    public long responseLength;
    public long costTime;
    public int uploadstatus;
    public String sequence;
    public String path;
    public String linkId;
}
