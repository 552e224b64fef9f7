package com.ixvoro.android.bithive.db.dao;

import com.ixvoro.android.bithive.db.FileTarget;

import java.util.List;

public interface FileTargetDao {

  int deleteByJobIds(List<Long> jobIds);

  List<FileTarget> findByJobId(long jobId);

  long insert(FileTarget fileTarget);
}
