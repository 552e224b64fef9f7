/*
 * Request carrying one phone number, set by the constructor or assigned after the no-arg
 * constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class YunhuSettingTipsModel {
    /**
     * 手机号码
     */
    public String phone;

    public YunhuSettingTipsModel() {
    }

    public YunhuSettingTipsModel(String phone) {
        this.phone = phone;
    }
}
