/*
 * Stamps BillTransfer rows with DbScope.userId() and DbScope.siteCode() before storing them in one
 * transaction, and deletes rows created before DbScope.startOfToday().
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.BillTransfer;
import com.ixvoro.android.laiqu.base.greendao.entity.BillTransferDao;

import java.util.List;

/**
 * 移库运单表的读写
 */
public class BillTransferDbHelper {

    private static BillTransferDao dao() {
        return DaoManager.getDaoSession().getBillTransferDao();
    }

    /**
     * 记下当前账号和网点后保存
     */
    public static void saveAll(List<BillTransfer> bills) {
        for (BillTransfer bill : bills) {
            // Overwrites whatever userId and siteCode the caller has set on each bill.
            bill.userId = DbScope.userId();
            bill.siteCode = DbScope.siteCode();
        }
        dao().insertInTx(bills);
    }

    /**
     * 删除今天以前的移库记录
     */
    public static void cleanUp() {
        // Deletes in SQL without detaching, so entity objects already held in the session cache
        // can still be returned until that cache is cleared.
        dao().queryBuilder().where(BillTransferDao.Properties.CreateTime.lt(DbScope.startOfToday()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
