/*
 * Generic envelope parsed from the server's JSON; T is the data type for each call, and toString
 * prints all three fields.
 */
package com.ixvoro.android.bpush.network.model;

/**
 * The push server's answer: status 200 on success, a message, and the data.
 */
public class BPResponse<T> {

  public int status;
  public String message;
  public T data;

  @Override
  public String toString() {
    return "BPResponse{" +
        "status=" + status +
        ", message='" + message + '\'' +
        ", data=" + data +
        '}';
  }
}
