/*
 * Records one phone-number recognition attempt: the device model, recognizer and detection modes,
 * raw and confirmed numbers, confidence, timing, and the full and half bitmaps cropped for the bar
 * and phone regions. Field initializers run on every construction. They stamp the manufacturer and
 * model, read the current user id through AccountUtil, and assign a fresh random UUID as the
 * sequence. The two getFileName methods build an upload file name from the company, bill code,
 * chosen number and modified flag. The second method also appends a crop height and an offset.
 */
package com.ixvoro.android.laiqu.base.model;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.ixvoro.android.laiqu.base.util.AccountUtil;

import java.util.UUID;

public class TelLog {
    /**
     * 手机型号
     */
    public String phoneModel = Build.MANUFACTURER + "-" + Build.MODEL;
    /**
     * 0不识别 1识别全图 2识别条码切片
     */
    public int recognizeModel;
    /**
     * 0:边缘检测 1:域扩张检测
     */
    public int detectModel;
    public String telOutput;
    public String telConfirmed;
    public float telProb;
    public long telCostMillis;
    public String tag;

    public Bitmap ocrImage;
    public Bitmap telFullImage;
    public Bitmap telHalfImage;
    public Bitmap barHalfImage;
    public Bitmap barFullImage;

    public Bitmap barFullYuv;
    public Bitmap barHalfYuv;
    public Bitmap telHalfYuv;
    public Bitmap telFullYuv;

    /**
     * 高拍是否有修改 0无修改 1修改
     */
    public String isModified = "0";
    public String appVersion = "v6.7.6-293";
    public int barHalfImageHeight;
    public int barHalfImageOffsetTop;
    public int telHalfImageHeight;
    public int telHalfImageOffsetTop;
    public String userId = AccountUtil.getInstance().getUserInfo().userId;
    public String sequence = UUID.randomUUID().toString();

    public long createTime;

    public String companyName;
    public String billCode;
    public String companyCode;

    /**
     * Uses telConfirmed when it is non-empty and telOutput otherwise. For example, company ZT,
     * bill 123, confirmed number 555 and isModified "0" give ZT_123_555_0.jpg. A null field is
     * appended as the text null.
     */
    public String getFileName() {
        StringBuilder sb = new StringBuilder();
        //快递公司
        sb.append(companyName).append("_");
        // 单号
        sb.append(billCode).append("_");
        // 2.校正号码 用校正的号码,否则用输出的号码
        if (!TextUtils.isEmpty(telConfirmed)) sb.append(telConfirmed);
        else sb.append(telOutput);
        sb.append("_");
        // 3.电话号码有没有修正 0无修改 1修改
        sb.append(isModified);
        sb.append(".jpg");
        return sb.toString();
    }

    /**
     * Builds the same name with the height and offset inserted before the extension, so height 80
     * and offset 20 turn the earlier example into ZT_123_555_0-80-20.jpg.
     */
    public String getFileName(int height, int offsetTop) {
        StringBuilder sb = new StringBuilder();
        //快递公司
        sb.append(companyName).append("_");
        // 单号
        sb.append(billCode).append("_");
        // 2.校正号码 用校正的号码,否则用输出的号码
        if (!TextUtils.isEmpty(telConfirmed)) sb.append(telConfirmed);
        else sb.append(telOutput);
        sb.append("_");
        // 3.电话号码有没有修正 0无修改 1修改
        sb.append(isModified);
        // 4.裁剪的高度
        sb.append("-");
        sb.append(height);
        // 5.切片图片距离头部距离
        sb.append("-");
        sb.append(offsetTop);
        sb.append(".jpg");
        return sb.toString();
    }


}
