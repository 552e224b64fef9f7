/*
 * Generic response envelope that pairs a typed result with status and error fields.
 */
package com.ixvoro.android.laiqu.base.model;

public class BizResponse<T> {
    public int status;
    /**
     * 服务器返回的错误信息
     */
    public String errorMsg;
    public T result;
    public int errorCode;
    public String message;
}
