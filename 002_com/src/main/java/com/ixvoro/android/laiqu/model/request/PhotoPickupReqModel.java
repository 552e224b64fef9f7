/*
 * Ties a bill code to a photo, held both as a string field and as a local file path.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PhotoPickupReqModel {
    public PhotoPickupReqModel(String billCode) {
        this.billCode = billCode;
    }

    public PhotoPickupReqModel(String billCode, String photoPath) {
        this.billCode = billCode;
        this.photoPath = photoPath;
    }

    public String billCode;
    public String photoStr;
    /**
     * Left out of Jackson output; neither constructor sets photoStr, so it must be assigned
     * separately.
     */
    @JsonIgnore
    public String photoPath;
}
