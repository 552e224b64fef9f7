package com.ixvoro.android.laiqu.model.request;

public class WxNotifyReqModel {

    /**
     * 微信通知开关 1:微信  0:短信
     */
    public int isOpen ;

    /**
     * Pass 1 for WeChat or 0 for SMS; other values are not checked.
     */
    public WxNotifyReqModel(int isOpen){
        this.isOpen = isOpen;
    }
}
