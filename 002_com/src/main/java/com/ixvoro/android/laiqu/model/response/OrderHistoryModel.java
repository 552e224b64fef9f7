package com.ixvoro.android.laiqu.model.response;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Extends BaseObservable for data binding. payTime is a boxed Long and stays null when the
 * response omits it; createTime is read from the key createdTime, and totalFee is in yuan.
 */
public class OrderHistoryModel extends BaseObservable {
    /**
     * 套餐名称
     */
    public String packageName;
    /**
     * 套餐ID
     */
    public String packageId;
    /**
     * 交易支付流水号
     */
    public String tradingNumber;
    /**
     * 交易支付流水号
     */
    public String orderNumber;
    /**
     * 交易类型 0:支付宝 1:微信
     */
    @JsonProperty(value = "dealType")
    public String dealType;
    /**
     * 描述
     */
    public String description;
    /**
     * 标签描述
     */
    public String remark;
    /**
     * 交易金额 单位:元
     */
    public double totalFee;
    /**
     * 交易创建时间
     */
    @JsonProperty(value = "createdTime")
    public long createTime;
    /**
     * 交易支付完成时间
     */
    public Long payTime;
    /**
     * 交易状态 0:未支付 1:已支付 2:已取消 3:已过期 4:支付失败 5:退款中 6:支付失败并退款
     */
    public int orderStatus;
    /**
     * 语音数量
     */
    public int voiceCount;
    /**
     * 短信数量
     */
    public int smsCount;
    /**
     * 是否可以重新推送(基于短信电话剩余次数判断)
     */
    public int isRepush;//0不可以 1可以
}
