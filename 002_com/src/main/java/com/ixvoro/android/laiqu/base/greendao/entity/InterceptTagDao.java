/*
 * Maps InterceptTag objects to rows of INTERCEPT_TAG. This table has the same three columns as
 * CUSTOM_INTERCEPT_TAG but is separate, with its own rows and ids. createTable and dropTable
 * manage the schema, and bindValues writes an entity into a statement. readKey and readEntity
 * rebuild a key or an entity from a cursor row. Properties ordinal n, statement slot n+1 and
 * cursor column offset+n all name the same column.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 自定义文字拦截标签
 */
public class InterceptTagDao extends AbstractDao<InterceptTag, Long> {

    public static final String TABLENAME = "INTERCEPT_TAG";

    /**
     * Properties of entity InterceptTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key lives in column _id at ordinal 0; interceptName, at ordinal 2, is bound to slot
         * 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InterceptId = new Property(1, String.class, "interceptId", false, "INTERCEPT_ID");
        public final static Property InterceptName = new Property(2, String.class, "interceptName", false, "INTERCEPT_NAME");
    }


    public InterceptTagDao(DaoConfig config) {
        super(config);
    }

    public InterceptTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so repeating the call is harmless; false makes it fail once the
        // table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTERCEPT_TAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INTERCEPT_ID\" TEXT," + // 1: interceptId
                "\"INTERCEPT_NAME\" TEXT);"); // 2: interceptName
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // false makes dropping a missing table fail; true skips it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERCEPT_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterceptTag entity) {
        // Bindings are cleared because a null field below is skipped. On a reused statement it
        // would otherwise keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id binds NULL, letting AUTOINCREMENT choose the new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String interceptId = entity.getInterceptId();
        if (interceptId != null) {
            stmt.bindString(2, interceptId);
        }

        String interceptName = entity.getInterceptName();
        if (interceptName != null) {
            stmt.bindString(3, interceptName);
        }
    }

    /**
     * Uses the same slots and null checks as the DatabaseStatement overload; keep them matching.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InterceptTag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String interceptId = entity.getInterceptId();
        if (interceptId != null) {
            stmt.bindString(2, interceptId);
        }

        String interceptName = entity.getInterceptName();
        if (interceptName != null) {
            stmt.bindString(3, interceptName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset+0, giving null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InterceptTag readEntity(Cursor cursor, int offset) {
        InterceptTag entity = new InterceptTag();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InterceptTag entity, int offset) {
        // The isNull guards keep NULL columns as null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInterceptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInterceptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(InterceptTag entity, long rowId) {
        // Sets the entity's id to the row id SQLite assigned, so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InterceptTag entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterceptTag entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
