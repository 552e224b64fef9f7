/*
 * Turns text into an uppercase ASCII key through one lazily built ICU transliterator, from
 * android.icu, which needs API 24 or later.
 */
package com.ixvoro.android.discovery.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Sort and search keys: Chinese characters as pinyin, in capitals, without spaces or tone marks.
 */
public final class PinyinUtil {

    private static Transliterator transliterator;

    private PinyinUtil() {
    }

    public static synchronized String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // For example, "张三" becomes "zhāng sān", then "zhang san", then "ZHANGSAN".
        return transliterator.transliterate(text).replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }
}
