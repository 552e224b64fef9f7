/*
 * Reads and writes BillInterceptSwitch rows through the DaoSession from DaoManager, fetching the
 * DAO again on every call. clearAll followed by saveAll replaces the whole table, and save updates
 * or inserts a single row keyed by express code and tag code.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.BillInterceptSwitch;
import com.ixvoro.android.laiqu.base.greendao.entity.BillInterceptSwitchDao;

import java.util.List;

/**
 * 入库通知开关表的读写
 */
public class BillInterceptSwitchHelper {

    private static BillInterceptSwitchDao dao() {
        return DaoManager.getDaoSession().getBillInterceptSwitchDao();
    }

    public static void clearAll() {
        dao().deleteAll();
    }

    public static void saveAll(List<BillInterceptSwitch> list) {
        dao().insertInTx(list);
    }

    /**
     * 同一快递公司、同一标签只存一行：已有则改状态，没有则新增
     */
    public static void save(String expressCode, String billTagCode, int status) {
        // limit(1) stops unique() from throwing when duplicate rows already exist; unique()
        // returns null when no row matches.
        BillInterceptSwitch item = dao().queryBuilder()
                .where(DbScope.eq(BillInterceptSwitchDao.Properties.ExpressCode, expressCode),
                        DbScope.eq(BillInterceptSwitchDao.Properties.BillTagCode, billTagCode))
                .limit(1).unique();
        if (item == null) {
            dao().insert(new BillInterceptSwitch(expressCode, billTagCode, status));
        } else {
            // Only status changes; the row keeps its id, so update finds it by key.
            item.status = status;
            dao().update(item);
        }
    }
}
