/*
 * Prunes the job-record tables. It gathers the ids of JobRecords beyond a 200-row limit and of
 * those older than seven days, then deletes those records and the FileTargets that point at them.
 * Each delete has its own try block, so a failure in the first still lets the second run; the task
 * returns null.
 */
package com.ixvoro.android.bithive.db.task;

import com.ixvoro.android.bithive.common.LogUtil;
import com.ixvoro.android.bithive.db.BitHiveDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Clean up old JobRecords and their FileTargets
 */
public final class CleanupOldRecordsTask extends DatabaseTask {

  public CleanupOldRecordsTask(BitHiveDatabase database) {
    super(database);
  }

  @Override
  public Object call() throws Exception {
    return executeInternally();
  }

  /**
   * Ids from the two queries are merged without de-duplication, so the same id can appear twice in
   * the list given to both deletes.
   */
  public Void executeInternally() throws Exception {
    // 收集要删除的ids
    final List<Long> jobIds = new ArrayList<>();
    // 超出200条上限的记录
    final List<Long> recordIds = database.jobRecordDao()
        .queryIdsOverLimit(200);
    if (recordIds != null) {
      jobIds.addAll(recordIds);
    }
    // 七天以前的记录
    final Date validEndTime = new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L);
    final List<Long> oldIds = database.jobRecordDao()
        .queryIdsBefore(-1, validEndTime);
    if (oldIds != null) {
      jobIds.addAll(oldIds);
    }

    // 删除JobRecord
    try {
      final int count1 = database.jobRecordDao()
          .deleteByIds(jobIds);
      LogUtil.log("Delete old " + count1 + " JobRecords");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 删除FileTarget
    try {
      final int count2 = database.fileTargetDao()
          .deleteByJobIds(jobIds);
      LogUtil.log("Delete old " + count2 + " FileTargets");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }
}
