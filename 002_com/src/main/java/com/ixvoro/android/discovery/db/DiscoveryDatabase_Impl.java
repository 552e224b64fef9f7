/*
 * Supplies the concrete Room wiring for DiscoveryDatabase: the open helper that creates, validates
 * and opens the version 3 schema, the invalidation tracker for menumodel, table clearing, and the
 * lazily created MenuDao. Room drives the delegate callbacks. On open, the delegate records the
 * database and starts invalidation tracking before user callbacks run.
 */
package com.ixvoro.android.discovery.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class DiscoveryDatabase_Impl extends DiscoveryDatabase {
  private volatile MenuDao _menuDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 has to match the last migration target. The two hash strings let Room detect a
    // difference between the stored schema identity and the expected one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        // The master table stores the schema identity hash, which later opens check to decide
        // whether the stored schema matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10809bae28886c2ef99b66e798f5c35b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when migration is destructive; the table is then recreated through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `menumodel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is set and the tracker initialised before user callbacks run, so those
        // callbacks see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the type, whether it is NOT NULL, and its primary key
        // position (1 for CID, 0 for no key).
        final HashMap<String, TableInfo.Column> _columnsMenumodel = new HashMap<String, TableInfo.Column>(7);
        _columnsMenumodel.put("CID", new TableInfo.Column("CID", "INTEGER", true, 1));
        _columnsMenumodel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsMenumodel.put("appId", new TableInfo.Column("appId", "TEXT", false, 0));
        _columnsMenumodel.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsMenumodel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMenumodel.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMenumodel.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenumodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenumodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenumodel = new TableInfo("menumodel", _columnsMenumodel, _foreignKeysMenumodel, _indicesMenumodel);
        final TableInfo _existingMenumodel = TableInfo.read(_db, "menumodel");
        // Any mismatch after a migration, such as a missing column or a changed type, aborts the
        // open with this exception instead of running on a wrong schema.
        if (! _infoMenumodel.equals(_existingMenumodel)) {
          throw new IllegalStateException("Migration didn't properly handle menumodel(com.ixvoro.android.discovery.db.MenuModel).\n"
                  + " Expected:\n" + _infoMenumodel + "\n"
                  + " Found:\n" + _existingMenumodel);
        }
      }
    }, "10809bae28886c2ef99b66e798f5c35b", "243e4db39a39196b4c33a80f51d746df");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on menumodel are notified when writes change that table.
    return new InvalidationTracker(this, "menumodel");
  }

  @Override
  public void clearAllTables() {
    // This is Room's thread check. It is skipped when the builder allowed main-thread queries, as
    // DiscoveryDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menumodel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run inside
      // one. The inTransaction check skips VACUUM while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MenuDao menuDao() {
    // Double-checked creation on the volatile field gives every caller the same MenuDaoImpl.
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDaoImpl(this);
        }
        return _menuDao;
      }
    }
  }
}
