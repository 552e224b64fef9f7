/*
 * Splits the raw string at semicolons and keeps only the resultStatus part, with its braces
 * stripped; empty or null input leaves resultStatus null.
 */
package com.ixvoro.android.laiqu.model.response;

import android.text.TextUtils;

/**
 * Result string of an Alipay payment, in the form resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueIn(part.substring("resultStatus=".length()));
            }
        }
    }

    /**
     * Returns the text between the first '{' and the last '}', e.g. "{6001}" gives "6001"; without
     * such a pair, as in "6001", it returns the text unchanged.
     */
    private static String valueIn(String braced) {
        int start = braced.indexOf('{');
        int end = braced.lastIndexOf('}');
        return start < 0 || end <= start ? braced : braced.substring(start + 1, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
