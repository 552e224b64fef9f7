/*
 * Opens laiqu.db on the first getDaoSession call and returns that same DaoSession afterwards;
 * synchronized so concurrent first calls open it only once.
 */
package com.ixvoro.android.laiqu.base.greendao;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.greendao.entity.DaoMaster;
import com.ixvoro.android.laiqu.base.greendao.entity.DaoSession;

/**
 * 数据库管理：打开数据库并持有唯一的 DaoSession
 */
public class DaoManager {

    private static final String DB_NAME = "laiqu.db";

    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises, so stored rows are lost.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(AppConfig.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
