/*
 * Wraps one shelf name, set only through the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class ShelfNameReqModel {
    public String shelfName;

    public ShelfNameReqModel(String shelfName) {
        this.shelfName = shelfName;
    }
}
