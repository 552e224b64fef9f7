/*
 * Supplies a persistent device id. It checks an in-memory cache first, then the app's
 * SharedPreferences keyed by project id, then a text file in external storage, and makes a random
 * UUID when none is found. A file lookup runs on a new thread and then stores the id in
 * preferences, so the callback can arrive on that thread instead of the caller's. The preference
 * helpers go through BPush.getInstance(), so BPush must be initialised first.
 */
package com.ixvoro.android.bpush.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.bpush.BPush;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class DeviceIdUtils {

  private static File deviceIdFile = new File(Environment.getExternalStorageDirectory(), "bpush.text");
  private static volatile String deviceIdCache;

  /**
   * Synchronized so two loader threads cannot each make a different UUID. The file's first line is
   * the id; an empty line gets a fresh UUID written back, and a missing or unreadable file still
   * leaves a new UUID in the cache.
   */
  private static synchronized String loadDeviceId() {

    if (TextUtils.isEmpty(deviceIdCache)) {

      try {

        if (deviceIdFile.getParentFile() != null && !deviceIdFile.getParentFile().exists()) {

          //noinspection ResultOfMethodCallIgnored
          deviceIdFile.getParentFile().mkdirs();
        }

        // 从文件中读取deviceId
        BufferedReader reader = new BufferedReader(new FileReader(deviceIdFile));
        String readLine = reader.readLine();

        if (!TextUtils.isEmpty(readLine)) {
          deviceIdCache = readLine;
        } else {
          // 文件内容为空
          deviceIdCache = UUID.randomUUID().toString();
          saveDeviceIdFile();
        }
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (deviceIdCache == null) {
          // 没有文件
          deviceIdCache = UUID.randomUUID().toString();
        }
        // 在finally中返回，其余异常一并忽略
        return deviceIdCache;
      }
    }

    return deviceIdCache;
  }

  /**
   * Overwrites the file with just the cached id. An I/O error is printed, and the id then lives
   * only in memory and preferences.
   */
  private static void saveDeviceIdFile() {
    // 把deviceId写入文件
    try {
      FileWriter writer = new FileWriter(deviceIdFile);
      writer.write(deviceIdCache);
      writer.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The preferences file is named after the project id, so each project keeps its own stored id.
   */
  private static String readDeviceIdPrefs() {

    return BPush.getInstance()
        .getContext()
        .getSharedPreferences(BPush.getInstance().getConfig().projectId, Context.MODE_PRIVATE)
        .getString("deviceId", null);
  }

  private static void saveDeviceIdPrefs(String deviceId) {

    BPush.getInstance()
        .getContext()
        .getSharedPreferences(BPush.getInstance().getConfig().projectId, Context.MODE_PRIVATE)
        .edit()
        .putString("deviceId", deviceId)
        .apply();
  }

  /**
   * 获取deviceId
   *
   * @param callback callback
   */
  public static void fetchDeviceId(DeviceIdCallback callback) {
    // 读取内存
    if (TextUtils.isEmpty(deviceIdCache)) {
      deviceIdCache = readDeviceIdPrefs();
      if (TextUtils.isEmpty(deviceIdCache)) {
        // 读取文件
        new Thread(new Runnable() {
          @Override
          public void run() {
            deviceIdCache = loadDeviceId();
            // 保存
            saveDeviceIdPrefs(deviceIdCache);
            // 通知回调
            notifyDeviceId(callback);
          }
        }).start();
      } else {
        notifyDeviceId(callback);
      }
    } else {
      notifyDeviceId(callback);
    }
  }

  private static void notifyDeviceId(DeviceIdCallback callback) {
    Log.d("DeviceIdUtils", "callback.deviceId:" + deviceIdCache);
    // Writes the file whenever it is missing, so an id found in preferences is copied to external
    // storage too.
    if (!deviceIdFile.exists()) {
      // 保存到文件
      saveDeviceIdFile();
    }
    if (callback != null) {
      callback.deviceId(deviceIdCache);
    }
  }

  public interface DeviceIdCallback {
    void deviceId(String deviceId);
  }
}
