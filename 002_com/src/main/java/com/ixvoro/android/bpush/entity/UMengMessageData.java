/*
 * Parsed UMeng payload that toCommonMessage turns into the app's own message types, choosing the
 * type by display_type and copying the body fields.
 */
package com.ixvoro.android.bpush.entity;

import java.util.Map;

/**
 * A UMeng push message as JSON: display_type "notification" or "custom", the message id, the body
 * and the extras.
 */
public class UMengMessageData {

  public String msg_id;
  public String display_type;
  public Body body;
  public Map<String, Object> extra;

  public static class Body {
    public String title;
    public String text;
    public String custom;
    public boolean play_sound;
    public boolean play_lights;
    public boolean play_vibrate;
  }

  public CommonMessage toCommonMessage() {
    CommonMessage message;
    // Any display_type other than MESSAGE_TYPE_CUSTOM, null included, yields a
    // NotificationMessage.
    if (CommonMessage.MESSAGE_TYPE_CUSTOM.equals(display_type)) {
      CustomMessage customMessage = new CustomMessage();
      // A missing body still yields a message, with its body fields left at their defaults.
      if (body != null) {
        customMessage.custom = body.custom;
      }
      message = customMessage;
    } else {
      NotificationMessage notificationMessage = new NotificationMessage();
      if (body != null) {
        notificationMessage.title = body.title;
        notificationMessage.content = body.text;
        notificationMessage.custom = body.custom;
        notificationMessage.sound = body.play_sound;
        notificationMessage.lights = body.play_lights;
        notificationMessage.vibrate = body.play_vibrate;
      }
      message = notificationMessage;
    }
    // msg_id and extra are set on both kinds of message after the branch.
    message.platformMsgId = msg_id;
    message.setExtra(extra);
    return message;
  }
}
