// Stand-in for the Baidu speech recognition SDK (com.baidu.speech.utils), which the registry does not serve: only the members the app calls.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void e(Throwable throwable) {
        Log.e("BaiduSpeech", String.valueOf(throwable.getMessage()), throwable);
    }
}
