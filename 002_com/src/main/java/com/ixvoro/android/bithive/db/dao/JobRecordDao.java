package com.ixvoro.android.bithive.db.dao;

import com.ixvoro.android.bithive.db.JobRecord;

import java.util.Date;
import java.util.List;

public interface JobRecordDao {

  /**
   * Ids of the records beyond the newest limit ones.
   */
  List<Long> queryIdsOverLimit(int limit);

  /**
   * Ids of the records created before time; status -1 means any status.
   */
  List<Long> queryIdsBefore(int status, Date time);

  int deleteByIds(List<Long> ids);

  List<JobRecord> queryJobs(String appId, String userId, int status);

  long insert(JobRecord jobRecord);

  JobRecord findById(long id);

  void update(JobRecord jobRecord);
}
