/*
 * Room data access for the telname table. The constructor prepares an insert adapter, an update
 * adapter and a shared delete statement, each binding TelName fields in column order. deleteBefore
 * removes rows whose updatetime is earlier than a given time, inside a transaction. findBySscode
 * reads the rows for one sscode, skipping any tel that contains '*', and maps each cursor row to a
 * TelName.
 */
package com.ixvoro.android.vicuna.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TelNameDaoImpl implements TelNameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TelName> __insertionAdapterOfTelName;

  private final EntityDeletionOrUpdateAdapter<TelName> __updateAdapterOfTelName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public TelNameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTelName = new EntityInsertionAdapter<TelName>(__db) {
      @Override
      public String createQuery() {
        // With nullif, a rowid of 0 is bound as NULL, so SQLite assigns the next AUTOINCREMENT
        // key. A nonzero rowid is inserted as given, and OR ABORT fails the statement if the key
        // already exists.
        return "INSERT OR ABORT INTO `telname` (`rowid`,`updatetime`,`sscode`,`tel`,`name`,`num`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelName value) {
        stmt.bindLong(1, value.getRowid());
        stmt.bindLong(2, value.getUpdateTime());
        // Null strings go through bindNull because Android's bindString rejects null.
        if (value.getSscode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSscode());
        }
        if (value.getTel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTel());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getNum());
      }
    };
    this.__updateAdapterOfTelName = new EntityDeletionOrUpdateAdapter<TelName>(__db) {
      @Override
      public String createQuery() {
        // Every column, including rowid, is overwritten from the entity, and the row is matched by
        // its rowid.
        return "UPDATE OR ABORT `telname` SET `rowid` = ?,`updatetime` = ?,`sscode` = ?,`tel` = ?,`name` = ?,`num` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelName value) {
        stmt.bindLong(1, value.getRowid());
        stmt.bindLong(2, value.getUpdateTime());
        if (value.getSscode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSscode());
        }
        if (value.getTel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTel());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getNum());
        // Slot 7 feeds the WHERE clause. The entity's rowid appears twice, so the row keeps its
        // key, and nothing changes when no row has that id.
        stmt.bindLong(7, value.getRowid());
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite numbers the named parameter :time as index 1, which deleteBefore binds. A time of
        // 1000 deletes rows with updatetime 999 but keeps 1000.
        final String _query = "delete from telname where updatetime < :time";
        return _query;
      }
    };
  }

  @Override
  public void deleteBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It is released in the finally block so it goes
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    // The delete commits only if setTransactionSuccessful is reached. An exception ends the
    // transaction without it, and the delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public TelName[] findBySscode(final String sscode) {
    // NOT LIKE '%*%' drops any tel that contains an asterisk. A null sscode is bound as NULL, and
    // since "= NULL" is never true it returns no rows.
    final String _sql = "select * from telname where sscode = :sscode and tel not like '%*%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sscode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sscode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, and the lookup throws if a column is absent
      // from the result.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // The array is sized from the row count and filled in cursor order, so no matches gives an
      // empty array rather than null.
      final TelName[] _result = new TelName[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final TelName _item;
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        // The constructor takes tel, name and num. rowid, updatetime and sscode are set through
        // setters afterwards.
        _item = new TelName(_tmpTel,_tmpName,_tmpNum);
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        _item.setRowid(_tmpRowid);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpSscode;
        _tmpSscode = _cursor.getString(_cursorIndexOfSscode);
        _item.setSscode(_tmpSscode);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
