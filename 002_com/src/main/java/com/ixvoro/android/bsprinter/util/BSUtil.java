/*
 * Static helpers for a printer layout layer. They pick barcode and QR code positions and size
 * parameters from content length and protocol name. They also join and copy byte arrays through
 * reflection, so the same code works for any array type, format bytes as hex, read JSON fields
 * with empty defaults, and check or request runtime permissions. The array helpers chain together:
 * add calls realAddArr, which falls back to realCopy and then realSubArray when one side is null,
 * and getLength treats null as length zero. The layout helpers return fixed fallbacks of 0, 1 or 2
 * for empty text and keep no state between calls.
 */
package com.ixvoro.android.bsprinter.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class BSUtil {
    /**
     * 是否包含中文等非单字节字符
     */
    public static boolean isChineseCharacter(CharSequence text) {
        // The class excludes U+0000 to U+00FF, so any character above that range makes find()
        // succeed, not only Chinese ones; empty text returns false. The pattern is compiled again
        // on each call.
        Pattern p = Pattern.compile("[^\\x00-\\xff]");
        Matcher m = p.matcher(text);
        return m.find();
    }

    /**
     * Converts through the string form, so "3.7" or 3.7 gives 3 with the fraction dropped, and
     * null gives 0. A string that is not a decimal number makes BigDecimal throw
     * NumberFormatException, and values beyond int range keep only their low 32 bits.
     */
    public static int getInteger(Object param) {
        if (param == null) {
            param = 0;
        }
        BigDecimal value = new BigDecimal(String.valueOf(param));
        return value.intValue();
    }

    /**
     * @category 拼接两个byte[]
     */
    public static byte[] add(byte[] array1, byte[] array2) {
        // Returns null when both inputs are null and a new array otherwise; a null side yields a
        // copy of the other side.
        return (byte[]) (byte[]) BSUtil.realAddArr(array1, array2);
    }

    /**
     * @category 验证数组为空的情况并拼接两个数组
     */
    private static Object realAddArr(Object array1, Object array2) {
        // The null checks come first because getComponentType below needs a non-null array1.
        if (array1 == null && array2 == null)
            return null;
        else if (array1 == null)
            return BSUtil.realCopy(array2);
        else if (array2 == null)
            return BSUtil.realCopy(array1);

        int length1 = BSUtil.getLength(array1);
        int length2 = BSUtil.getLength(array2);
        // The result takes array1's element type; if array2 holds an incompatible type, the second
        // arraycopy throws ArrayStoreException. Example: lengths 3 and 2 give a 5-element array
        // with array2 starting at index 3.
        Object target = Array.newInstance(array1.getClass().getComponentType(), length1 + length2);
        System.arraycopy(array1, 0, target, 0, length1);
        System.arraycopy(array2, 0, target, length1, length2);
        return target;
    }

    /**
     * @return 复制目标数组
     * @category 获取目标数组的副本
     */
    private static Object realCopy(Object array) {
        if (array == null)
            return null;
        return BSUtil.realSubArray(array, 0, BSUtil.getLength(array));
    }

    /**
     * @category 获取目标数组的部分副本
     */
    private static Object realSubArray(Object array, int startIndexInclusive, int endIndexExclusive) {
        if (array == null)
            return null;
        // Out-of-range bounds are clamped rather than rejected: a negative start becomes 0, and an
        // end past the array becomes its length.
        if (startIndexInclusive < 0)
            startIndexInclusive = 0;
        int arrayLength = BSUtil.getLength(array);
        if (endIndexExclusive > arrayLength)
            endIndexExclusive = arrayLength;
        int newSize = endIndexExclusive - startIndexInclusive;
        Class type = array.getClass().getComponentType();
        // A start at or beyond the end, such as start 5 and end 3, gives an empty array of the
        // same element type instead of an exception.
        if (newSize <= 0) {
            return Array.newInstance(type, 0);
        }
        Object newArray = Array.newInstance(type, newSize);
        System.arraycopy(array, startIndexInclusive, newArray, 0, newSize);
        return newArray;
    }

    /**
     * @return 获取目标数组的长度
     * @category 获取目标数组的长度
     */
    private static int getLength(Object array) {
        if (array == null)
            return 0;
        return Array.getLength(array);
    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param b 字节数组
     * @return 16进制字符串
     */
    public static String byte2HexString(byte[] b) {
        // Each byte becomes exactly two uppercase digits, so 0x0A gives "0A" and a 3-byte input
        // gives 6 characters. Every byte is also logged.
        StringBuilder sb = new StringBuilder(b.length);
        String stmp;
        for (byte aB : b) {
            stmp = String.format("%02X", aB);
            Log.i("BT_TAG", "byte2HexString: " + stmp);
            sb.append(stmp);
        }
        return sb.toString();
    }

    /**
     * Builds a lowercase hex string and logs it, masking with 0xFF so negative bytes give two
     * digits and padding single digits with 0. It then parses each digit pair back into a byte and
     * decodes those bytes with the platform default charset, so the returned String is the input
     * bytes read as text, not the hex digits.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder(src.length);
        for (int i = 0; i < src.length; i++) {
            String tag = Integer.toHexString(src[i] & 0xFF);
            if (tag.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(tag);
        }
        String tempStr;
        String b = tempStr = stringBuilder.toString();
        Log.i("READ_PRINTER", "bytesToHexString: " + tempStr);
        String hexString = "0123456789ABCDEF";
        b = b.toUpperCase();
        int length = b.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(length / 2);
        //将每2位16进制整数组装成一个字节
        for (int i = 0; i < length; i += 2)
            baos.write(((hexString.indexOf(b.charAt(i)) << 4) | hexString.indexOf(b
                    .charAt(i + 1))));

        return new String(baos.toByteArray());
    }

    public static String optString(JSONObject json, String name) {
        // isNull is true both for a missing key and for JSONObject.NULL, so either case gives ""
        // rather than the text "null".
        if (json.isNull(name)) {
            return "";
        }
        return json.optString(name, "");
    }

    public static Object optObject(JSONObject json, String name) {
        // A missing key and an explicit JSON null both give Java null here.
        if (json.isNull(name)) {
            return null;
        }
        return json.opt(name);
    }

    /**
     * 获取条码的x坐标
     *
     * @param startX      开始的x坐标
     * @param endX        结束的x坐标
     * @param isLocateHor 是否水平居中
     * @param text        条码内容
     */
    public static int getBarcodeX(int startX, int endX, boolean isLocateHor, String text) {
        // Only the content affects the result: non-empty text returns startX as given, and empty
        // text returns 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return startX;
    }

    /**
     * 获取条码的y坐标
     *
     * @param startY      开始的y坐标
     * @param endY        结束的y坐标
     * @param isLocateHor 是否水平居中
     * @param text        条码内容
     */

    public static int getBarcodeY(int startY, int endY, boolean isLocateHor, String text) {

        if (android.text.TextUtils.isEmpty(text)) {
            return 0;
        }


        // fix comes from a table keyed by character count; lengths outside 2 to 19 leave it at 0.
        // Example with startY 100, endY 500 and 4 characters: space is 400 and fix is 232.
        int space = endY - startY;
        int length = text.length();
        int fix = 0;  //条码的宽度
        switch (length) {
            case 2:
                fix = 184;
                break;
            case 3:
            case 6:
                fix = 272;
                break;
            case 4:
                fix = 232;
                break;
            case 5:
            case 8:
                fix = 320;
                break;
            case 7:
            case 10:
                fix = 368;
                break;
            case 9:
            case 12:
                fix = 408;
                break;
            case 11:
            case 14:
                fix = 456;
                break;
            case 13:
            case 16:
                fix = 496;
                break;
            case 15:
            case 18:
                fix = 544;
                break;
            case 17:
            case 20:
                fix = 584;
                break;
            case 19:
                fix = 632;
                break;
            default:
                break;
        }
        int y = 0;
        // Continuing the example, this branch gives 500 - (400 - 232) / 2 = 416. The other branch
        // uses 24 per character (96) and gives 500 - (400 - 96) / 2 - 96 = 252. Integer division
        // truncates odd differences.
        if (isLocateHor) {
            y = endY - (space - fix) / 2;
        } else {
            y = endY - (space - length * 24) / 2 - length * 24;
        }
        return y;
    }

    /**
     * 获取条形码的NR参数
     *
     * @param protocol 协议
     * @param type     code类型
     * @param hr       是否有HR，0：无，1：有
     * @param x        x轴坐标
     */
    public static int getBarcodeNR(String protocol, String type, int hr, int x, String text) {
        if (TextUtils.isEmpty(text)) {
            return 1;
        }

        // Non-empty text returns x itself when x is 2 to 10, and 1 for any other x.
        int i = 1;
        switch (x) {
            case 2:
                i = 2;
                break;
            case 3:
                i = 3;
                break;
            case 4:
                i = 4;
                break;
            case 5:
                i = 5;
                break;
            case 6:
                i = 6;
                break;
            case 7:
                i = 7;
                break;
            case 8:
                i = 8;
                break;
            case 9:
                i = 9;
                break;
            case 10:
                i = 10;
                break;
            default:
                i = 1;
                break;
        }
        // Any hr other than 1 overrides the x-based value with 1. Example: x 4 with hr 1 gives 4,
        // and with hr 0 gives 1.
        switch (hr) {
            case 1:
                break;
            default:
                i = 1;
                break;
        }
        return i;

    }

    /**
     * 获取条形码的窄间距
     *
     * @param protocol 协议
     * @param type     code类型
     * @param text     条码内容
     */
    public static int getBarcodeNarrowRatio(String protocol, String type, String text) {
        if (TextUtils.isEmpty(text)) {
            return 2;
        }

        int narrowRatio;

        // Type "0" depends on both protocol and length. Under CPCL, 14 characters give 3 and 15
        // give 2; under any other protocol the same lengths give 4 and 3. "VBARCODE" and all other
        // types ignore length.
        if (TextUtils.equals(type, "0")) {
            if (TextUtils.equals(protocol, "CPCL")) {
                narrowRatio = text.length() < 15 ? 3 : 2;
            } else {
                narrowRatio = text.length() < 15 ? 4 : 3;
            }
        } else if (TextUtils.equals(type, "VBARCODE")) {
            narrowRatio = TextUtils.equals(protocol, "CPCL") ? 3 : 4;
        } else {
            narrowRatio = TextUtils.equals(protocol, "CPCL") ? 2 : 3;
        }

        return narrowRatio;
    }

    /**
     * 获取二维码的宽度
     *
     * @param protocol 协议
     * @param text     二维码内容
     */
    public static int getQRCodeWidth(String protocol, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int qrCodeWidth;
        int length = text.length();
        // Protocol names are compared case-sensitively, so only exactly "CPCL" takes this branch.
        // Other protocols give 9 for up to 17 characters and 8 above that.
        if (TextUtils.equals(protocol, "CPCL")) {
            qrCodeWidth = 8;
        } else {
            if (length <= 17) {
                qrCodeWidth = 9;
            } else {
                qrCodeWidth = 8;
            }
        }
        return qrCodeWidth;
    }

    /**
     * 获取二维码的宽度
     */
    public static int getQRCodeWidth(String text) {

        if (TextUtils.isEmpty(text)) {
            return 1;
        }
        int length = text.length();
        // Longer content gets a smaller value in steps: 70 characters give 5, 71 give 4, 101 give
        // 3, 201 give 2, and more than 300 give 1. Empty text also gives 1.
        if (length <= 70) {
            return 5;
        } else if (length <= 100) {
            return 4;
        } else if (length <= 200) {
            return 3;
        } else if (length <= 300) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 100缩放比1的时候，字母和数字的宽度是24像素，其他是48像素，此时需要在原始坐标的基础上减去相应宽度
     *
     * @param y    原始基准线y坐标，
     * @param text 具体文字
     * @return 修改后的y坐标
     */
    public static int get100_1TextY(int y, String text) {
        if (TextUtils.isEmpty(text)) {
            return y;
        }
        // Lowers y by 24 for each ASCII letter or digit and by 48 for every other character,
        // including spaces and punctuation. Example: y 300 with "A中" gives 300 - 24 - 48 = 228.
        char[] charArray = text.toCharArray();
        for (char c : charArray) {
            if (isNumber(c) || isLetter(c)) {
                y -= 24;
            } else {
                y -= 48;
            }
        }
        return y;
    }

    public static int getSortingCodeWidth(String text) {
        int res;
        // Empty text and text over 11 characters both give 1; 10 or 11 characters give 2, and up
        // to 9 give 3.
        if (TextUtils.isEmpty(text) || text.length() > 11) {
            res = 1;
        } else if (text.length() > 9) {
            res = 2;
        } else {
            res = 3;
        }
        return res;
    }


    /**
     * Request code passed by requestBluetooth; the permission result callback receives this value
     * so it can match the request.
     */
    public static final int BLUETOOTH = 1004;

    public static boolean checkSelfBluetooth(Context context) {
        // True only when both coarse and fine location are granted; no Bluetooth permission itself
        // is checked here.
        return
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestBluetooth(Activity context) {
        // Asynchronous: the dialog result arrives later through the activity's permission result
        // callback with request code BLUETOOTH, not as a return value.
        ActivityCompat.requestPermissions(
                context,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                BSUtil.BLUETOOTH);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Before API 23, permissions are granted at install time, so the check is skipped.
        if (Build.VERSION.SDK_INT < 23)
            return true;

        // Stops at the first permission not granted; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isChinese(char c) {
        // Covers U+4E00 to U+9FA5 of the CJK Unified Ideographs block; full-width punctuation and
        // other CJK ranges return false.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    public static boolean isLetter(char c) {
        // ASCII only: 65 to 90 is A to Z and 97 to 122 is a to z, so accented or full-width
        // letters return false.
        if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNumber(char c) {
        // ASCII '0' to '9' only; full-width digits return false.
        if (c >= 48 && c <= 57) {
            return true;
        }
        return false;
    }
}
