/*
 * Subclasses add their payload fields on top of these four. errorCode is stored as a String but
 * exposed as an ErrorCode, and it is converted on every get and set.
 */
package com.sydelix.logistics.mobile.protocol.response;

import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;

/**
 * Envelope of every reply: success flag, error code (an ErrorCode name) and message.
 */
public class BestResponse {

    private boolean success;

    /**
     * The code is kept as the constant's name, so a reply can carry any code text. getErrorCode
     * resolves it through ErrorCode.value each time it is called.
     */
    private String errorCode;

    private String errorMsg;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorCode getErrorCode() {
        return ErrorCode.value(errorCode);
    }

    public void setErrorCode(ErrorCode errorCode) {
        // A null argument stores null instead of throwing; any other value stores the enum
        // constant's name().
        this.errorCode = errorCode == null ? null : errorCode.name();
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
