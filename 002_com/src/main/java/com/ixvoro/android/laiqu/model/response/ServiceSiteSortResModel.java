/*
 * Holds whether sorting at the service site is on.
 */
package com.ixvoro.android.laiqu.model.response;

public class ServiceSiteSortResModel {
    public int status;//0表示开启服务站分拣，1表示关闭服务站分拣

}
