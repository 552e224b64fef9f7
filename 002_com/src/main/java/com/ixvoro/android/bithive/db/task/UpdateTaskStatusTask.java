/*
 * Updates one stored job's status and end time: it loads the JobRecord by id, changes the fields
 * in memory and writes the whole record back.
 */
package com.ixvoro.android.bithive.db.task;

import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.JobRecord;
import com.ixvoro.android.bithive.db.dao.JobRecordDao;
import com.ixvoro.android.bithive.model.TaskResult;

import java.util.Date;

public class UpdateTaskStatusTask extends DatabaseTask {

  private final long jobId;
  private final int status;
  private final Date endTime;
  private final TaskResult taskResult;

  public UpdateTaskStatusTask(BitHiveDatabase database, long jobId, int status, Date endTime, TaskResult taskResult) {
    super(database);
    this.jobId = jobId;
    this.status = status;
    this.endTime = endTime;
    this.taskResult = taskResult;
  }

  @Override
  public Object call() throws Exception {
    final JobRecordDao jobRecordDao = database.jobRecordDao();
    final JobRecord jobRecord = jobRecordDao.findById(jobId);
    // A missing record is skipped without error, and the task returns null either way.
    if (jobRecord != null) {
      jobRecord.status = status;
      jobRecord.endTime = endTime;
      // With no TaskResult, the earlier result fields are kept. Otherwise success stores code 200
      // with the result text, and failure stores -1 with the error message.
      if (taskResult != null) {
        if (taskResult.isSuccess()) {
          jobRecord.resultCode = 200;
          jobRecord.resultMessage = taskResult.getResult();
        } else {
          jobRecord.resultCode = -1;
          jobRecord.resultMessage = taskResult.getErrorMessage();
        }
      }
      jobRecordDao.update(jobRecord);
    }
    return null;
  }
}
