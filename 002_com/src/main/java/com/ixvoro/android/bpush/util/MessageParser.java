/*
 * Turns an incoming push payload into a CommonMessage. For an Intent, a body extra is parsed as
 * UMeng JSON and a google.message_id extra as an FCM bundle; when both are present the FCM result
 * wins, because it is assigned last. Any other object becomes a Gson tree, where a single
 * top-level key means a nested FCM-style notification and more keys mean a UMeng message. Any
 * exception is printed and gives a null result.
 */
package com.ixvoro.android.bpush.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.android.bpush.entity.BestCustomData;
import com.ixvoro.android.bpush.entity.CommonMessage;
import com.ixvoro.android.bpush.entity.NotificationMessage;
import com.ixvoro.android.bpush.entity.UMengMessageData;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MessageParser {

  public static CommonMessage parseMessage(Object message) {

    if (message == null) {

      return null;
    }

    CommonMessage commonMessage = null;
    try {

      if (message instanceof Intent) {

        Intent intent = (Intent) message;
        Bundle bundle = intent.getExtras();

        if (bundle != null) {

          if (intent.getExtras().containsKey("body")) {
            // 友盟
            commonMessage = parseUMengBundle(bundle);
          }
          if (intent.getExtras().containsKey("google.message_id")) {
            // FCM
            commonMessage = parseBundle(bundle);
          }
        }
      } else {
        // 只有一个键时按通知消息解析，否则按友盟消息解析
        JsonObject jsonObject = GsonUtils.toJsonTree(message)
            .getAsJsonObject();
        // Example: {"data":{"x":{...}}} has one key and goes to parseNotificationMessage. A
        // non-object such as a plain String makes getAsJsonObject throw, so parseMessage returns
        // null.
        if (jsonObject.size() == 1) {
          commonMessage = parseNotificationMessage(jsonObject);
        } else {
          commonMessage = parseUMengMessage(jsonObject);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return commonMessage;
  }

  /**
   * 解析友盟消息
   *
   * @param jsonObject message
   * @return CommonMessage
   */
  private static CommonMessage parseUMengMessage(JsonObject jsonObject) {
    final String json = jsonObject.toString();
    UMengMessageData umengUmengMessageData = GsonUtils.fromJson(json, UMengMessageData.class);
    if (umengUmengMessageData == null) {
      return null;
    }
    // The same JSON is parsed twice: first for the top-level fields, then as Body, so Body's
    // fields are read from the top level.
    umengUmengMessageData.body = GsonUtils.fromJson(json, UMengMessageData.Body.class);
    return umengUmengMessageData.toCommonMessage();
  }

  /**
   * 解析FCM消息
   *
   * @param jsonObject message
   * @return NotificationMessage
   */
  private static NotificationMessage parseNotificationMessage(JsonObject jsonObject) {

    NotificationMessage message = new NotificationMessage();

    // fold one
    String firstKey = jsonObject.keySet()
        .toArray(new String[0])[0];
    // Expects two levels of single-key wrapping, e.g. {a:{b:{...extras}}}, with only the first key
    // used at each level. Any other shape throws, and parseMessage returns null.
    JsonObject folderOne = jsonObject.get(firstKey)
        .getAsJsonObject();

    // fold two
    String keyTowards = folderOne.keySet()
        .toArray(new String[0])[0];
    String extraJson = folderOne.get(keyTowards)
        .getAsJsonObject()
        .toString();

    // extraJson comes from toString on a JsonObject, so it is at least "{}" and this check passes
    // for any object.
    if (!TextUtils.isEmpty(extraJson)) {

      // extra 数据
      HashMap<String, String> extra = GsonUtils
          .fromJson(extraJson, new TypeToken<HashMap<String, String>>() {
          }.getType());

      if (extra != null) {

        message.extra = extra;
        message.platformMsgId = extra.get("google.message_id");
        message.title = extra.get("gcm.notification.title");
        message.content = extra.get("gcm.notification.body");
        // best.notification.extra holds a JSON string of its own; its msgId becomes messageId,
        // which sendCallback reports back.
        String bestJson = message.extra.get("best.notification.extra");
        if (!TextUtils.isEmpty(bestJson)) {

          message.bestCustomData = GsonUtils.fromJson(bestJson, BestCustomData.class);
          if (message.bestCustomData != null) {

            message.messageId = message.bestCustomData.msgId;
          }
        }
      }
    }

    return message;
  }

  private static NotificationMessage parseBundle(Bundle bundle) {

    NotificationMessage message = new NotificationMessage();

    if (bundle != null) {

      message.platformMsgId = bundle.getString("google.message_id");
      message.title = bundle.getString("gcm.notification.title");
      message.content = bundle.getString("gcm.notification.body");
      // Bundle.getLong yields 0 when google.sent_time is absent.
      message.timestamp = bundle.getLong("google.sent_time");

      // extra 数据
      message.extra = new HashMap<>();
      for (String key : bundle.keySet()) {

        // Each extra is converted with String.valueOf, so a null value becomes "null" and a number
        // becomes its decimal text.
        message.extra.put(key, String.valueOf(bundle.get(key)));
      }

      String bestJson = message.extra.get("best.notification.extra");
      if (!TextUtils.isEmpty(bestJson)) {

        message.bestCustomData = GsonUtils.fromJson(bestJson, BestCustomData.class);
        if (message.bestCustomData != null) {

          message.messageId = message.bestCustomData.msgId;
        }
      }
    }

    return message;
  }

  /**
   * 解析友盟消息
   *
   * @param bundle bundle
   * @return CommonMessage
   */
  private static CommonMessage parseUMengBundle(Bundle bundle) {
    // Unlike parseUMengMessage, Body is not parsed separately here; only the JSON inside the body
    // extra is read.
    final String json = bundle.getString("body");
    UMengMessageData umengUmengMessageData = GsonUtils.fromJson(json, UMengMessageData.class);
    if (umengUmengMessageData == null) {
      return null;
    }
    return umengUmengMessageData.toCommonMessage();
  }
}
