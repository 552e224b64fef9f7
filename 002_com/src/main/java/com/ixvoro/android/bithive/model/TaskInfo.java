/*
 * Rebuilds an upload job from its stored JobRecord and FileTarget rows, turning the int flags into
 * booleans, the tags JSON into a list and the targets into paths. After construction only jobId
 * can change, through setJobId. The getters hand out the live lists, so changes made to them show
 * up in this object.
 */
package com.ixvoro.android.bithive.model;

import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * An upload job: who it is for, its business keys and options, and the files to upload.
 */
public class TaskInfo {

  private long jobId;
  private String appId;
  private String userId;
  private String bizType;
  private String bizId;
  private boolean compress;
  private String remark;
  private String category;
  private boolean wifiOnly;
  private int priority;
  private List<String> tags;
  private List<String> filePaths = new ArrayList<>();

  /**
   * A job as stored: the record and its file targets.
   */
  public TaskInfo(JobRecord jobRecord, List<FileTarget> fileTargets) {
    jobId = jobRecord.id;
    appId = jobRecord.appId;
    userId = jobRecord.userId;
    bizType = jobRecord.bizType;
    bizId = jobRecord.bizId;
    // Only 1 means true; 0, 2 or any other value gives false.
    compress = jobRecord.compress == 1;
    remark = jobRecord.remark;
    category = jobRecord.category;
    wifiOnly = jobRecord.wifiOnly == 1;
    priority = jobRecord.priority;
    // A null column leaves tags null rather than empty. Text that is not a JSON array leaves an
    // empty list, since the parse fails before anything is added.
    if (jobRecord.tags != null) {
      tags = new ArrayList<>();
      try {
        JSONArray array = new JSONArray(jobRecord.tags);
        for (int i = 0; i < array.length(); i++) {
          tags.add(array.getString(i));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Paths keep the order of the targets; null targets give an empty list.
    if (fileTargets != null) {
      for (FileTarget fileTarget : fileTargets) {
        filePaths.add(fileTarget.filePath);
      }
    }
  }

  public void setJobId(long jobId) {
    this.jobId = jobId;
  }

  public String getAppId() {
    return appId;
  }

  public String getUserId() {
    return userId;
  }

  public String getBizType() {
    return bizType;
  }

  public String getBizId() {
    return bizId;
  }

  public boolean isCompress() {
    return compress;
  }

  public String getRemark() {
    return remark;
  }

  public String getCategory() {
    return category;
  }

  public boolean isWifiOnly() {
    return wifiOnly;
  }

  public int getPriority() {
    return priority;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<String> getFilePaths() {
    return filePaths;
  }
}
