/*
 * Carries a result as public mutable fields: two flags, a code, a message.
 */
package com.ixvoro.android.laiqu.common.event;

public class BindResultEvent {
    public boolean needShow;
    public boolean success;
    public int code;
    public String message;
}
