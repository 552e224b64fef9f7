/*
 * Maps CustomBillIntercept objects to rows of the CUSTOM_BILL_INTERCEPT table for greenDAO, in the
 * column order id, billCode, expressCode, expressName, createTime. The Properties ordinals,
 * createTable, the bind indexes in bindValues and the cursor offsets in readEntity all follow that
 * order and must change together. On insert, bindValues fills the statement and
 * updateKeyAfterInsert stores the database-chosen id. On load, readEntity rebuilds each entity
 * from its row.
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
 * 自定义拦截运单
 */
public class CustomBillInterceptDao extends AbstractDao<CustomBillIntercept, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "CUSTOM_BILL_INTERCEPT";

    /**
     * Properties of entity CustomBillIntercept.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based ordinal. For example, CreateTime is ordinal 4, read
         * at offset + 4 and bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCode = new Property(2, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property ExpressName = new Property(3, String.class, "expressName", false, "EXPRESS_NAME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
    }


    public CustomBillInterceptDao(DaoConfig config) {
        super(config);
    }

    public CustomBillInterceptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the SQL becomes CREATE TABLE IF NOT EXISTS "CUSTOM_BILL_INTERCEPT" (...) and
        // has no effect on an existing table. With false, SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_BILL_INTERCEPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_CODE\" TEXT," + // 1: billCode
                "\"EXPRESS_CODE\" TEXT," + // 2: expressCode
                "\"EXPRESS_NAME\" TEXT," + // 3: expressName
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: createTime
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_BILL_INTERCEPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomBillIntercept entity) {
        // The statement is reused, and null fields are not bound. Clearing first makes each
        // skipped field bind as NULL instead of keeping the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key to AUTOINCREMENT. A set id is bound at index 1, and the row is
        // written with that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(3, expressCode);
        }

        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(4, expressName);
        }
        // createTime is always bound because it is a primitive, which matches its NOT NULL column.
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomBillIntercept entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(3, expressCode);
        }

        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(4, expressName);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset is NULL; otherwise it returns that column as
        // a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomBillIntercept readEntity(Cursor cursor, int offset) {
        // Reuses the three-argument readEntity, so the column mapping lives in one place.
        CustomBillIntercept entity = new CustomBillIntercept();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomBillIntercept entity, int offset) {
        // Every read is shifted by offset; with offset 2, for example, billCode comes from column
        // 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without an isNull check, because the column is NOT NULL.
        entity.setCreateTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomBillIntercept entity, long rowId) {
        // Stores the new row id in the entity so later calls can address this row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomBillIntercept entity) {
        // getKey returns null for a null entity. hasKey below dereferences its argument and needs
        // a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomBillIntercept entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true. Every column has a setter, which the three-argument readEntity uses
        // to refill an existing instance.
        return true;
    }

}
