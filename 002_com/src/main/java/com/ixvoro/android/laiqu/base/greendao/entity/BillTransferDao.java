/*
 * Maps BillTransfer objects to the BILL_TRANSFER table through greenDAO's AbstractDao. The base
 * class calls createTable and dropTable for the schema, the bindValues overloads to write a row,
 * and readEntity to rebuild one. The Properties ordinals, the createTable column order and the
 * positional binds and reads must agree: ordinal n is bound as parameter n + 1 and read at cursor
 * column offset + n. After an insert the generated row id is written back into the entity, and
 * getKey and hasKey report that id.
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
 * DAO for table "BILL_TRANSFER".
 */
public class BillTransferDao extends AbstractDao<BillTransfer, Long> {

    /**
     * createTable and dropTable use this name as a literal, so all three must change together.
     */
    public static final String TABLENAME = "BILL_TRANSFER";

    /**
     * Properties of entity BillTransfer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to "_id". Shelf data appears twice, as
         * ShelfName/ShelfNumber and NewShelfName/NewShelfNum, in separate columns at ordinals 9 to
         * 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SiteCode = new Property(2, String.class, "siteCode", false, "SITE_CODE");
        public final static Property BillCode = new Property(3, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCode = new Property(4, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property ExpressName = new Property(5, String.class, "expressName", false, "EXPRESS_NAME");
        public final static Property StatusCode = new Property(6, String.class, "statusCode", false, "STATUS_CODE");
        public final static Property ReceiverName = new Property(7, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(8, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        public final static Property ShelfName = new Property(9, String.class, "shelfName", false, "SHELF_NAME");
        public final static Property ShelfNumber = new Property(10, String.class, "shelfNumber", false, "SHELF_NUMBER");
        public final static Property NewShelfName = new Property(11, String.class, "newShelfName", false, "NEW_SHELF_NAME");
        public final static Property NewShelfNum = new Property(12, String.class, "newShelfNum", false, "NEW_SHELF_NUM");
        /**
         * InstorageTime and CreateTime are primitive longs and HasFullPhone is a primitive
         * boolean, matching the NOT NULL INTEGER columns; every other non-key property is a
         * nullable String.
         */
        public final static Property InstorageTime = new Property(13, long.class, "instorageTime", false, "INSTORAGE_TIME");
        public final static Property CustomerId = new Property(14, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property CreateTime = new Property(15, long.class, "createTime", false, "CREATE_TIME");
        public final static Property HasFullPhone = new Property(16, boolean.class, "hasFullPhone", false, "HAS_FULL_PHONE");
    }


