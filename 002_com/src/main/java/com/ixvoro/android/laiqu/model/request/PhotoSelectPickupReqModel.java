/*
 * Holds bill and express codes with a photo; photoPath is held back from Jackson output by
 * @JsonIgnore.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PhotoSelectPickupReqModel {
    public String billCode;
    public String expressCode;
    public String photoStr;
    @JsonIgnore
    public String photoPath;
    /**
     * 是否允许重新拍照
     */
    public String rephotograph;
}
