/*
 * Reads and writes waybills for the signed-in account and site. Reads go through query(), which
 * filters on the user id and site code current at call time, and inserts go through stamp(), which
 * writes those same values, so a bill saved now is found by later reads under the same login.
 * Updates and deletes work by primary key without the filter, and cleanUp clears old rows of every
 * account.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBillDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

import java.util.List;

/**
 * 入库运单表的读写，只涉及当前账号、当前网点的运单
 */
public class WayBillDbHelper {

    private static WayBillDao dao() {
        return DaoManager.getDaoSession().getWayBillDao();
    }

    private static QueryBuilder<WayBill> query() {
        // After clearAccount the site code reads null, so the site condition becomes IS NULL and
        // matches only rows saved without a site.
        return dao().queryBuilder().where(DbScope.eq(WayBillDao.Properties.UserId, DbScope.userId()),
                DbScope.eq(WayBillDao.Properties.SiteCode, DbScope.siteCode()));
    }

    /**
     * 新运单记下账号、网点和创建时间
     */
    private static void stamp(WayBill bill) {
        // Always overwrites the account and site, even on bills that already had them. createTime
        // is kept when set: a bill with createTime 1000 keeps it, and one with 0 gets the current
        // millis.
        bill.userId = DbScope.userId();
        bill.siteCode = DbScope.siteCode();
        if (bill.createTime == 0) {
            bill.createTime = DateTime.now().getMillis();
        }
    }

    public static List<WayBill> queryWayBills() {
        return query().orderAsc(WayBillDao.Properties.CreateTime).list();
    }

    public static void removeWayBills(List<WayBill> bills) {
        dao().deleteInTx(bills);
    }

    /**
     * 草稿箱里的运单
     */
    public static List<WayBill> getDrafts() {
        return query().where(WayBillDao.Properties.IsDraft.eq(true)).orderAsc(WayBillDao.Properties.CreateTime).list();
    }

    public static void updateDrafts(List<WayBill> drafts) {
        dao().updateInTx(drafts);
    }

    /**
     * @param includeDrafts true 时草稿也算，false 时只找已入库的运单
     */
    public static WayBill findBill(String expressCode, String billCode, boolean includeDrafts) {
        // These conditions are joined with AND onto query()'s user and site conditions, as is the
        // draft condition added below.
        QueryBuilder<WayBill> builder = query().where(DbScope.eq(WayBillDao.Properties.ExpressCode, expressCode),
                DbScope.eq(WayBillDao.Properties.BillCode, billCode));
        if (!includeDrafts) {
            builder.where(WayBillDao.Properties.IsDraft.eq(false));
        }
        // limit(1) keeps unique() from failing when several rows share the same express and bill
        // codes.
        return builder.limit(1).unique();
    }

    public static WayBill getBill(String expressCode, String billCode) {
        return findBill(expressCode, billCode, true);
    }

    public static void insertBills(List<WayBill> bills) {
        for (WayBill bill : bills) {
            stamp(bill);
        }
        dao().insertInTx(bills);
    }

    public static void saveBill(WayBill bill) {
        stamp(bill);
        // Replaces any row with the same primary key, and otherwise inserts a new one.
        dao().insertOrReplace(bill);
    }

    public static void updateBill(WayBill bill) {
        dao().update(bill);
    }

    public static void deleteBill(WayBill bill) {
        dao().delete(bill);
    }

    /**
     * 删除今天以前的运单
     */
    public static void cleanUp() {
        dao().queryBuilder().where(WayBillDao.Properties.CreateTime.lt(DbScope.startOfToday()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
