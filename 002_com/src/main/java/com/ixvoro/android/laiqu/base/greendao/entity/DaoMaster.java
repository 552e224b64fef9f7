/*
 * Ties the entity DAOs to one SQLite database. It creates or drops every table at once, registers
 * each DAO class at construction, and hands out DaoSession objects built from the resulting
 * configuration map. OpenHelper creates all tables when the database is first created, and
 * DevOpenHelper handles a version change by dropping and recreating them. A new entity DAO must be
 * listed in createAllTables, dropAllTables and the constructor. The helpers compare SCHEMA_VERSION
 * with the stored version to decide whether onUpgrade runs.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database go through onUpgrade the next time a helper
     * opens it.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, the first table that already exists makes execSQL fail, and the
        // remaining tables are not created.
        BillInterceptDao.createTable(db, ifNotExists);
        BillInterceptSwitchDao.createTable(db, ifNotExists);
        BillProblemDao.createTable(db, ifNotExists);
        BillTransferDao.createTable(db, ifNotExists);
        BtDeviceDao.createTable(db, ifNotExists);
        CodeRuleDao.createTable(db, ifNotExists);
        CustomBillInterceptDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        CustomerTagDao.createTable(db, ifNotExists);
        CustomInterceptTagDao.createTable(db, ifNotExists);
        ExpressDao.createTable(db, ifNotExists);
        HomeFunctionDao.createTable(db, ifNotExists);
        InterceptTagDao.createTable(db, ifNotExists);
        OutboundPhotoDao.createTable(db, ifNotExists);
        PushLogDao.createTable(db, ifNotExists);
        ReceiverSwitchDao.createTable(db, ifNotExists);
        SystemUserDao.createTable(db, ifNotExists);
        TagDao.createTable(db, ifNotExists);
        WayBillDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, this runs on a database that is missing some of these tables.
        BillInterceptDao.dropTable(db, ifExists);
        BillInterceptSwitchDao.dropTable(db, ifExists);
        BillProblemDao.dropTable(db, ifExists);
        BillTransferDao.dropTable(db, ifExists);
        BtDeviceDao.dropTable(db, ifExists);
        CodeRuleDao.dropTable(db, ifExists);
        CustomBillInterceptDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        CustomerTagDao.dropTable(db, ifExists);
        CustomInterceptTagDao.dropTable(db, ifExists);
        ExpressDao.dropTable(db, ifExists);
        HomeFunctionDao.dropTable(db, ifExists);
        InterceptTagDao.dropTable(db, ifExists);
        OutboundPhotoDao.dropTable(db, ifExists);
        PushLogDao.dropTable(db, ifExists);
        ReceiverSwitchDao.dropTable(db, ifExists);
        SystemUserDao.dropTable(db, ifExists);
        TagDao.dropTable(db, ifExists);
        WayBillDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the named database, first creating the tables or running the
        // drop-and-recreate upgrade as needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase so the Database constructor below
     * does the work.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration gives that DAO class an entry in daoConfigMap; a DAO left out here has
        // no configuration in sessions from newSession.
        registerDaoClass(BillInterceptDao.class);
        registerDaoClass(BillInterceptSwitchDao.class);
        registerDaoClass(BillProblemDao.class);
        registerDaoClass(BillTransferDao.class);
        registerDaoClass(BtDeviceDao.class);
        registerDaoClass(CodeRuleDao.class);
        registerDaoClass(CustomBillInterceptDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(CustomerTagDao.class);
        registerDaoClass(CustomInterceptTagDao.class);
        registerDaoClass(ExpressDao.class);
        registerDaoClass(HomeFunctionDao.class);
        registerDaoClass(InterceptTagDao.class);
        registerDaoClass(OutboundPhotoDao.class);
        registerDaoClass(PushLogDao.class);
        registerDaoClass(ReceiverSwitchDao.class);
        registerDaoClass(SystemUserDao.class);
        registerDaoClass(TagDao.class);
        registerDaoClass(WayBillDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities loaded within one DaoSession by key, so loading the same
        // row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick another identity scope, such as None, for this session.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false omits IF NOT EXISTS, which suits onCreate because it runs only when
            // the database is first created and holds no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first, because onCreate creates tables without IF NOT EXISTS and
            // would fail on tables still present. Every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
