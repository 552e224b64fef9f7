/*
 * Keeps daily usage counters in a private SharedPreferences file, storing one JSON string per date
 * key in yyyy-MM-dd form with three integer fields. init must run first, because every other
 * method reads the static prefs. Each add or increment loads today's object, changes one field and
 * writes the whole object back. getCountData turns a chosen day's object into a CountData and
 * derives an average from it.
 */
package com.ixvoro.lib.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvoro.lib.stats.CountData;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

//调用统计
public class CallCountStore {
    private static SharedPreferences prefs;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void init(Context context) {
        prefs = context.getSharedPreferences("_CallCount", Context.MODE_PRIVATE);
    }

    public static JSONObject loadCountData(String date) {
        JSONObject jsonObject = null;
        // A date with no entry yields a fresh object with all three counters at 0, so callers can
        // read any field without checking that it exists.
        String data = prefs.getString(date, null);
        try {
            if (TextUtils.isEmpty(data)) {
                jsonObject = new JSONObject();
                jsonObject.put("NetCallCount", 0);
                jsonObject.put("TotalCharCount", 0);
                jsonObject.put("NetCharCount", 0);
            } else {
                jsonObject = new JSONObject(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject loadToday() {
        Date date = new Date(System.currentTimeMillis());
        // The key is the current date in the default time zone, read at call time. A load and a
        // later save that straddle midnight therefore use different keys.
        String id = dateFormat.format(date);
        return loadCountData(id);
    }

    public static void saveToday(JSONObject today) {
        Date date = new Date(System.currentTimeMillis());
        String id = dateFormat.format(date);
        // The whole JSON replaces that day's entry. apply writes it asynchronously.
        prefs.edit().putString(id, today.toString()).apply();
    }

    /**
     * 调用一次，调用次数累加1
     */
    public static void incrementNetCallCount() {
        JSONObject today = loadToday();
        // If the stored field can't be read, the counter restarts at 1. The finally block still
        // stores the value and saves it.
        int count = 1;
        try {
            count = today.getInt("NetCallCount") + 1;
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                today.put("NetCallCount", count);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            saveToday(today);
        }
    }

    /**
     * 调用一次，累加本次播放文本字数
     *
     * @param count
     */
    public static void addTotalCharCount(int count) {
        JSONObject today = loadToday();
        // If the field can't be read, this call's count alone becomes the new total.
        int total = count;
        try {
            total = today.getInt("TotalCharCount") + count;
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                today.put("TotalCharCount", total);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            saveToday(today);
        }
    }

    /**
     * 网络调用时，累加本次合成文本的字符数
     *
     * @param count
     */
    public static void addNetCharCount(int count) {
        JSONObject today = loadToday();
        // Same pattern as for the total: an unreadable field is replaced by this call's count.
        int total = count;
        try {
            total = today.getInt("NetCharCount") + count;
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                today.put("NetCharCount", total);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            saveToday(today);
        }

    }

    public static CountData getCountData(Date date) {
        CountData countData = new CountData();
        try {
            JSONObject jsonObject = loadCountData(dateFormat.format(date));
            countData.netCallCount = jsonObject.getInt("NetCallCount");
            countData.netCharCount = jsonObject.getInt("NetCharCount");
            // Uses integer division: 250 characters over 3 calls gives an average of 83. With no
            // calls the average stays 0.
            if (countData.netCallCount != 0) {
                countData.netCharCountAverage = countData.netCharCount / countData.netCallCount;
            }
            countData.totalCharCount = jsonObject.getInt("TotalCharCount");
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Returning from finally hands back countData even after a JSON error, with whatever
            // fields were set before the error.
            return countData;
        }
    }

}
