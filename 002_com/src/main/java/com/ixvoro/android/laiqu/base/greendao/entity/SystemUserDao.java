/*
 * Maps SystemUser objects to rows of the SYSTEM_USER table for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. bindValues copies the four fields into a statement by position,
 * and readEntity and readKey read them back from a cursor starting at an offset. After an insert,
 * updateKeyAfterInsert puts the generated row id on the entity, so hasKey turns true and the
 * object can be updated in place. Columns 0 to 3 must keep the same order in Properties, the
 * CREATE statement, the bind indexes and the reads.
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
 * 客服系统用户
 */
public class SystemUserDao extends AbstractDao<SystemUser, Long> {

    public static final String TABLENAME = "SYSTEM_USER";

    /**
     * Properties of entity SystemUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the cursor column index used by readEntity; bind index is ordinal plus one,
         * so Phone (3) binds at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
    }


    public SystemUserDao(DaoConfig config) {
        super(config);
    }

    public SystemUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three data columns are nullable TEXT, so unlike the other tables here no column
        // needs a default value.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT);"); // 3: phone
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        // Each string is bound only when it is non-null; clearBindings above makes a skipped
        // parameter NULL instead of a value left over from the previous entity.
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemUser readEntity(Cursor cursor, int offset) {
        SystemUser entity = new SystemUser();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Every text column may be NULL, so each read checks isNull first and yields a null field
        // rather than a value from the wrong type.
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemUser entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemUser entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemUser entity) {
        // True only after an insert or a load has set the id; a fresh object returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
