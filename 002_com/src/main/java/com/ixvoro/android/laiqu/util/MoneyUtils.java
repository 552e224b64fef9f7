/*
 * Formats a double amount as plain two-decimal text, never in exponent form.
 */
package com.ixvoro.android.laiqu.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as text.
 */
public class MoneyUtils {

    /**
     * Two decimals, rounded half up, e.g. 12.5 gives "12.50".
     */
    public static String formatMoney(double amount) {
        // Going through String.valueOf keeps 1.005 as "1.005", which rounds to "1.01"; the exact
        // binary value would give "1.00".
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
