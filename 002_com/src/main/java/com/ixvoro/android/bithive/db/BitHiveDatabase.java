/*
 * Room schema at version 1 with two tables. Room generates the subclass and the DAO
 * implementations, and DateConverter turns JobRecord's Date fields into numbers for storage.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixvoro.android.bithive.db.dao.FileTargetDao;
import com.ixvoro.android.bithive.db.dao.JobRecordDao;

/**
 * The upload-job store: job records and their file targets.
 */
@Database(entities = {JobRecord.class, FileTarget.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class BitHiveDatabase extends RoomDatabase {

  public abstract JobRecordDao jobRecordDao();

  public abstract FileTargetDao fileTargetDao();
}
