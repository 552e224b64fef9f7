/*
 * Text selection payload: the image string and word list come from JSON, and the transient
 * imageBitmap is skipped by Gson and read by VerifyTextView.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextData {

    @Nullable
    @SerializedName("image")
    public String imageData;

    /**
     * 解析图片
     */
    public transient Bitmap imageBitmap;

    @Nullable
    @SerializedName("textList")
    public List<String> textList;


}
