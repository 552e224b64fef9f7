/*
 * Wraps a single int error code set by the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 余额不足
 */
public class RunOutAccountReqModel {

    public int errorCode;

    public RunOutAccountReqModel(int errorCode) {
        this.errorCode = errorCode;
    }
}
