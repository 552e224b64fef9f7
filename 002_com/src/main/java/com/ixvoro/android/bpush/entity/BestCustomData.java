/*
 * Plain holder of the server's message id and send time; toString prints both for logging.
 */
package com.ixvoro.android.bpush.entity;

/**
 * The push server's own data carried in a message's extras under CommonMessage.BEST_EXTRA.
 */
public class BestCustomData {

  public String msgId;
  public long sendTimeStamp;

  @Override
  public String toString() {
    return "BestCustomData{" +
        "msgId='" + msgId + '\'' +
        ", sendTimeStamp=" + sendTimeStamp +
        '}';
  }
}
