package com.ixvoro.android.laiqu.model.response;

/**
 * 认领单号返回码
 */
public class QrderQrInfoResModel {
    /**
     * 认领单号 需转码
     */
    public String qrCode;
    /**
     * 包裹状态提示
     */
    public String mainTitle;
    /**
     * (业务需要客户输入)0:等待认领业务，1：免登录业务,默认0
     */
    public String subTitle;
}
