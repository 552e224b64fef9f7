/*
 * Request body naming the project and device to log out.
 */
package com.ixvoro.android.bpush.network.model;

public class UserLogOutRequestModel extends BPRequest {

  public String projectId;
  public String deviceId;
}
