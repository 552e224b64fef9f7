/*
 * Mutable record of device facts; refresh merges newer values into it field by field.
 */
package com.ixvoro.android.bpush.entity;

/**
 * Device data collected by BPush and sent with a registration.
 */
public class CollectionData {

  public String deviceId;
  public String deviceManufacturers;
  public String deviceModel;
  public String systemVersion;
  public String appVersion;
  public String latitude;
  public String longitude;

  /**
   * Overwrites the fields that the given data holds; its null fields leave these unchanged.
   */
  public void refresh(CollectionData data) {
    // A null argument changes nothing. E.g. with latitude "1" held and data.latitude null,
    // latitude stays "1", while non-null fields such as deviceModel replace the old values.
    if (data == null) {
      return;
    }
    if (data.deviceId != null) {
      deviceId = data.deviceId;
    }
    if (data.deviceManufacturers != null) {
      deviceManufacturers = data.deviceManufacturers;
    }
    if (data.deviceModel != null) {
      deviceModel = data.deviceModel;
    }
    if (data.systemVersion != null) {
      systemVersion = data.systemVersion;
    }
    if (data.appVersion != null) {
      appVersion = data.appVersion;
    }
    if (data.latitude != null) {
      latitude = data.latitude;
    }
    if (data.longitude != null) {
      longitude = data.longitude;
    }
  }
}
