/*
 * Persists a new job. It builds a JobRecord from a TaskInfo and inserts it; on a positive row id,
 * it writes that id back to both the record and the TaskInfo, then inserts one FileTarget per file
 * path. The JobRecord is returned with its new id, or null when the insert gave no positive id, in
 * which case no FileTargets are written.
 */
package com.ixvoro.android.bithive.db.task;

import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;
import com.ixvoro.android.bithive.model.TaskInfo;

import java.util.Date;

import org.json.JSONArray;

public class SaveTaskTask extends DatabaseTask {

  private TaskInfo taskInfo;

  public SaveTaskTask(BitHiveDatabase database, TaskInfo taskInfo) {
    super(database);
    this.taskInfo = taskInfo;
  }

  @Override
  public Object call() throws Exception {
    return executeInternally();
  }

  public JobRecord executeInternally() throws Exception {
    return saveTask(database, taskInfo);
  }

  private JobRecord saveTask(BitHiveDatabase database, TaskInfo taskInfo) {
    // 保存JobRecord
    final JobRecord jobRecord = new JobRecord();
    jobRecord.createTime = new Date();
    jobRecord.status = 0;
    jobRecord.appId = taskInfo.getAppId();
    jobRecord.userId = taskInfo.getUserId();
    jobRecord.bizType = taskInfo.getBizType();
    jobRecord.bizId = taskInfo.getBizId();
    // Boolean flags are stored as integers, true as 1 and false as 0, as is done for wifiOnly
    // below.
    jobRecord.compress = (taskInfo.isCompress() ? 1 : 0);
    jobRecord.remark = taskInfo.getRemark();
    jobRecord.category = taskInfo.getCategory();
    jobRecord.wifiOnly = (taskInfo.isWifiOnly() ? 1 : 0);
    jobRecord.priority = taskInfo.getPriority();
    // Tags are stored as a JSON array string; absent tags become "[]" rather than null.
    if (taskInfo.getTags() != null) {
      jobRecord.tags = new JSONArray(taskInfo.getTags()).toString();
    } else {
      jobRecord.tags = "[]";
    }
    final long jobId = database.jobRecordDao()
        .insert(jobRecord);
    // The id must be set on jobRecord before the loop, because saveFileTarget copies jobRecord.id
    // into each FileTarget's jobId.
    if (jobId > 0) {
      // 保存id
      jobRecord.id = jobId;
      taskInfo.setJobId(jobId);
      // 保存FileTarget
      for (String filePath : taskInfo.getFilePaths()) {
        saveFileTarget(database, jobRecord, filePath);
      }
      return jobRecord;
    }
    return null;
  }


  /**
   * Returns the stored FileTarget with its new id, or null if the insert yields no positive id;
   * saveTask ignores this return value.
   */
  private FileTarget saveFileTarget(BitHiveDatabase database, JobRecord jobRecord, String filePath) {
    final FileTarget fileTarget = new FileTarget();
    fileTarget.id = 0;
    fileTarget.filePath = filePath;
    fileTarget.jobId = jobRecord.id;
    long targetId = database.fileTargetDao()
        .insert(fileTarget);
    if (targetId > 0) {
      // 保存id
      fileTarget.id = targetId;
      return fileTarget;
    }
    return null;
  }
}
