/*
 * Room queries on file targets keyed by job id; deleteByJobIds returns the number of rows removed
 * and insert returns the new row id.
 */
package com.ixvoro.android.bithive.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixvoro.android.bithive.db.FileTarget;

import java.util.List;

@Dao
public interface FileTargetDao {

  @Query("DELETE FROM FileTarget WHERE jobId IN (:jobIds)")
  int deleteByJobIds(List<Long> jobIds);

  @Query("SELECT * FROM FileTarget WHERE jobId = :jobId")
  List<FileTarget> findByJobId(long jobId);

  @Insert
  long insert(FileTarget fileTarget);
}
