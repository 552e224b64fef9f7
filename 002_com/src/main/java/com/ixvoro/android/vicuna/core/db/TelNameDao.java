/*
 * Two operations: deleteBefore a time, and findBySscode returning an array.
 */
package com.ixvoro.android.vicuna.core.db;

/**
 * Data access for the telname table.
 */
public interface TelNameDao {
    void deleteBefore(long time);

    TelName[] findBySscode(String sscode);
}
