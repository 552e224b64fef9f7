/*
 * Wraps a long timestamp passed to the only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class SyncSensitiveWordReqModel {
    public long timeStamp;

    public SyncSensitiveWordReqModel(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
