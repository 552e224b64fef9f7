/*
 * Unchecked exception raised by NetUtil when a reply's envelope reports failure; HttpObserver
 * reads its code into a NetException.
 */
package com.ixvoro.android.laiqu.base.net;

/**
 * A reply that arrived but whose envelope says the request failed; carries the envelope's error
 * code and message.
 */
public class ResponseException extends RuntimeException {

    private final int errorCode;

    public ResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
