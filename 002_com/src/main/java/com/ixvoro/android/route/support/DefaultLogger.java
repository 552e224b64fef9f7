/*
 * Logs each message to logcat at info or error level, under the caller's tag or the fixed default
 * tag.
 */
package com.ixvoro.android.route.support;

import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.route.logging.Logger;

/**
 * Logger writing to logcat; an empty tag falls back to the default tag.
 */
public class DefaultLogger implements Logger {
    private final String defaultTag;

    public DefaultLogger(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public void info(String tag, String message) {
        // TextUtils.isEmpty is true for null as well as "", so a null tag also uses the default.
        Log.i(TextUtils.isEmpty(tag) ? defaultTag : tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(TextUtils.isEmpty(tag) ? defaultTag : tag, message);
    }
}
