package com.ixvoro.android.laiqu.model.request;

/**
 * 联营前电model
 */
public class BeforeCallReqModel {
    /**
     * 运单号
     */
    public String billCode;

    /**
     * 快递公司编码
     */
    public String expressCode;

    /**
     * 虚拟号拨打结果model
     */
    public BeforeCallInfoModel virtualCallInfo;

    /**
     * 前电拨打结果model
     */
    public BeforeCallInfoModel beforeCallInfo;
}
