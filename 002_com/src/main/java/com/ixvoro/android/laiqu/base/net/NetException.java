/*
 * Checked exception wrapping a request failure with an int code; its message is the cause's
 * message.
 */
package com.ixvoro.android.laiqu.base.net;

/**
 * A failed request as the callers see it: the server's error code (or the HTTP status, or 8917 for
 * a failure with neither) and the message to show.
 */
public class NetException extends Exception {

    private final int code;

    public NetException(Throwable cause, int code) {
        // A null cause gives a null message, and toString then returns null as well.
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getErrorMessage();
    }
}
