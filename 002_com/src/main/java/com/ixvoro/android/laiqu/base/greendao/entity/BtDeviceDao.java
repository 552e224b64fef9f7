/*
 * Maps BtDevice objects to rows of the BT_DEVICE SQLite table for greenDAO. The Properties
 * ordinals, the column order in createTable, the bind indexes in bindValues and the cursor offsets
 * in readEntity all follow the same sequence: id, name, address, type, status, lastConnectTime,
 * command. Adding or moving a column therefore means changing all four together. On insert,
 * greenDAO binds the entity through bindValues and then passes the new row id to
 * updateKeyAfterInsert. On load, it builds each entity from a cursor row through readEntity.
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
 * 已连接过的蓝牙设备（巴枪 sg / 打印机 printer）
 */
public class BtDeviceDao extends AbstractDao<BtDevice, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "BT_DEVICE";

    /**
     * Properties of entity BtDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based ordinal. It equals the cursor offset used in
         * readEntity and is one less than the bind index used in bindValues: for example, Status
         * is ordinal 4, read at offset + 4 and bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property LastConnectTime = new Property(5, long.class, "lastConnectTime", false, "LAST_CONNECT_TIME");
        public final static Property Command = new Property(6, String.class, "command", false, "COMMAND");
    }


    public BtDeviceDao(DaoConfig config) {
        super(config);
    }

    public BtDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the SQL becomes CREATE TABLE IF NOT EXISTS "BT_DEVICE"
        // (...), so repeated calls leave an existing table alone. With false, calling this on an
        // existing table makes SQLite raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BT_DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"TYPE\" TEXT," + // 3: type
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"LAST_CONNECT_TIME\" INTEGER NOT NULL ," + // 5: lastConnectTime
                "\"COMMAND\" TEXT);"); // 6: command
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to false, dropping a table that does not exist raises an error. With
        // true, the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BT_DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BtDevice entity) {
        // The statement is reused across rows, and null fields are skipped rather than bound.
        // Without this clear, a null name would pick up the previous entity's name. Cleared
        // parameters bind as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT column chooses the key. A set
        // id makes the statement use that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        // Primitives are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getLastConnectTime());

        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(7, command);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BtDevice entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getLastConnectTime());

        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(7, command);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BtDevice readEntity(Cursor cursor, int offset) {
        // offset moves all seven reads together, so this method also works when this entity's
        // columns do not start at column 0. For example, with offset 3 the name is read from
        // column 4.
        BtDevice entity = new BtDevice();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BtDevice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // These two reads have no isNull check; the NOT NULL columns guarantee a value is present.
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setLastConnectTime(cursor.getLong(offset + 5));
        entity.setCommand(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BtDevice entity, long rowId) {
        // Writes the new row id back into the entity, so later update or delete calls can find the
        // row by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BtDevice entity) {
        // getKey accepts a null entity and returns null. hasKey below dereferences its argument,
        // so it needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BtDevice entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true. BtDevice has a setter for every column, and the three-argument
        // readEntity fills an existing instance in place through those setters.
        return true;
    }

}
