/*
 * Deletes every BillProblem row created before local midnight, for all accounts and sites, in one
 * SQL delete.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.BillProblemDao;

/**
 * 本地问题件记录的清理
 */
public class LocalDataDbHelper {

    /**
     * 删除今天以前的问题件记录
     */
    public static void cleanUp() {
        // Rows are removed in SQL only; BillProblem objects already loaded stay in the session's
        // identity scope.
        DaoManager.getDaoSession().getBillProblemDao().queryBuilder()
                .where(BillProblemDao.Properties.CreateTime.lt(DbScope.startOfToday()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