    public BillTransferDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session to the base class; the one-argument constructor passes only the
     * config.
     */
    public BillTransferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow ordinal order because readEntity reads them by position. A NULL _id on
        // insert lets AUTOINCREMENT assign the id.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_TRANSFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SITE_CODE\" TEXT," + // 2: siteCode
                "\"BILL_CODE\" TEXT," + // 3: billCode
                "\"EXPRESS_CODE\" TEXT," + // 4: expressCode
                "\"EXPRESS_NAME\" TEXT," + // 5: expressName
                "\"STATUS_CODE\" TEXT," + // 6: statusCode
                "\"RECEIVER_NAME\" TEXT," + // 7: receiverName
                "\"RECEIVER_PHONE\" TEXT," + // 8: receiverPhone
                "\"SHELF_NAME\" TEXT," + // 9: shelfName
                "\"SHELF_NUMBER\" TEXT," + // 10: shelfNumber
                "\"NEW_SHELF_NAME\" TEXT," + // 11: newShelfName
                "\"NEW_SHELF_NUM\" TEXT," + // 12: newShelfNum
                "\"INSTORAGE_TIME\" INTEGER NOT NULL ," + // 13: instorageTime
                "\"CUSTOMER_ID\" TEXT," + // 14: customerId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 15: createTime
                "\"HAS_FULL_PHONE\" INTEGER NOT NULL );"); // 16: hasFullPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Leaving out IF EXISTS makes the drop fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_TRANSFER\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into an insert statement using parameter ordinal + 1; for example
     * statusCode (ordinal 6) is parameter 7 and newShelfNum (ordinal 12) is parameter 13. Keep
     * this in step with the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BillTransfer entity) {
        // Statements are reused, so bindings are cleared first. Null String fields are then simply
        // not bound and end up as NULL instead of keeping an earlier row's value.
        stmt.clearBindings();
 
        // When the id is null, parameter 1 stays unbound, NULL goes into _id and SQLite generates
        // the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(3, siteCode);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
 
        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(5, expressCode);
        }
 
        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(6, expressName);
        }
 
        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(7, statusCode);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(8, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(9, receiverPhone);
        }
 
        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(10, shelfName);
        }
 
        String shelfNumber = entity.getShelfNumber();
        if (shelfNumber != null) {
            stmt.bindString(11, shelfNumber);
        }
 
        String newShelfName = entity.getNewShelfName();
        if (newShelfName != null) {
            stmt.bindString(12, newShelfName);
        }
 
        String newShelfNum = entity.getNewShelfNum();
        if (newShelfNum != null) {
            stmt.bindString(13, newShelfNum);
        }
        // instorageTime is bound without a null check, as are createTime and the boolean below,
        // because they are primitives.
        stmt.bindLong(14, entity.getInstorageTime());
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(15, customerId);
        }
        stmt.bindLong(16, entity.getCreateTime());
        // Stored as 1 for true and 0 for false; readEntity maps any non-zero value back to true.
        stmt.bindLong(17, entity.getHasFullPhone() ? 1L: 0L);
    }

    /**
     * Repeats the binding above for Android's SQLiteStatement; both overloads must bind the same
     * positions, or rows differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BillTransfer entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(3, siteCode);
        }
 
        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(4, billCode);
        }
 
        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(5, expressCode);
        }
 
        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(6, expressName);
        }
 
        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(7, statusCode);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(8, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(9, receiverPhone);
        }
 
        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(10, shelfName);
        }
 
        String shelfNumber = entity.getShelfNumber();
        if (shelfNumber != null) {
            stmt.bindString(11, shelfNumber);
        }
 
        String newShelfName = entity.getNewShelfName();
        if (newShelfName != null) {
            stmt.bindString(12, newShelfName);
        }
 
        String newShelfNum = entity.getNewShelfNum();
        if (newShelfNum != null) {
            stmt.bindString(13, newShelfNum);
        }
        stmt.bindLong(14, entity.getInstorageTime());
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(15, customerId);
        }
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getHasFullPhone() ? 1L: 0L);
    }

    /**
     * Reads only _id at the given offset and turns NULL into null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Allocates a new BillTransfer and leaves all field reading to the three-argument overload.
     */
    @Override
    public BillTransfer readEntity(Cursor cursor, int offset) {
        BillTransfer entity = new BillTransfer();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Reads columns starting at offset, so with offset 3 newShelfName (ordinal 11) comes from
     * column 14. Nullable columns use isNull to yield null, while the NOT NULL columns
     * instorageTime, createTime and hasFullPhone are read directly.
     */
    @Override
    public void readEntity(Cursor cursor, BillTransfer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiteCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpressName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatusCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReceiverPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShelfNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNewShelfName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNewShelfNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInstorageTime(cursor.getLong(offset + 13));
        entity.setCustomerId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setHasFullPhone(cursor.getShort(offset + 16) != 0);
     }
    
    /**
     * Stores the row id SQLite returned for the insert in the entity and returns it as the
     * entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BillTransfer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null for a null entity, or for one whose id is still unset.
     */
    @Override
    public Long getKey(BillTransfer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey. Returns true once the id has been set, either by
     * the caller or after an insert.
     */
    @Override
    public boolean hasKey(BillTransfer entity) {
        return entity.getId() != null;
    }

    /**
     * Reports the entity to AbstractDao as updatable, consistent with updateKeyAfterInsert setting
     * its id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
