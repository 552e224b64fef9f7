/*
 * Flat request body for registering a device; copyCollectionData fills its device fields before it
 * is sent.
 */
package com.ixvoro.android.bpush.network.model;

import com.ixvoro.android.bpush.entity.CollectionData;

/**
 * The registration of a device: the user, the push token, the codes and tags, and the collected
 * device data.
 */
public class RegisterRequestModel extends BPRequest {

  public String userId;
  public String pushToken;
  public String[] codes;
  public String projectId;
  public String projectAlia;
  public String[] tags;
  public String deviceId;
  public String deviceManufacturers;
  public String deviceModel;
  public String systemVersion;
  public String appVersion;
  public String latitude;
  public String longitude;

  /**
   * Overwrites all seven device fields, nulls included, unlike CollectionData.refresh; a null data
   * throws NullPointerException.
   */
  public void copyCollectionData(CollectionData data) {
    deviceId = data.deviceId;
    deviceManufacturers = data.deviceManufacturers;
    deviceModel = data.deviceModel;
    systemVersion = data.systemVersion;
    appVersion = data.appVersion;
    latitude = data.latitude;
    longitude = data.longitude;
  }
}
