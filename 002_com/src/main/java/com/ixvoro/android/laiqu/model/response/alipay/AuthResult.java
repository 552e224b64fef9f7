/*
 * Takes resultStatus straight from the map and scans the result string only for result_code and
 * auth_code, ignoring every other key. A null map, or an empty result, leaves the fields it would
 * have set null.
 */
package com.ixvoro.android.laiqu.model.response.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of an Alipay authorisation: resultStatus, and result as key=value pairs joined by
 * '&' (result_code, auth_code, ...).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair splits at its first '=', so any later '=' stays in the value. Pairs without
        // '=' are skipped, and a repeated key keeps its last value. E.g.
        // result_code="200"&auth_code="A1" with removeBrackets gives 200 and A1.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Strips only one pair of enclosing quotes; the length check keeps a lone '"' from
            // counting as both ends.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
