/*
 * Checks bill codes against one precompiled pattern.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 运单号规则
 */
public class RuleUtils {

    /**
     * 运单号只含字母、数字和“-”，长度 8 到 30
     */
    private static final Pattern BILL_CODE = Pattern.compile("^[A-Za-z0-9-]{8,30}$");

    public static boolean isValidBillCode(String billCode) {
        // The empty check also catches null before the matcher sees it. "AB-12345" (8 characters)
        // passes, and "AB-1234" (7) fails.
        return !TextUtils.isEmpty(billCode) && BILL_CODE.matcher(billCode).matches();
    }
}
