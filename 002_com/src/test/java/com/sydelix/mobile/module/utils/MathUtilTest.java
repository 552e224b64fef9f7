/*
 * Pins three edge cases of MathUtil: empty text, a decimal string and a null first operand.
 */
package com.sydelix.mobile.module.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathUtilTest {
    @Test
    public void emptyTextIsZeroAndFractionsAreCut() {
        assertEquals(0, MathUtil.str2Integer(""));
        // 3.9 gives 3, so the fraction is cut, not rounded.
        assertEquals(3, MathUtil.str2Integer("3.9"));
    }

    @Test
    public void nullOperandsCountAsZero() {
        assertEquals(-5, MathUtil.sub(null, 5L));
    }
}
