/*
 * Static helpers that read device facts from Build and the package manager, plus an MD5 hex digest
 * for request signatures.
 */
package com.ixvoro.android.bpush.util;

import android.content.Context;
import android.os.Build;

import com.ixvoro.android.bpush.BPush;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Device facts sent to the push server, and the request signature digest.
 */
public class CommonUtils {

  public static String getDeviceManufacturer() {
    return Build.MANUFACTURER;
  }

  public static String getDeviceModel() {
    return Build.MODEL;
  }

  public static String getSystemVersion() {
    return Build.VERSION.RELEASE;
  }

  /**
   * The version name of the app that BPush was started in; null before init or when unknown.
   */
  public static String getAppVersion() {
    Context context = BPush.getInstance().getContext();
    if (context == null) {
      return null;
    }
    // Any lookup failure, such as an unknown package name, gives null instead of an exception.
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Lower-case hex MD5 of the UTF-8 text.
   */
  public static String digest(String text) {
    try {
      byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder builder = new StringBuilder();
      for (byte b : bytes) {
        // Masking with 0xff removes the sign and %02x pads to two digits, so byte -1 becomes "ff"
        // and 10 becomes "0a". The result is always 32 characters.
        builder.append(String.format("%02x", b & 0xff));
      }
      return builder.toString();
    } catch (Exception e) {
      // Also reached for null text, because the NullPointerException is caught here.
      return null;
    }
  }
}
