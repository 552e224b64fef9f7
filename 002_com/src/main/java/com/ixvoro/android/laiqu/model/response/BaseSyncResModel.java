/*
 * Response carrying only a long timestamp used for sync.
 */
package com.ixvoro.android.laiqu.model.response;

public class BaseSyncResModel{
    public long timeStamp;
}
