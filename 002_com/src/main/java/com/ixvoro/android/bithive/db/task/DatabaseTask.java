/*
 * Base for store jobs: subclasses implement call() on the shared database, and the Object result
 * means callers must cast it.
 */
package com.ixvoro.android.bithive.db.task;

import com.ixvoro.android.bithive.db.BitHiveDatabase;

import java.util.concurrent.Callable;

/**
 * A unit of work on the job store, run off the main thread.
 */
public abstract class DatabaseTask implements Callable<Object> {

  protected final BitHiveDatabase database;

  public DatabaseTask(BitHiveDatabase database) {
    this.database = database;
  }
}
