/*
 * Room database implementation for three tables: record, telname and telnameserver.
 * createOpenHelper wires a RoomOpenHelper delegate that creates or drops the tables, checks the
 * live schema against the expected one on open, and forwards open and create events to the
 * registered callbacks. createInvalidationTracker names the same tables for change tracking, and
 * clearAllTables empties them in one transaction. The DAO getters create each DAO lazily, once per
 * database object.
 */
package com.ixvoro.android.vicuna.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VicunaDatabase_Impl extends VicunaDatabase  {
  /**
   * The fields are volatile so the double-checked getters below publish a fully built DAO to other
   * threads.
   */
  private volatile TelNameDao _telNameDao;
  private volatile TelNameServerDao _telNameServerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings passed at the end of this constructor are the identity hashes RoomOpenHelper
    // checks. The first one is the same value that createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A column declared as rowid INTEGER PRIMARY KEY aliases SQLite's own rowid, and
        // AUTOINCREMENT keeps ids from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `name` TEXT, `tel` TEXT, `company` TEXT, `billcode` TEXT)");
        // These CREATE statements must agree column for column and index for index with
        // onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_record_tel_name` ON `record` (`tel`, `name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_record_company` ON `record` (`company`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `telname` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updatetime` INTEGER NOT NULL, `sscode` TEXT, `tel` TEXT, `name` TEXT, `num` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_telname_tel_name` ON `telname` (`tel`, `name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_telname_sscode_tel_name` ON `telname` (`sscode`, `tel`, `name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `telnameserver` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updatetime` INTEGER NOT NULL, `sscode` TEXT, `tel` TEXT, `name` TEXT, `num` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_telnameserver_tel_name` ON `telnameserver` (`tel`, `name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_telnameserver_sscode_tel_name` ON `telnameserver` (`sscode`, `tel`, `name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under one fixed id, holding the hash that
        // RoomOpenHelper later compares.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58e7d88d92a519b0e3c318b9c4b91ed8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left alone.
        _db.execSQL("DROP TABLE IF EXISTS `record`");
        _db.execSQL("DROP TABLE IF EXISTS `telname`");
        _db.execSQL("DROP TABLE IF EXISTS `telnameserver`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null when no callbacks were registered. Otherwise each one runs in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set up before the user callbacks
        // run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, notNull, primary-key position, default and origin. For
        // rowid, true and 1 mean NOT NULL and the first primary-key column.
        _columnsRecord.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("billcode", new TableInfo.Column("billcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(2);
        _indicesRecord.add(new TableInfo.Index("index_record_tel_name", false, Arrays.asList("tel", "name")));
        _indicesRecord.add(new TableInfo.Index("index_record_company", false, Arrays.asList("company")));
        final TableInfo _infoRecord = new TableInfo("record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        final TableInfo _existingRecord = TableInfo.read(_db, "record");
        // A mismatch returns at once with the expected and found descriptions, so the tables after
        // it are not checked.
        if (! _infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "record(com.ixvoro.android.vicuna.core.db.Record).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsTelName = new HashMap<String, TableInfo.Column>(6);
        _columnsTelName.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // updatetime and num are declared NOT NULL in CREATE TABLE, so notNull is true here as
        // well.
        _columnsTelName.put("updatetime", new TableInfo.Column("updatetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelName.put("sscode", new TableInfo.Column("sscode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelName.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelName.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelName.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelName = new HashSet<TableInfo.Index>(2);
        _indicesTelName.add(new TableInfo.Index("index_telname_tel_name", false, Arrays.asList("tel", "name")));
        _indicesTelName.add(new TableInfo.Index("index_telname_sscode_tel_name", false, Arrays.asList("sscode", "tel", "name")));
        final TableInfo _infoTelName = new TableInfo("telname", _columnsTelName, _foreignKeysTelName, _indicesTelName);
        final TableInfo _existingTelName = TableInfo.read(_db, "telname");
        if (! _infoTelName.equals(_existingTelName)) {
          return new RoomOpenHelper.ValidationResult(false, "telname(com.ixvoro.android.vicuna.core.db.TelName).\n"
                  + " Expected:\n" + _infoTelName + "\n"
                  + " Found:\n" + _existingTelName);
        }
        final HashMap<String, TableInfo.Column> _columnsTelNameServer = new HashMap<String, TableInfo.Column>(6);
        _columnsTelNameServer.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelNameServer.put("updatetime", new TableInfo.Column("updatetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelNameServer.put("sscode", new TableInfo.Column("sscode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelNameServer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelNameServer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelNameServer.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelNameServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelNameServer = new HashSet<TableInfo.Index>(2);
        _indicesTelNameServer.add(new TableInfo.Index("index_telnameserver_tel_name", false, Arrays.asList("tel", "name")));
        _indicesTelNameServer.add(new TableInfo.Index("index_telnameserver_sscode_tel_name", false, Arrays.asList("sscode", "tel", "name")));
        final TableInfo _infoTelNameServer = new TableInfo("telnameserver", _columnsTelNameServer, _foreignKeysTelNameServer, _indicesTelNameServer);
        final TableInfo _existingTelNameServer = TableInfo.read(_db, "telnameserver");
        if (! _infoTelNameServer.equals(_existingTelNameServer)) {
          return new RoomOpenHelper.ValidationResult(false, "telnameserver(com.ixvoro.android.vicuna.core.db.TelNameServer).\n"
                  + " Expected:\n" + _infoTelNameServer + "\n"
                  + " Found:\n" + _existingTelNameServer);
        }
        // The schema is reported valid only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58e7d88d92a519b0e3c318b9c4b91ed8", "85f03abc96a418f47d2edae3ef360616");
    // The helper comes from the configured factory, using the configured name. A null name means
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, change tracking covers exactly these three table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "record","telname","telnameserver");
  }

  @Override
  public void clearAllTables() {
    // Clearing refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three tables are emptied in one transaction, so either every delete commits or none
      // does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `record`");
      _db.execSQL("DELETE FROM `telname`");
      _db.execSQL("DELETE FROM `telnameserver`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends to reclaim file space. VACUUM is
      // skipped while any transaction is still open, because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TelNameDao telNameDao() {
    // The lock is taken only on the first calls. The re-check inside it ensures only one
    // TelNameDaoImpl is ever stored.
    if (_telNameDao != null) {
      return _telNameDao;
    } else {
      synchronized(this) {
        if(_telNameDao == null) {
          _telNameDao = new TelNameDaoImpl(this);
        }
        return _telNameDao;
      }
    }
  }

  @Override
  public TelNameServerDao telNameServerDao() {
    // Same double-checked lazy creation as telNameDao, here for TelNameServerDaoImpl.
    if (_telNameServerDao != null) {
      return _telNameServerDao;
    } else {
      synchronized(this) {
        if(_telNameServerDao == null) {
          _telNameServerDao = new TelNameServerDaoImpl(this);
        }
        return _telNameServerDao;
      }
    }
  }
}
