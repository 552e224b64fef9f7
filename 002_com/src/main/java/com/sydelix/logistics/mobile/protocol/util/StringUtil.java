/*
 * Text checks for protocol fields: blank tests, digit filtering, and telling mobile numbers from
 * fixed lines. formatPhone builds on isEmpty and isMobileNo and expects digits only. It strips
 * nothing itself; filterNonNumber is the way shown here to get such digits.
 */
package com.sydelix.logistics.mobile.protocol.util;

import java.util.regex.Pattern;

/**
 * Text rules of the protocol: empty checks and phone numbers.
 */
public class StringUtil {

    /**
     * The whole string must match: a leading 1, then a digit from 3 to 9, then nine more digits,
     * so no spaces or country prefix are allowed.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        // Trims before testing, so a text of only spaces counts as empty.
        return s == null || s.trim().length() == 0;
    }

    /** Keeps only the digits: "138 0013-8000" gives "13800138000". */
    public static String filterNonNumber(String s) {
        if (s == null) {
            // Null gives an empty string rather than null, so the result can always be chained.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNo(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /**
     * Formats a digit string as a mobile number (as is) or a fixed line: with its area code
     * ("010"/"02x" take three digits, other codes four) it becomes "0571-88888888"; a local
     * number of 7 or 8 digits stays as is. Anything else gives "".
     */
    public static String formatPhone(String digits) {
        if (isEmpty(digits)) {
            return "";
        }
        if (isMobileNo(digits)) {
            return digits;
        }
        if (digits.startsWith("0")) {
            // Any code starting with 01 or 02 takes three digits; every other leading 0 takes
            // four. For example, "01012345678" has 3 area digits and 8 local digits, giving
            // "010-12345678".
            int areaLength = digits.startsWith("01") || digits.startsWith("02") ? 3 : 4;
            int local = digits.length() - areaLength;
            // Only a 7 or 8 digit local part is accepted. "057188888888" has 4 area digits and 8
            // local digits, giving "0571-88888888". "0571888" leaves only 3 local digits, so it
            // gives "".
            if (local == 7 || local == 8) {
                return digits.substring(0, areaLength) + "-" + digits.substring(areaLength);
            }
            return "";
        }
        // Without a leading 0, only a bare local number of 7 or 8 digits is kept.
        if (digits.length() == 7 || digits.length() == 8) {
            return digits;
        }
        return "";
    }
}
