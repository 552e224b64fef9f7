/*
 * Maps BillInterceptSwitch to the BILL_INTERCEPT_SWITCH table for greenDAO in the column order id,
 * express code, bill tag code, status, which Properties, createTable, both bindValues and
 * readEntity must keep alike. Status is the only NOT NULL column and is always bound; the nullable
 * columns are bound only when their field is non-null. Inserts leave a null id to AUTOINCREMENT
 * and copy the resulting row id back into the entity.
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
 * 入库通知开关（快递公司 + 运单标签）
 */
public class BillInterceptSwitchDao extends AbstractDao<BillInterceptSwitch, Long> {

    public static final String TABLENAME = "BILL_INTERCEPT_SWITCH";

    /**
     * Properties of entity BillInterceptSwitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpressCode = new Property(1, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property BillTagCode = new Property(2, String.class, "billTagCode", false, "BILL_TAG_CODE");
        /**
         * int.class, matching the primitive status field.
         */
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }


    public BillInterceptSwitchDao(DaoConfig config) {
        super(config);
    }

    public BillInterceptSwitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // STATUS is NOT NULL because the field is a primitive that always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_INTERCEPT_SWITCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXPRESS_CODE\" TEXT," + // 1: expressCode
                "\"BILL_TAG_CODE\" TEXT," + // 2: billTagCode
                "\"STATUS\" INTEGER NOT NULL );"); // 3: status
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_INTERCEPT_SWITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillInterceptSwitch entity) {
        // Clears old bindings so null text fields stay NULL instead of reusing the previous
        // entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(2, expressCode);
        }

        String billTagCode = entity.getBillTagCode();
        if (billTagCode != null) {
            stmt.bindString(3, billTagCode);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BillInterceptSwitch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(2, expressCode);
        }

        String billTagCode = entity.getBillTagCode();
        if (billTagCode != null) {
            stmt.bindString(3, billTagCode);
        }
        // Same positions as the DatabaseStatement version; the two must change together.
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BillInterceptSwitch readEntity(Cursor cursor, int offset) {
        BillInterceptSwitch entity = new BillInterceptSwitch();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BillInterceptSwitch entity, int offset) {
        // Columns are read at offset plus ordinal; with offset 0, status comes from column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpressCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBillTagCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check, since the NOT NULL column always holds a value.
        entity.setStatus(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BillInterceptSwitch entity, long rowId) {
        // Writes the new row id into the entity so later updates find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BillInterceptSwitch entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillInterceptSwitch entity) {
        // Needs a non-null entity; a null id means it has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
