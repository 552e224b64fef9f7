/*
 * Pairs a bill code with a selection flag; the initializer and the constructor both start it
 * selected.
 */
package com.ixvoro.android.laiqu.model.view;

public class CancelSignModel {
    public String billCode;
    public boolean selected = true;

    public CancelSignModel(String billCode) {
        this.billCode = billCode;
        this.selected = true;
    }
}
