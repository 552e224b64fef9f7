/*
 * Names the four kinds of hit a global search can report, so one reply type can say which kind of
 * result it carries.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

/**
 * What a global search found: a quick-order code, orders, a mail number or a normal waybill.
 */
public enum GlobalSearchResultType {
    DELIVERY_CODE,
    ORDER,
    MAIL_NO,
    NORMAL_WAYBILL
}
