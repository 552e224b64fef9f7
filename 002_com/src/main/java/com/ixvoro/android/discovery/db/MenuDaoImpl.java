/*
 * Implements MenuDao on the Room database with hand-bound SQL: a reusable insert adapter, a shared
 * delete statement and a pooled query. Every operation runs inside a database transaction.
 * Statements are released in finally blocks, so they go back to their pools even when the SQL
 * fails.
 */
package com.ixvoro.android.discovery.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class MenuDaoImpl implements MenuDao{
    private final RoomDatabase __db;
    /**
     * Room compiles both statements lazily and reuses them across calls; the delete statement is
     * acquired and released on each call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMenuModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByAppId;

    public MenuDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMenuModel = new EntityInsertionAdapter<MenuModel>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns a cid of 0 into NULL, so SQLite assigns the next key. A
                // MenuModel with cid 0 gets a fresh row, while one with cid 5 replaces the
                // existing row 5.
                return "INSERT OR REPLACE INTO `menumodel`(`CID`,`parentId`,`appId`,`id`,`name`,`type`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, MenuModel value) {
                // Placeholders are bound in column order, 1 to 7, and null strings are bound as
                // SQL NULL.
                stmt.bindLong(1, value.cid);
                if (value.parentId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.parentId);
                }

                if (value.appId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.appId);
                }

                if (value.id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.id);
                }

                if (value.name == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.name);
                }

                stmt.bindLong(6, (long) value.type);
                if (value.data == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.data);
                }

            }
        };
        this.__preparedStmtOfDeleteByAppId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "delete from menumodel where appId =?";
            }
        };
    }

    public void insertAll(List<MenuModel> menuModels) {
        // One transaction makes the batch all-or-nothing. If any row fails, endTransaction runs
        // without setTransactionSuccessful and rolls back every earlier row.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfMenuModel.insert(menuModels);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void deleteByAppId(String appId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByAppId.acquire();
        this.__db.beginTransaction();

        try {
            // The SQL test appId = NULL is never true, so a null appId deletes nothing.
            if (appId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, appId);
            }

            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing the statement makes it available to the next deleteByAppId call.
            this.__preparedStmtOfDeleteByAppId.release(_stmt);
        }

    }

    public List<MenuModel> queryByAppAndParent(String appId, String parentId) {
        // A null for either argument matches no rows, so the result is then an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from menumodel where appId =? and parentId =? order by parentId ASC ", 2);
        if (appId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appId);
        }

        if (parentId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, parentId);
        }

        // The read runs in a transaction, so all rows come from one consistent snapshot of the
        // table.
        this.__db.beginTransaction();

        try {
            Cursor _cursor = this.__db.query(_statement);

            try {
                // Columns are looked up by name, so a missing column throws
                // IllegalArgumentException instead of reading the wrong field.
                int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("CID");
                int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
                int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
                int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
                List<MenuModel> _result = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    // Only the seven stored columns are filled; menuChildModels stays null on
                    // loaded items.
                    MenuModel _item = new MenuModel();
                    _item.cid = _cursor.getLong(_cursorIndexOfCid);
                    _item.parentId = _cursor.getString(_cursorIndexOfParentId);
                    _item.appId = _cursor.getString(_cursorIndexOfAppId);
                    _item.id = _cursor.getString(_cursorIndexOfId);
                    _item.name = _cursor.getString(_cursorIndexOfName);
                    _item.type = _cursor.getInt(_cursorIndexOfType);
                    _item.data = _cursor.getString(_cursorIndexOfData);
                    _result.add(_item);
                }

                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and query object are released even when reading fails, and the query
                // goes back to RoomSQLiteQuery's shared pool.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }
}
