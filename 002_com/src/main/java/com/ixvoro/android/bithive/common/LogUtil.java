/*
 * Sends BitHive messages to the Android debug log under one tag.
 */
package com.ixvoro.android.bithive.common;

import android.util.Log;

public class LogUtil {

  private static final String TAG = "BitHive";

  public static void log(String message) {
    Log.d(TAG, message);
  }
}
