/*
 * Converts between Date and epoch milliseconds for Room and passes null through both ways; e.g.
 * new Date(1500) is stored as 1500.
 */
package com.ixvoro.android.bithive.db;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Dates of the job store, kept as milliseconds.
 */
public class DateConverter {

  @TypeConverter
  public static Long fromDate(Date date) {
    return date == null ? null : date.getTime();
  }

  @TypeConverter
  public static Date toDate(Long time) {
    return time == null ? null : new Date(time);
  }
}
