/*
 * Provides string helpers: normalising null-like values to "", producing an uppercase hex MD5 of
 * UTF-8 text, and cutting a string to a GBK byte budget.
 */
package com.sydelix.mobile.module.utils;

import android.text.TextUtils;

import com.sydelix.logistics.mobile.protocol.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class StringUtils {
    public static String getString(String val) {
        String buffer = "";
        // A null, an empty string or the literal text "null" all map to "".
        if (TextUtils.isEmpty(val)||TextUtils.equals(val, "null")) {
            return buffer;
        }
        return val;
    }

    public static String stringToMD5(String plainText) {
        byte[] secretBytes;
        try {
            // A null plainText throws inside the try block and is caught, so it returns null as
            // any digest failure does.
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
        StringBuilder hexString = new StringBuilder(secretBytes.length * 2);
        for (byte secretByte : secretBytes) {
            int value = secretByte & 0xFF;
            // Pads single-digit bytes so each byte gives two characters: 0x0A becomes "0a", then
            // "0A" after uppercasing, for a 32-character result.
            if (value < 0x10) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(value));
        }
        return hexString.toString().toUpperCase();
    }
    public static String byteSubstring(String param,int length) {
        if (StringUtil.isEmpty(param)) {
            return "";

        }
        int paramLen = param.length();
        String strTemp = null;
        // Starts from at most length characters and then shrinks one character at a time until the
        // GBK byte count fits. For "中文ab" with length 3: "中文a" takes 5 bytes, "中文" takes 4, and
        // "中" takes 2, which is returned.
        strTemp = param.substring(0, (paramLen < length) ? paramLen : length);
        int strLen = subStringGetBytes(strTemp);
        int index = length;
        while (strLen > length) {
            index--;
            strTemp = param.substring(0, (index > paramLen) ? paramLen : index);
            strLen = subStringGetBytes(strTemp);
        }
        return strTemp;
    }
    private static int subStringGetBytes(String str) {
        try {
            return str.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If the charset lookup fails, 0 is returned, which ends the shrinking loop at once.
        return 0;
    }
}
