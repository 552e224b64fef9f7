/*
 * Checks a runtime permission against the Context stored in BPush, so BPush.init must have set
 * that Context before any call.
 */
package com.ixvoro.android.bpush.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ixvoro.android.bpush.BPush;

public class PermissionUtils {

  public static boolean hasPermission(String permission) {

    return ContextCompat.checkSelfPermission(
        BPush.getInstance().getContext(), permission) == PackageManager.PERMISSION_GRANTED;
  }
}
