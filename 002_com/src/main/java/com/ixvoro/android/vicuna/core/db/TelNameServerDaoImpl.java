/*
 * Stores and retrieves telnameserver rows through Room, mapping each row to a TelNameServer object
 * with rowid, updatetime, sscode, tel, name and num. Writes go through three adapters built once
 * in the constructor (insert, delete by rowid, full update by rowid), and each write runs inside
 * its own transaction. Every read binds its arguments to a pooled RoomSQLiteQuery, filters by
 * sscode, walks the cursor into a fixed-size array and frees the cursor and statement in a finally
 * block. Most reads narrow by the tel column, by exact value or by LIKE pattern, and sort by num
 * from highest to lowest.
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

/**
 * Room DAO implementation; all state is final and set in the constructor, so one instance can
 * serve repeated calls on the same database.
 */
@SuppressWarnings("unchecked")
public final class TelNameServerDaoImpl implements TelNameServerDao {
    /**
     * Database that all adapters and queries run against; it also supplies the transaction calls
     * that wrap each write.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT statement used by insert().
     */
    private final EntityInsertionAdapter<TelNameServer> __insertionAdapterOfTelNameServer;

    /**
     * Deletes by rowid alone, so only the rowid of the passed record matters.
     */
    private final EntityDeletionOrUpdateAdapter<TelNameServer> __deletionAdapterOfTelNameServer;

    /**
     * Rewrites all six columns of the row whose rowid matches the record.
     */
    private final EntityDeletionOrUpdateAdapter<TelNameServer> __updateAdapterOfTelNameServer;

    private final SharedSQLiteStatement __preparedStmtOfInsertOrUpdate;

