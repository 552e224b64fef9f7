/*
 * Maps BillIntercept to the BILL_INTERCEPT table for greenDAO: createTable and dropTable manage
 * the table, bindValues writes an entity's fields into statement positions 1 to 6, and readEntity
 * fills one from cursor columns starting at an offset. Properties, the CREATE statement, both
 * bindValues and readEntity share one column order (id, bill code, express code, intercept type,
 * intercept name, description), so a change to one must be made in all. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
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
 * 包裹拦截标签（入库扫描时服务端返回的拦截信息）
 */
public class BillInterceptDao extends AbstractDao<BillIntercept, Long> {

    /**
     * The table name used by the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "BILL_INTERCEPT";

    /**
     * Properties of entity BillIntercept.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is the column index readEntity reads and one less than its bind
         * position; "_id" is the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCode = new Property(2, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property InterceptType = new Property(3, String.class, "interceptType", false, "INTERCEPT_TYPE");
        public final static Property InterceptName = new Property(4, String.class, "interceptName", false, "INTERCEPT_NAME");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
    }


    public BillInterceptDao(DaoConfig config) {
        super(config);
    }

    public BillInterceptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is skipped instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_INTERCEPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_CODE\" TEXT," + // 1: billCode
                "\"EXPRESS_CODE\" TEXT," + // 2: expressCode
                "\"INTERCEPT_TYPE\" TEXT," + // 3: interceptType
                "\"INTERCEPT_NAME\" TEXT," + // 4: interceptName
                "\"DESCRIPTION\" TEXT);"); // 5: description
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_INTERCEPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillIntercept entity) {
        // Clearing first means a null field leaves its column NULL instead of keeping a value
        // bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite's AUTOINCREMENT picks the key on insert.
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

        String interceptType = entity.getInterceptType();
        if (interceptType != null) {
            stmt.bindString(4, interceptType);
        }

        String interceptName = entity.getInterceptName();
        if (interceptName != null) {
            stmt.bindString(5, interceptName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BillIntercept entity) {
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

        String interceptType = entity.getInterceptType();
        if (interceptType != null) {
            stmt.bindString(4, interceptType);
        }

        String interceptName = entity.getInterceptName();
        if (interceptName != null) {
            stmt.bindString(5, interceptName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BillIntercept readEntity(Cursor cursor, int offset) {
        BillIntercept entity = new BillIntercept();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BillIntercept entity, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 3 the id comes from
        // column 3 and the description from column 8; NULL columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInterceptType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInterceptName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(BillIntercept entity, long rowId) {
        // The SQLite row id becomes the entity's id, so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BillIntercept entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillIntercept entity) {
        // Unlike getKey, this needs a non-null entity; false means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
