/*
 * Turns one engine event's JSON parameters into an error code and a text, which are read back
 * through hasError, getErrorCode and getBestResult.
 */
package com.sydelix.mobile.module.recognize.baidu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event's parameters from the speech engine: the error code ("error", 0 when none) and the
 * recognized text ("best_result", else the first of "results_recognition").
 */
public class BdRecognizeResult {
    private int errorCode;
    private String bestResult = "";

    /** Unreadable parameters count as an error of the client (5). */
    public static BdRecognizeResult parseJson(String json) {
        BdRecognizeResult result = new BdRecognizeResult();
        try {
            JSONObject object = new JSONObject(json);
            // Missing keys fall back to defaults, so {} yields code 0 and empty text.
            result.errorCode = object.optInt("error", 0);
            result.bestResult = object.optString("best_result", "");
            JSONArray results = object.optJSONArray("results_recognition");
            // Example: {"error":0,"results_recognition":["a","b"]} has no best_result, so the text
            // becomes "a". The code and the text are read separately, so one event can carry both.
            if (result.bestResult.isEmpty() && results != null && results.length() > 0) {
                result.bestResult = results.optString(0, "");
            }
        } catch (JSONException | NullPointerException e) {
            // Only the JSONObject constructor can throw in this block, so on failure the text
            // stays empty.
            result.errorCode = 5;
        }
        return result;
    }

    public boolean hasError() {
        return errorCode != 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getBestResult() {
        return bestResult;
    }
}
