/*
 * Carries one store identifier; the no-argument constructor leaves it null until a caller assigns
 * it.
 */
package com.ixvoro.android.laiqu.model.request;

public class LQLifeUnbindReqModel {
    public String storeId;

    public LQLifeUnbindReqModel() {
    }

    public LQLifeUnbindReqModel(String storeId) {
        this.storeId = storeId;
    }
}
