/*
 * Wraps a recharge type as a boxed Integer, so the value may be null.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 充值套餐
 */
public class PackageListReqModel {
    public Integer rechargeType;

    public PackageListReqModel(Integer rechargeType) {
        this.rechargeType = rechargeType;
    }
}
