/*
 * Unchecked exception that carries only a message text.
 */
package com.ixvoro.android.route.exception;

public class InitException extends RuntimeException {
    public InitException(String detailMessage) {
        super(detailMessage);
    }
}
