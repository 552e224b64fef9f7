/*
 * Holds the parameters for uploading a scanned image: target url, bill and express codes,
 * position, phone and the bitmap itself.
 */
package com.ixvoro.android.laiqu.model.request;

import android.graphics.Bitmap;

/**
 * 上传扫描图片参数
 */
public class UploadScanGunImageReqModel {
    public String url;
    public String billCode;
    public String expressCode;
    public String position;
    public String phone;
    public Bitmap image;
}
