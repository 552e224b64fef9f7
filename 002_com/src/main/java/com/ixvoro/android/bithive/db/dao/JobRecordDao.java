/*
 * Room queries for pruning, loading and saving job records; the two id queries produce lists for
 * deleteByIds, which returns how many rows it removed.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvoro.android.bithive.db.JobRecord;

import java.util.Date;
import java.util.List;

@Dao
public interface JobRecordDao {

  /**
   * Ids of the records beyond the newest limit ones.
   */
  @Query("SELECT id FROM JobRecord ORDER BY createTime DESC, id DESC LIMIT -1 OFFSET :limit")
  List<Long> queryIdsOverLimit(int limit);

  /**
   * Ids of the records created before time; status -1 means any status.
   */
  @Query("SELECT id FROM JobRecord WHERE (:status = -1 OR status = :status) AND createTime < :time")
  List<Long> queryIdsBefore(int status, Date time);

  @Query("DELETE FROM JobRecord WHERE id IN (:ids)")
  int deleteByIds(List<Long> ids);

  @Query("SELECT * FROM JobRecord WHERE appId = :appId AND userId = :userId AND status = :status")
  List<JobRecord> queryJobs(String appId, String userId, int status);

  @Insert
  long insert(JobRecord jobRecord);

  @Query("SELECT * FROM JobRecord WHERE id = :id")
  JobRecord findById(long id);

  @Update
  void update(JobRecord jobRecord);
}
