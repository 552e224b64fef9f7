package com.ixvoro.android.bithive.db;

import androidx.room.RoomDatabase;

import com.ixvoro.android.bithive.db.dao.FileTargetDao;
import com.ixvoro.android.bithive.db.dao.JobRecordDao;

/**
 * The upload-job store: job records and their file targets.
 */
public abstract class BitHiveDatabase extends RoomDatabase {

  public abstract JobRecordDao jobRecordDao();

  public abstract FileTargetDao fileTargetDao();
}
