/*
 * Maps OutboundPhoto objects to rows of OUTBOUND_PHOTO, which has only _id and PATH. The schema
 * methods create and drop the table. bindValues writes id to slot 1 and path to slot 2, and
 * readKey and readEntity read columns offset+0 and offset+1 back. After an insert,
 * updateKeyAfterInsert puts the assigned row id into the entity.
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
 * 出库拍照记录
 */
public class OutboundPhotoDao extends AbstractDao<OutboundPhoto, Long> {

    public static final String TABLENAME = "OUTBOUND_PHOTO";

    /**
     * Properties of entity OutboundPhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key and ordinal 1 is PATH; these positions set the bind slots and
         * cursor columns below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    }


    public OutboundPhotoDao(DaoConfig config) {
        super(config);
    }

    public OutboundPhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // createTable(db, true) produces CREATE TABLE IF NOT EXISTS "OUTBOUND_PHOTO" (...); with
        // false, an existing table makes it fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OUTBOUND_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT);"); // 1: path
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OUTBOUND_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OutboundPhoto entity) {
        // Clears old bindings so a null path binds NULL instead of a value kept from an earlier
        // entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the insert gets the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    /**
     * Does the same binding as above for a plain Android statement; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OutboundPhoto entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OutboundPhoto readEntity(Cursor cursor, int offset) {
        OutboundPhoto entity = new OutboundPhoto();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OutboundPhoto entity, int offset) {
        // The isNull checks turn NULL columns into null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(OutboundPhoto entity, long rowId) {
        // Writes the assigned row id into the entity so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OutboundPhoto entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OutboundPhoto entity) {
        // Must not be given null, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
