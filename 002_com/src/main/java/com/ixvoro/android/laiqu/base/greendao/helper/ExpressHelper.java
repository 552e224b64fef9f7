/*
 * Reads the express company table through the session's ExpressDao, fetched fresh on each call.
 * List queries return rows by ascending SortingNum, and the code lookup returns one row or null.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.greendao.entity.ExpressDao;

import java.util.List;

/**
 * 快递公司表的查询，按排序号排列
 */
public class ExpressHelper {

    private static ExpressDao dao() {
        return DaoManager.getDaoSession().getExpressDao();
    }

    public static List<Express> getAll() {
        return dao().queryBuilder().orderAsc(ExpressDao.Properties.SortingNum).list();
    }

    /**
     * 合作中的快递公司
     */
    public static List<Express> getUsedExpresses() {
        return dao().queryBuilder().where(ExpressDao.Properties.Cooperate.eq(true))
                .orderAsc(ExpressDao.Properties.SortingNum).list();
    }

    public static Express getByCode(String expressCode) {
        // limit(1) keeps unique() from failing when several rows share the code; a null code
        // matches rows whose code is null.
        return dao().queryBuilder().where(DbScope.eq(ExpressDao.Properties.ExpressCode, expressCode))
                .limit(1).unique();
    }
}
