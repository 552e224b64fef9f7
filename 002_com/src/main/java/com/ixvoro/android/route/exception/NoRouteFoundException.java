/*
 * Unchecked exception that RouteCenter.complete throws when neither a route nor its group is
 * known.
 */
package com.ixvoro.android.route.exception;

public class NoRouteFoundException extends RuntimeException {
    public NoRouteFoundException(String detailMessage) {
        super(detailMessage);
    }
}
