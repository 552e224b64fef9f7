/*
 * One row per file path; jobId holds the owning JobRecord id, and no foreign key is declared.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One file of a stored upload job.
 */
@Entity
public class FileTarget {
  @PrimaryKey(autoGenerate = true)
  public long id;
  public long jobId;
  public String filePath;
}
