/*
 * Maps ReceiverSwitch objects to rows of the RECEIVER_SWITCH table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues fills a statement from an entity by
 * column position, and readEntity and readKey rebuild one from a cursor row starting at a given
 * offset. On insert, updateKeyAfterInsert copies the generated row id onto the entity, which
 * hasKey and getKey then report. The three columns keep the order 0 to 2 in Properties, the CREATE
 * statement, the bind indexes and the cursor reads, and changing one of these means changing all
 * of them.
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
 * 收件人开关
 */
public class ReceiverSwitchDao extends AbstractDao<ReceiverSwitch, Long> {

    public static final String TABLENAME = "RECEIVER_SWITCH";

    /**
     * Properties of entity ReceiverSwitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are cursor column positions for readEntity; the matching bind index is the
         * ordinal plus one, so Status (2) is bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpressCode = new Property(1, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
    }


    public ReceiverSwitchDao(DaoConfig config) {
        super(config);
    }

    public ReceiverSwitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns an existing table into a no-op rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECEIVER_SWITCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXPRESS_CODE\" TEXT," + // 1: expressCode
                "\"STATUS\" INTEGER NOT NULL );"); // 2: status
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECEIVER_SWITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiverSwitch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite picks the next AUTOINCREMENT
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            // A null expressCode is left unbound after clearBindings and stored as NULL, which the
            // TEXT column allows.
            stmt.bindString(2, expressCode);
        }
        // status is always bound; for example, an object saved without calling setStatus stores 0.
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiverSwitch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(2, expressCode);
        }
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReceiverSwitch readEntity(Cursor cursor, int offset) {
        ReceiverSwitch entity = new ReceiverSwitch();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReceiverSwitch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpressCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // STATUS is NOT NULL, so it is read with getInt and no isNull check.
        entity.setStatus(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReceiverSwitch entity, long rowId) {
        // Writes the generated id back so that later update or delete calls on this same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReceiverSwitch entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReceiverSwitch entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
