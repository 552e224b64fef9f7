/*
 * Mutable settings for BPush. The short constructor takes only the project id and leaves the other
 * fields null, and deviceId may later be filled in by BPush.
 */
package com.ixvoro.android.bpush;

public class BPushConfig {

  public String projectId;
  public String projectAlias;
  public String deviceId;
  public String[] tags;

  public BPushConfig(String projectId) {

    this(projectId, null, null, null);
  }

  public BPushConfig(String projectId, String projectAlias, String deviceId, String[] tags) {

    this.projectId = projectId;
    this.projectAlias = projectAlias;
    this.deviceId = deviceId;
    this.tags = tags;
  }
}
