package com.ixvoro.android.laiqu.model.response;

/**
 * 交易信息
 */
public class OrderInfoModel {
    /**
     * 合作方key
     */
    public String realDealType;
    /**
     * 交易支付流水号
     */
    public String orderNumber;
    /**
     * 签名后的数据
     */
    public String data;
}
