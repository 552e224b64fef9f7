package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 前电拨打状态model
 */
public class BeforeCallInfoModel {
    /**
     * 前电拨打状态:
     * 0.未拨打，1.拨打成功  2.拨打失败
     */
    public int beforeCallStatus;

    /**
     * 前电拨打时间
     */
    public String beforeCallTime;

    /**
     * 虚拟号拨打状态:
     * 0.未拨打，1.拨打成功  2.拨打失败
     */
    public int virtualCallStatus;

    /**
     * 虚拟号拨打时间
     */
    public String virtualCallTime;

    /**
     * 虚拟号拨打返回虚拟号
     */
    @JsonIgnore
    public String virtualPhoneNum;

    /**
     * 号码
     */
    @JsonIgnore
    public String phoneNum;

    /**
     * 此前电是否使用虚拟号
     */
    @JsonIgnore
    public boolean isVirtualNum;
}
