/*
 * Interprets an order's expressType through ExpressTypeEnum and fills the type and amount views.
 * Every check tolerates codes the enum does not define.
 */
package com.sydelix.mobile.module.common;

import android.content.Context;
import android.widget.TextView;

/**
 * Rules on an order's special business type (expressType).
 */
public class Constants {

    /** Name of the type; an unknown code reads as a normal order. */
    public static String getOrderType(int expressType) {
        // For example, 3 gives the COD name, while an unknown 9 falls back to the NORMAL name.
        ExpressTypeEnum type = ExpressTypeEnum.valueOf(expressType);
        return type == null ? ExpressTypeEnum.NORMAL.getName() : type.getName();
    }

    /** Types that carry an amount, which may be changed before printing (not normal, not receipt). */
    public static boolean isCanModify(int expressType) {
        // Only FREIGHT, INSURANCE and COD pass. For example, 0 and 4 fail by code, and 9 fails
        // because its lookup is null.
        return expressType != ExpressTypeEnum.NORMAL.getCode()
                && expressType != ExpressTypeEnum.RECEIPT.getCode()
                && ExpressTypeEnum.valueOf(expressType) != null;
    }

    /** An order of a special business type (not a normal one). */
    public static boolean isSpecialOrder(int expressType) {
        return expressType != ExpressTypeEnum.NORMAL.getCode() && ExpressTypeEnum.valueOf(expressType) != null;
    }

    /** Shows the special type's name and, for the types that carry one, its amount. */
    public static void setSpecialView(Context context, int expressType, Double money, TextView typeView, TextView moneyView) {
        typeView.setText(getOrderType(expressType));
        // The amount shows only for those types with a non-null value, so 12.5 becomes "12.5元".
        // Otherwise the view is set to empty so it keeps no earlier amount.
        if (isCanModify(expressType) && money != null) {
            moneyView.setText(money + "元");
        } else {
            moneyView.setText("");
        }
    }
}
