/*
 * Room database exposing the two DAOs, plus two shortcuts that run telnameserver lookups by number
 * and name or by number alone.
 */
package com.ixvoro.android.vicuna.core.db;

import androidx.room.RoomDatabase;

/**
 * The vicuna database (tables record, telname, telnameserver); Room builds {@link VicunaDatabase_Impl}.
 */
public abstract class VicunaDatabase extends RoomDatabase {
    public abstract TelNameDao telNameDao();

    public abstract TelNameServerDao telNameServerDao();

    public TelNameServer[] query(String sscode, String tel, String name) {
        return telNameServerDao().findByTelAndName(sscode, tel, name);
    }

    public TelNameServer[] queryByPhone(String sscode, String tel) {
        return telNameServerDao().findByTel(sscode, tel);
    }
}
