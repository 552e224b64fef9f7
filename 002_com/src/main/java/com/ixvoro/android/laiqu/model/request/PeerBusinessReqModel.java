/*
 * Wraps a single express code, supplied only through the constructor, with no empty constructor.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 操作别家公司运单
 */
public class PeerBusinessReqModel {
    /**
     * 当前别家公司ExpressCode
     */
    public String expressCode;

    public PeerBusinessReqModel(String expressCode) {
        this.expressCode = expressCode;
    }
}
