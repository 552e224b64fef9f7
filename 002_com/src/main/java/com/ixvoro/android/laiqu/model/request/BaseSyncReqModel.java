/*
 * Request carrying one long timestamp, which its only constructor requires.
 */
package com.ixvoro.android.laiqu.model.request;

public class BaseSyncReqModel {

    public BaseSyncReqModel(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long timeStamp;

}
