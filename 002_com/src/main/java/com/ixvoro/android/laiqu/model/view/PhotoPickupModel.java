/*
 * Tracks one photographed bill code. It holds the image path, whether several express records
 * match (kept as WayBill entries in multipleInfo), a failure flag with an error message, and a
 * selection flag.
 */
package com.ixvoro.android.laiqu.model.view;

import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;

import java.util.List;

public class PhotoPickupModel {
    public String billCode;
    public String bitmapPath;
    public boolean hasMultipleExpress;
    public boolean isFail;
    public boolean isSelected;
    public String errorMsg;
    public List<WayBill> multipleInfo;
    public PhotoPickupModel(String billCode, String bitmapPath) {
        this.billCode = billCode;
        this.bitmapPath = bitmapPath;
    }

    /**
     * Leaves every field at its default: strings and the list are null, and the flags are false.
     */
    public PhotoPickupModel() {

    }
}
