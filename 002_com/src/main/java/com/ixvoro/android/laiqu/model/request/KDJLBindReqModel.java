/*
 * Request carrying one key, set by the constructor or left null.
 */
package com.ixvoro.android.laiqu.model.request;

public class KDJLBindReqModel {

    public KDJLBindReqModel() {
    }

    public KDJLBindReqModel(String key) {
        this.key = key;
    }

    public String key;
}
