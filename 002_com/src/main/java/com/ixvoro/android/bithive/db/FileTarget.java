package com.ixvoro.android.bithive.db;

/**
 * One file of a stored upload job.
 */
public class FileTarget {
  public long id;
  public long jobId;
  public String filePath;
}
