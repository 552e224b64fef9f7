/*
 * One row of the job store; Room assigns id on insert when it is 0.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A stored upload job: its owner, business keys, options, status and result.
 */
@Entity
public class JobRecord {
  @PrimaryKey(autoGenerate = true)
  public long id;
  public Date createTime;
  public Date endTime;
  public int status;
  public String appId;
  public String userId;
  public String bizType;
  public String bizId;
  /**
   * compress and wifiOnly are stored as ints; TaskInfo reads 1 as true and any other value as
   * false.
   */
  public int compress;
  public String remark;
  public String category;
  public int wifiOnly;
  public int priority;
  /**
   * JSON array text, which TaskInfo parses into a list.
   */
  public String tags;
  public int resultCode;
  public String resultMessage;
}
