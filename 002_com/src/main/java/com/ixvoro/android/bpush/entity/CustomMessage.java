/*
 * Message kind that carries only a custom payload; toString adds the inherited CommonMessage
 * fields for logging.
 */
package com.ixvoro.android.bpush.entity;

/**
 * A pushed message for the app itself, shown as no notification.
 */
public class CustomMessage extends CommonMessage {

  /**
   * Copied from the custom text of a UMeng body by UMengMessageData.
   */
  public String custom;

  @Override
  public String toString() {
    return "CustomMessage{" +
        "custom='" + custom + '\'' +
        ", type='" + type + '\'' +
        ", messageId='" + messageId + '\'' +
        ", platformMsgId='" + platformMsgId + '\'' +
        ", timestamp=" + timestamp +
        ", bestCustomData=" + bestCustomData +
        ", extra=" + extra +
        '}';
  }
}