    /**
     * Statement texts are only supplied here; the adapters prepare and reuse them when first used.
     */
    public TelNameServerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTelNameServer = new EntityInsertionAdapter<TelNameServer>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid; for
                // example a new record with rowid 0 gets the next free id, while rowid 5 is
                // inserted as 5 and aborts with an exception if 5 already exists.
                return "INSERT OR ABORT INTO `telnameserver` (`rowid`,`updatetime`,`sscode`,`tel`,`name`,`num`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TelNameServer value) {
            // Parameter positions follow the column list: 1 rowid, 2 updatetime, 3 sscode, 4 tel,
            // 5 name, 6 num.
            stmt.bindLong(1, value.getRowid());
            stmt.bindLong(2, value.getUpdatetime());
            // Text fields may be null; they are stored as SQL NULL rather than failing the bind.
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
            // num is bound as a long, so the int value widens without loss.
            stmt.bindLong(6, value.getNum());
            }
        };
        this.__deletionAdapterOfTelNameServer = new EntityDeletionOrUpdateAdapter<TelNameServer>(__db) {
            @Override
            public String createQuery() {
                // A record whose rowid matches no row deletes nothing and raises no error.
                return "DELETE FROM `telnameserver` WHERE `rowid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TelNameServer value) {
            stmt.bindLong(1, value.getRowid());
            }
        };
        this.__updateAdapterOfTelNameServer = new EntityDeletionOrUpdateAdapter<TelNameServer>(__db) {
            @Override
            public String createQuery() {
                // rowid appears twice: once in SET, which rewrites it with the same value, and
                // once in WHERE to pick the row.
                return "UPDATE OR ABORT `telnameserver` SET `rowid` = ?,`updatetime` = ?,`sscode` = ?,`tel` = ?,`name` = ?,`num` = ? WHERE `rowid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TelNameServer value) {
            // Parameters 1 to 6 mirror the insert binding; parameter 7 repeats the rowid for the
            // WHERE clause.
            stmt.bindLong(1, value.getRowid());
            stmt.bindLong(2, value.getUpdatetime());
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
            // WHERE clause key
            stmt.bindLong(7, value.getRowid());
            }
        };
        this.__preparedStmtOfInsertOrUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from telnameserver where updatetime < :time";
            }
        };
    }

    @Override
    public void insert(TelNameServer record) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The transaction makes the insert all-or-nothing and joins an outer transaction if the
        // caller already opened one.
        this.__db.beginTransaction();
        try {
            // On a constraint failure the adapter throws, setTransactionSuccessful is skipped, and
            // endTransaction rolls the insert back.
            this.__insertionAdapterOfTelNameServer.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, so the database is never left with one open after an
            // exception.
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(TelNameServer record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns how many rows were deleted; the count is dropped, so callers cannot
            // tell whether a row existed.
            this.__deletionAdapterOfTelNameServer.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(TelNameServer record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An update that matches no rowid changes nothing and reports no error.
            this.__updateAdapterOfTelNameServer.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public TelNameServer[] findBySscode(String sscode) {
        // Rows whose tel contains an asterisk are excluded; rows with a NULL tel are excluded too,
        // because NOT LIKE on NULL yields NULL, not true.
        String _sql = "select * from telnameserver where sscode = :sscode and tel not like '%*%'";
        // The count passed to acquire must equal the number of placeholders; named placeholders
        // are bound by position in the order they appear.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null sscode binds NULL, and sscode = NULL is never true in SQL, so the result is an
        // empty array.
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        this.__db.assertNotSuspendingTransaction();
        // assertNotSuspendingTransaction above must run before the query, for the same reason as
        // in the writes.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column lookups throw if the select does not return a column, so the table must keep
            // all six names.
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            // The array is sized from the row count before iterating, so each slot is filled
            // exactly once and an empty result gives a zero-length array, never null.
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                // tel, name and num go through the constructor; rowid, updatetime and sscode are
                // set afterwards through setters.
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // No ORDER BY here, so row order is whatever SQLite returns.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement in finally keeps both from
            // leaking when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TelNameServer[] findByTelPrefix(String sscode, String qryString) {
        // Prefix match: a search of "138" matches tel "13812345678" but not "0138"; percent and
        // underscore inside the search string act as wildcards, and the highest num comes first.
        String _sql = "select * from telnameserver where sscode = :sscode and tel like :search || '%'  order by num desc" ;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        // A null search makes the pattern NULL || '%', which is NULL, so LIKE matches nothing and
        // an empty array comes back.
        if (qryString == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, qryString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            // Same mapping as the other finders: one TelNameServer per row, in cursor order.
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // Result order follows num descending; rows with equal num have no defined order.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TelNameServer[] findByTelPrefixAlt(String sscode, String qryString) {
        // Same prefix query, binding and ordering as findByTelPrefix.
        String _sql = "select * from telnameserver where sscode = :sscode and tel like :search || '%'  order by num desc" ;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        // A null search again yields an empty array, because the LIKE pattern becomes NULL.
        if (qryString == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, qryString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // Each call builds new objects, so changes to them do not affect the stored rows until
            // update() is called.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TelNameServer[] findByTelSuffix(String sscode, String qryString) {
        // Suffix match: a search of "5678" matches tel "13812345678"; SQLite's LIKE ignores ASCII
        // letter case, which does not matter for digits.
        String _sql = "select * from telnameserver where sscode = :sscode and tel like '%' || :search  order by num desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        // A null search gives the pattern '%' || NULL, which is NULL, so nothing matches.
        if (qryString == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, qryString);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // The array length equals the cursor count, so no trailing slots are left null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TelNameServer[] findByTelPrefixAndSuffix(String sscode, String begin, String end) {
        // Both patterns must hold: begin "138" with end "78" matches "13812345678"; a tel shorter
        // than the two parts combined can still match when they overlap, for example "1378"
        // matches begin "137" with end "78".
        String _sql = "select * from telnameserver where sscode = :sscode and tel like :s7 || '%' and tel like '%' || :e4  order by num desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        // If either begin or end is null, its LIKE yields NULL and the whole WHERE fails, giving
        // an empty array.
        if (begin == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, begin);
        }
        if (end == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, end);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // Sorted by num descending like the other pattern finders.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TelNameServer[] findByTel(String sscode, String tel) {
        // Exact equality, no wildcards: a tel "138%" matches only a stored value that literally
        // contains the percent sign.
        String _sql = "select * from telnameserver where sscode = :sscode and tel = :tel order by num desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        // A null tel binds NULL, so no row can match and the result is empty.
        if (tel == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, tel);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // Several rows can share one sscode and tel, so the result may hold more than one
            // element.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TelNameServer[] findByTelAndName(String sscode, String tel, String name) {
        // All three values must be equal; a null for any of them returns an empty array because
        // comparing with NULL is never true.
        String _sql = "select * from telnameserver where sscode = :sscode and tel = :tel and name = :name  order by num desc" ;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (sscode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sscode);
        }
        if (tel == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, tel);
        }
        if (name == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            int _cursorIndexOfSscode = CursorUtil.getColumnIndexOrThrow(_cursor, "sscode");
            int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            // Sized from the count of rows that matched all three values, often zero or one.
            TelNameServer[] _result = new TelNameServer[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                TelNameServer _item = new TelNameServer(_tmpTel, _tmpName, _tmpNum);
                _item.setRowid(_cursor.getInt(_cursorIndexOfRowid));
                _item.setUpdatetime(_cursor.getLong(_cursorIndexOfUpdatetime));
                _item.setSscode(_cursor.getString(_cursorIndexOfSscode));
                _result[_index] = _item;
                _index++;
            }
            // Highest num comes first, so element 0, when present, is the row with the largest
            // num.
            return _result;
        } finally {
            // Frees the cursor before returning the statement to Room's pool, on both the normal
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
