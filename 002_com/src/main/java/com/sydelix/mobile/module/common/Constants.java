package com.sydelix.mobile.module.common;

/**
 * Rules on an order's special business type (expressType).
 */
public class Constants {

    /** Name of the type; an unknown code reads as a normal order. */
    public static String getOrderType(int expressType) {
        ExpressTypeEnum type = ExpressTypeEnum.valueOf(expressType);
        return type == null ? ExpressTypeEnum.NORMAL.getName() : type.getName();
    }

    /** Types that carry an amount, which may be changed before printing (not normal, not receipt). */
    public static boolean isCanModify(int expressType) {
        return expressType != ExpressTypeEnum.NORMAL.getCode()
                && expressType != ExpressTypeEnum.RECEIPT.getCode()
                && ExpressTypeEnum.valueOf(expressType) != null;
    }
}
