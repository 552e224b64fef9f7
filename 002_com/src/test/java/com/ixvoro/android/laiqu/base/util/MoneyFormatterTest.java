/*
 * Checks MoneyFormatter's amount rounding, mobile masking and shelf-number check.
 */
package com.ixvoro.android.laiqu.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyFormatterTest {
    @Test
    public void withdrawAmountsShowTwoDecimalsAndTheRateDropsFloatNoise() {
        double amount = 100.0;
        // A 0.6% fee on 100, computed in double. format rounds to two decimals, giving "0.60" for
        // the fee and "99.40" for the rest.
        double fee = amount * Double.parseDouble("0.006");
        assertEquals("0.60", MoneyFormatter.format(fee));
        assertEquals("99.40", MoneyFormatter.format(amount - fee));
        // A null amount formats as zero with two decimals.
        assertEquals("0.00", MoneyFormatter.format((Double) null));
        // formatString takes the decimal string of a double product and returns it as "0.6".
        assertEquals("0.6", MoneyFormatter.formatString(String.valueOf(0.006 * 100.0)));
    }

    @Test
    public void mobileIsMaskedAndShelfNumbersAllowOnlyDigitsAndDash() {
        // The first three and last four digits stay, and the middle four become asterisks.
        assertEquals("138****5678", MoneyFormatter.formatMobile("13812345678"));
        assertFalse(MoneyFormatter.isInvalidNumber("12-3"));
        // Any character other than a digit or a dash makes the number invalid.
        assertTrue(MoneyFormatter.isInvalidNumber("12a"));
    }
}
