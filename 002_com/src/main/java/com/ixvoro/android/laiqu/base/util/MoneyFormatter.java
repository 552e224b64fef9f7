/*
 * Stateless formatters and checks: BigDecimal rounding for amounts, masking of mobile numbers,
 * colored labels, and regular-expression tests for ID cards and shelf numbers. Patterns are
 * compiled once into static fields and reused on every call.
 */
package com.ixvoro.android.laiqu.base.util;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Formatting and checks of the texts that screens show or accept: money, phone numbers, labels.
 */
public class MoneyFormatter {
    /**
     * Matches 15 digits, or 17 digits followed by a digit or X/x; only length and characters are
     * checked, not any checksum or date.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /**
     * The star also allows the empty string, so "" passes as a shelf number.
     */
    private static final Pattern SHELF_NUMBER = Pattern.compile("^[0-9-]*$");

    /**
     * Yuan with two decimals, e.g. 99.4 gives "99.40"; null gives "0.00".
     */
    public static String format(Double money) {
        // valueOf goes through the double's shortest decimal text, so 2.675 stays 2.675 rather
        // than its binary expansion, and HALF_UP then gives 2.68.
        BigDecimal value = money == null ? BigDecimal.ZERO : BigDecimal.valueOf(money);
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Text with HTML markup, rendered for a TextView.
     */
    public static Spanned format(String html) {
        // Null renders as empty text instead of throwing.
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * A number text rounded to two decimals without trailing zeros, e.g. "0.6000000000000001"
     * gives "0.6".
     */
    public static String formatString(String number) {
        try {
            // A null text hits the NullPointerException and a non-number the
            // NumberFormatException, and both return the input unchanged. stripTrailingZeros can
            // give exponent form, which toPlainString undoes, so "100" gives "100".
            return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /**
     * Mobile number with the middle four digits hidden, e.g. 13812345678 gives 138****5678.
     */
    public static String formatMobile(String mobile) {
        // Any length other than 11, and null, is returned unmasked.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        // Keeps characters 0-2 and 7-10, and the four characters 3-6 become stars.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Label of a required field: a red "*" before the text.
     */
    public static void setLabel(TextView textView, String label) {
        SpannableString text = new SpannableString("*" + label);
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    public static boolean isIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && ID_CARD.matcher(idCard).matches();
    }

    /**
     * A shelf number may hold only digits and "-".
     */
    public static boolean isInvalidNumber(String number) {
        // Null counts as invalid; true means the number is bad.
        return number == null || !SHELF_NUMBER.matcher(number).matches();
    }

    public static int indexOf(String content, String part) {
        // Throws on null content; -1 when part is absent.
        return content.indexOf(part);
    }

    /**
     * Width of a text in half-width units: a character outside ASCII counts as two.
     */
    public static int getDisplayLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // E.g. "ab" followed by two CJK characters gives 1+1+2+2 = 6.
            length += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
