/*
 * Runs typed phone numbers through filterNonNumber and then formatPhone. An 11-digit mobile number
 * stays plain and passes isMobileNo, a fixed line gets a dash after its area code and fails it,
 * and a 5-digit input formats to an empty string.
 */
package com.sydelix.logistics.mobile.protocol.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void typedPhoneIsCleanedAndSortedIntoMobileOrFixedLine() {
        String mobile = StringUtil.formatPhone(StringUtil.filterNonNumber("138 0013-8000"));
        assertEquals("13800138000", mobile);
        assertTrue(StringUtil.isMobileNo(mobile));

        String fixed = StringUtil.formatPhone(StringUtil.filterNonNumber("(0571) 8888 8888"));
        // The filtered digits are 057188888888, twelve in all; formatPhone splits off the
        // four-digit area code 0571 and keeps the other eight.
        assertEquals("0571-88888888", fixed);
        assertFalse(StringUtil.isMobileNo(fixed));

        // An input this short formats to an empty string rather than being returned unchanged.
        assertEquals("", StringUtil.formatPhone("12345"));
    }
}
