/*
 * Carries the fields of an image upload request; barFullImage is marked JsonIgnore, so Jackson
 * leaves the bitmap out of the serialized body.
 */
package com.ixvoro.android.laiqu.model.request;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class UploadImage2SPReqModel {
    public String objectKey;
    @JsonIgnore
    public Bitmap barFullImage;
    //快递单号
    public String billCode;
    //快递公司编码
    public String expressCompanyCode;
    public String receiverPhone;
    public String sensitivePhone;
}
