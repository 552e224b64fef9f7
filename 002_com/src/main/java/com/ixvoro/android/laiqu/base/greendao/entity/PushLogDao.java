/*
 * Maps PushLog objects to rows of the PUSH_LOG table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into an insert or update
 * statement by column position, and readEntity and readKey rebuild objects from a cursor starting
 * at a given column offset. After an insert, updateKeyAfterInsert stores the generated row id on
 * the entity, so the same object can then be updated or deleted by key. Column order 0 to 2 must
 * agree across Properties, the CREATE statement, the bind indexes and the cursor reads.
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
 * 已处理的推送消息
 */
public class PushLogDao extends AbstractDao<PushLog, Long> {

    public static final String TABLENAME = "PUSH_LOG";

    /**
     * Properties of entity PushLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here are the column positions that readEntity reads at; bind indexes are one
         * higher because SQL parameters start at 1, so ordinal 1 (msgId) is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
    }


    public PushLogDao(DaoConfig config) {
        super(config);
    }

    public PushLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: msgId
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 2: createTime
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        // createTime is a primitive, so it is always bound, which matches the NOT NULL column; a
        // value never set is stored as 0.
        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushLog readEntity(Cursor cursor, int offset) {
        PushLog entity = new PushLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // CREATE_TIME is NOT NULL, so it is read without an isNull check.
        entity.setCreateTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushLog entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushLog entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushLog entity) {
        // Dereferences the entity directly, so a null entity throws NullPointerException here,
        // while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
