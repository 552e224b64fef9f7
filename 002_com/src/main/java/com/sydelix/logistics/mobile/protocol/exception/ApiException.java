/*
 * Checked exception that carries an ErrorCode and a message. The message is also passed to
 * Exception, so getMessage returns the same text as getErrMsg.
 */
package com.sydelix.logistics.mobile.protocol.exception;

/**
 * 模块调用异常
 */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private ErrorCode errorCode;

    private String errMsg;

    public ApiException(ErrorCode errorCode, String errMsg) {
        super(errMsg);
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
