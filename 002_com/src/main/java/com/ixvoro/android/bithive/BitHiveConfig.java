/*
 * Immutable pair of ids fixed at construction; the constructor checks neither, so both may be
 * null.
 */
package com.ixvoro.android.bithive;

/**
 * The app and user whose upload jobs are stored and loaded.
 */
public class BitHiveConfig {

  private final String appId;
  private final String userId;

  public BitHiveConfig(String appId, String userId) {
    this.appId = appId;
    this.userId = userId;
  }

  public String getAppId() {
    return appId;
  }

  public String getUserId() {
    return userId;
  }
}
