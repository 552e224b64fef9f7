/*
 * Carries server-sent settings for uploading waybill OCR images and their cropped regions, with
 * Jackson mapping each field from a lowercase JSON key. Every value except the company list
 * arrives as a string, so any numeric codes or ranges are kept as text here.
 */
package com.ixvoro.android.laiqu.base.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OCRImgUploadConfig {

    //运单图片上传配置[0:随机上传;1:都上传]
    @JsonProperty(value = "zvrate")
    public String zvRate;
    //切边识别模式[0:jni long edge;1:jni short edge;2:java bmp]
    @JsonProperty(value = "zvbest")
    @Deprecated
    public String zvBest;
    //黑条上传手机信息范围[0:0000,1:0000,2:0000,3:0000]
    @JsonProperty(value = "zvbarfull")
    public String zvBarFull;
    //手机号码发条图片上传范围[0:0000,1:0000,2:0000,3:0000]
    @JsonProperty(value = "zvtelfull")
    public String zvTelFull;
    //黑条上传手机信息范围[0:0000,1:0000,2:0000,3:0000]
    @JsonProperty(value = "zvbarhalf")
    public String zvBarHalf;
    //手机号码发条图片上传范围[0:0000,1:0000,2:0000,3:0000]
    @JsonProperty(value = "zvtelhalf")
    public String zvTelHalf;
    //手机号码发条图片上传范围扩张比例 [0:2,1:h,2:w]
    @JsonProperty(value = "zvtelchange")
    public String zvTelChange;
    //子公司 [数组]
    @JsonProperty(value = "zvcompany")
    public List<String> zvCompany;

    //终端点击播放 声音保留几天
    @JsonProperty(value = "soundcacheday")
    public String ttsCacheDays;

    /**
     * These four YUV flags start as the text "false", so a response that lacks their keys leaves
     * them "false" rather than null.
     */
    @JsonProperty(value = "zvbarfullyuv")
    public String zvBarFullYuv = "false";
    @JsonProperty(value = "zvtelfullyuv")
    public String zvTelFullYuv = "false";
    @JsonProperty(value = "zvbarhalfyuv")
    public String zvBarHalfYuv = "false";
    @JsonProperty(value = "zvtelhalfyuv")
    public String zvTelHalfYuv = "false";
}
