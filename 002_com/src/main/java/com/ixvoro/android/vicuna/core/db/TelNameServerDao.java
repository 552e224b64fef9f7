/*
 * Insert, update and delete of single rows, plus lookups that all take a site code and return
 * arrays of rows. VicunaDatabase.query and queryByPhone call findByTelAndName and findByTel.
 */
package com.ixvoro.android.vicuna.core.db;

/**
 * Data access for the telnameserver table.
 */
public interface TelNameServerDao {
    void insert(TelNameServer record);

    void update(TelNameServer record);

    void delete(TelNameServer record);

    TelNameServer[] findBySscode(String sscode);

    TelNameServer[] findByTelPrefix(String sscode, String qryString);

    TelNameServer[] findByTelPrefixAlt(String sscode, String qryString);

    TelNameServer[] findByTelSuffix(String sscode, String qryString);

    TelNameServer[] findByTelPrefixAndSuffix(String sscode, String begin, String end);

    TelNameServer[] findByTel(String sscode, String tel);

    TelNameServer[] findByTelAndName(String sscode, String tel, String name);
}
