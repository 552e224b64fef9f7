/*
 * Carries a verification result: success and token are fixed at construction, while code, message
 * and data can be set afterwards.
 */
package com.ixvoro.android.verify;

public class VerifyOutcome {

    public final boolean success;
    public final String token;

    public String code;
    public String message;
    public String data;

    VerifyOutcome(boolean success, String token) {
        this.success = success;
        this.token = token;
    }
}
