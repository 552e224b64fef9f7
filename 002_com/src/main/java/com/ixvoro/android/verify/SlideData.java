/*
 * Slide puzzle payload: Gson reads the image and crop image strings, while the transient Bitmap
 * fields are skipped by Gson and read by VerifySlideView.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class SlideData {

    @Nullable
    @SerializedName("image")
    public String imageData;

    /**
     * 解析图片
     */
    public transient Bitmap imageBitmap;

    @Nullable
    @SerializedName("cropImage")
    public String cropImageData;
    /**
     * 解析图片
     */
    public transient Bitmap cropImageBitmap;


}
