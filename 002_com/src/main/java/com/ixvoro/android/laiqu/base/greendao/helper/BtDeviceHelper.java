/*
 * Queries and saves BtDevice rows through the DaoSession from DaoManager, with single-row and list
 * lookups by address and type. Every ordered query sorts by LastConnectTime descending, so a
 * single-result lookup returns the most recently connected match.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.BtDevice;
import com.ixvoro.android.laiqu.base.greendao.entity.BtDeviceDao;

import java.util.List;

/**
 * 蓝牙设备表的读写，最近连接的设备在前
 */
public class BtDeviceHelper {

    private static BtDeviceDao dao() {
        return DaoManager.getDaoSession().getBtDeviceDao();
    }

    public static BtDevice findByAddress(String address) {
        // limit(1) after the sort picks the newest row when an address is stored more than once
        // and keeps unique() from throwing; null means there is no match.
        return dao().queryBuilder().where(DbScope.eq(BtDeviceDao.Properties.Address, address))
                .orderDesc(BtDeviceDao.Properties.LastConnectTime).limit(1).unique();
    }

    public static List<BtDevice> findByAddressAndType(String address, String type) {
        // Unlike the other lookups, this list is returned in no set order.
        return dao().queryBuilder().where(DbScope.eq(BtDeviceDao.Properties.Address, address),
                DbScope.eq(BtDeviceDao.Properties.Type, type)).list();
    }

    public static BtDevice findFirstByType(String type) {
        return dao().queryBuilder().where(DbScope.eq(BtDeviceDao.Properties.Type, type))
                .orderDesc(BtDeviceDao.Properties.LastConnectTime).limit(1).unique();
    }

    public static List<BtDevice> findAllByType(String type) {
        return dao().queryBuilder().where(DbScope.eq(BtDeviceDao.Properties.Type, type))
                .orderDesc(BtDeviceDao.Properties.LastConnectTime).list();
    }

    public static List<BtDevice> findAll() {
        return dao().queryBuilder().orderDesc(BtDeviceDao.Properties.LastConnectTime).list();
    }

    public static void insert(BtDevice device) {
        // Inserting a device whose id already exists fails on the primary key; saveAll replaces
        // such a row instead.
        dao().insert(device);
    }

    public static void update(BtDevice device) {
        dao().update(device);
    }

    public static void updateAll(List<BtDevice> devices) {
        // Updates every device in one transaction, matching each row by its id.
        dao().updateInTx(devices);
    }

    public static void delete(BtDevice device) {
        dao().delete(device);
    }

    public static void saveAll(List<BtDevice> devices) {
        // insertOrReplace replaces the rows whose id already exists and inserts the rest, all
        // inside one transaction.
        dao().insertOrReplaceInTx(devices);
    }
}
