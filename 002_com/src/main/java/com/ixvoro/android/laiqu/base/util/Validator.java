/*
 * Regular-expression checks for phone numbers; each rejects null or empty input before matching.
 */
package com.ixvoro.android.laiqu.base.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class Validator {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * The extension has one to six digits, e.g. 13800000000-1234 matches while 13800000000- and
     * 13800000000-1234567 do not.
     */
    private static final Pattern VIRTUAL_NUMBER = Pattern.compile("^1\\d{10}-\\d{1,6}$");

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    /**
     * A privacy (virtual) number: an 11-digit mobile number, "-" and its extension.
     */
    public static boolean isVirtualNumber(String number) {
        return !TextUtils.isEmpty(number) && VIRTUAL_NUMBER.matcher(number).matches();
    }
}
