/*
 * Wraps a single key string passed to the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class SiteInfoByKeyReqModel {
    public String key;

    public SiteInfoByKeyReqModel(String key) {
        this.key = key;
    }
}
