/*
 * Unchecked exception carrying only a message, thrown by RouteCenter when loading the route tables
 * fails.
 */
package com.ixvoro.android.route.exception;

public class HandlerException extends RuntimeException {
    public HandlerException(String detailMessage) {
        super(detailMessage);
    }
}
