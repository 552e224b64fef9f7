/*
 * Reads the stored jobs for the configured app and user and pairs each JobRecord with its
 * FileTargets, returning them as a list of TaskInfo. call() and executeInternally() both lead to
 * loadTasks, which runs one FileTarget query per job.
 */
package com.ixvoro.android.bithive.db.task;

import com.ixvoro.android.bithive.BitHiveConfig;
import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;
import com.ixvoro.android.bithive.db.dao.FileTargetDao;
import com.ixvoro.android.bithive.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class LoadTasksTask extends DatabaseTask {

  private BitHiveConfig config;

  public LoadTasksTask(BitHiveDatabase database, BitHiveConfig config) {
    super(database);
    this.config = config;
  }

  @Override
  public Object call() throws Exception {
    return executeInternally();
  }

  public List<TaskInfo> executeInternally() throws Exception {
    return loadTasks(database, config);
  }

  private List<TaskInfo> loadTasks(BitHiveDatabase database, BitHiveConfig config) {
    final List<JobRecord> jobRecords = database.jobRecordDao()
        .queryJobs(config.getAppId(), config.getUserId(), 0);
    final List<TaskInfo> ret = new ArrayList<>();
    final FileTargetDao targetDao = database.fileTargetDao();
    for (JobRecord jobRecord : jobRecords) {
      final List<FileTarget> fileTargets = targetDao.findByJobId(jobRecord.id);
      ret.add(new TaskInfo(jobRecord, fileTargets));
    }
    return ret;
  }
}
