/*
 * Maps WayBill objects to and from rows of the WAY_BILL SQLite table for greenDAO's AbstractDao
 * base class, keyed by a nullable Long id. Properties fixes each field's column position and name,
 * and createTable declares the columns in that same order. Both bindValues methods write an entity
 * into statement slots numbered position plus one, and readEntity reads the fields back from a
 * cursor at offset plus position. SQLite assigns the key on insert, and updateKeyAfterInsert
 * copies it back onto the entity. The column order must stay the same across Properties,
 * createTable, both bindValues methods and readEntity, because shifting one column moves every
 * column after it.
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
 * DAO for table "WAY_BILL".
*/
public class WayBillDao extends AbstractDao<WayBill, Long> {

    /**
     * Table name for the base class; createTable and dropTable write "WAY_BILL" as their own
     * literal, so a rename has to change all three places.
     */
    public static final String TABLENAME = "WAY_BILL";

    /**
     * Properties of entity WayBill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; Id is
         * the only property with the key flag set, and it maps to the "_id" column rather than an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SiteCode = new Property(2, String.class, "siteCode", false, "SITE_CODE");
        public final static Property BillCode = new Property(3, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCode = new Property(4, String.class, "expressCode", false, "EXPRESS_CODE");
        public final static Property ExpressName = new Property(5, String.class, "expressName", false, "EXPRESS_NAME");
        public final static Property ReceiverName = new Property(6, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(7, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        public final static Property ShelfName = new Property(8, String.class, "shelfName", false, "SHELF_NAME");
        public final static Property ShelfNum = new Property(9, String.class, "shelfNum", false, "SHELF_NUM");
        /**
         * Primitive fields such as this int have NOT NULL columns, so they are bound and read with
         * no null check, unlike the String properties.
         */
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property ErrorCode = new Property(11, int.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorMsg = new Property(12, String.class, "errorMsg", false, "ERROR_MSG");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property CodeRule = new Property(14, String.class, "codeRule", false, "CODE_RULE");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0; see the bindValues and
         * readEntity conversions.
         */
        public final static Property IsNewCustomer = new Property(15, boolean.class, "isNewCustomer", false, "IS_NEW_CUSTOMER");
        public final static Property WxBind = new Property(16, boolean.class, "wxBind", false, "WX_BIND");
        public final static Property BeforeCallTime = new Property(17, String.class, "beforeCallTime", false, "BEFORE_CALL_TIME");
        public final static Property BeforeCallStatus = new Property(18, int.class, "beforeCallStatus", false, "BEFORE_CALL_STATUS");
        public final static Property VirtualBill = new Property(19, int.class, "virtualBill", false, "VIRTUAL_BILL");
        public final static Property VirtualNumber = new Property(20, String.class, "virtualNumber", false, "VIRTUAL_NUMBER");
        public final static Property VirtualCallTime = new Property(21, String.class, "virtualCallTime", false, "VIRTUAL_CALL_TIME");
        public final static Property VirtualCallStatus = new Property(22, int.class, "virtualCallStatus", false, "VIRTUAL_CALL_STATUS");
        public final static Property HasFullPhone = new Property(23, boolean.class, "hasFullPhone", false, "HAS_FULL_PHONE");
        public final static Property CustomerId = new Property(24, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property PhoneFromServer = new Property(25, boolean.class, "phoneFromServer", false, "PHONE_FROM_SERVER");
        public final static Property IsDraft = new Property(26, boolean.class, "isDraft", false, "IS_DRAFT");
        public final static Property ShelfStartNum = new Property(27, int.class, "shelfStartNum", false, "SHELF_START_NUM");
        public final static Property BatchTime = new Property(28, long.class, "batchTime", false, "BATCH_TIME");
        public final static Property IsEdit = new Property(29, boolean.class, "isEdit", false, "IS_EDIT");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public WayBillDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Attaches the owning DaoSession so the base class can reach it, along with the same
     * configuration.
     */
    public WayBillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS \"WAY_BILL\" (",
        // so running it when the table already exists is not an error; with false, creating a
        // duplicate table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed fields become nullable TEXT columns, and primitive fields become INTEGER
        // NOT NULL; _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite supplies it when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WAY_BILL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SITE_CODE\" TEXT," + // 2: siteCode
                "\"BILL_CODE\" TEXT," + // 3: billCode
                "\"EXPRESS_CODE\" TEXT," + // 4: expressCode
                "\"EXPRESS_NAME\" TEXT," + // 5: expressName
                "\"RECEIVER_NAME\" TEXT," + // 6: receiverName
                "\"RECEIVER_PHONE\" TEXT," + // 7: receiverPhone
                "\"SHELF_NAME\" TEXT," + // 8: shelfName
                "\"SHELF_NUM\" TEXT," + // 9: shelfNum
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"ERROR_CODE\" INTEGER NOT NULL ," + // 11: errorCode
                "\"ERROR_MSG\" TEXT," + // 12: errorMsg
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: createTime
                "\"CODE_RULE\" TEXT," + // 14: codeRule
                "\"IS_NEW_CUSTOMER\" INTEGER NOT NULL ," + // 15: isNewCustomer
                "\"WX_BIND\" INTEGER NOT NULL ," + // 16: wxBind
                "\"BEFORE_CALL_TIME\" TEXT," + // 17: beforeCallTime
                "\"BEFORE_CALL_STATUS\" INTEGER NOT NULL ," + // 18: beforeCallStatus
                "\"VIRTUAL_BILL\" INTEGER NOT NULL ," + // 19: virtualBill
                "\"VIRTUAL_NUMBER\" TEXT," + // 20: virtualNumber
                "\"VIRTUAL_CALL_TIME\" TEXT," + // 21: virtualCallTime
                "\"VIRTUAL_CALL_STATUS\" INTEGER NOT NULL ," + // 22: virtualCallStatus
                "\"HAS_FULL_PHONE\" INTEGER NOT NULL ," + // 23: hasFullPhone
                "\"CUSTOMER_ID\" TEXT," + // 24: customerId
                "\"PHONE_FROM_SERVER\" INTEGER NOT NULL ," + // 25: phoneFromServer
                "\"IS_DRAFT\" INTEGER NOT NULL ," + // 26: isDraft
                "\"SHELF_START_NUM\" INTEGER NOT NULL ," + // 27: shelfStartNum
                "\"BATCH_TIME\" INTEGER NOT NULL ," + // 28: batchTime
                "\"IS_EDIT\" INTEGER NOT NULL );"); // 29: isEdit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "WAY_BILL", which does nothing
        // when the table is absent; with false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAY_BILL\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into the insert or update statement; slot numbers are
     * 1-based, one more than the Properties ordinal, so status (ordinal 10) goes to slot 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WayBill entity) {
        // Statements are reused between entities, and null fields below are skipped rather than
        // bound; clearing first resets every slot to NULL so a previous entity's value cannot leak
        // into a skipped slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which lets SQLite generate a new rowid for the INTEGER
        // PRIMARY KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields are bound only when non-null; a null one stays NULL from clearBindings,
        // matching the nullable TEXT column.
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
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(7, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(8, receiverPhone);
        }
 
        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(9, shelfName);
        }
 
        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }
        // int and long fields cannot be null, so they are bound unconditionally into their NOT
        // NULL columns.
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getErrorCode());
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(13, errorMsg);
        }
        stmt.bindLong(14, entity.getCreateTime());
 
        String codeRule = entity.getCodeRule();
        if (codeRule != null) {
            stmt.bindString(15, codeRule);
        }
        // Booleans are stored as 1L for true and 0L for false; readEntity turns them back with a
        // nonzero test.
        stmt.bindLong(16, entity.getIsNewCustomer() ? 1L: 0L);
        stmt.bindLong(17, entity.getWxBind() ? 1L: 0L);
 
        String beforeCallTime = entity.getBeforeCallTime();
        if (beforeCallTime != null) {
            stmt.bindString(18, beforeCallTime);
        }
        stmt.bindLong(19, entity.getBeforeCallStatus());
        stmt.bindLong(20, entity.getVirtualBill());
 
        String virtualNumber = entity.getVirtualNumber();
        if (virtualNumber != null) {
            stmt.bindString(21, virtualNumber);
        }
 
        String virtualCallTime = entity.getVirtualCallTime();
        if (virtualCallTime != null) {
            stmt.bindString(22, virtualCallTime);
        }
        stmt.bindLong(23, entity.getVirtualCallStatus());
        stmt.bindLong(24, entity.getHasFullPhone() ? 1L: 0L);
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(25, customerId);
        }
        stmt.bindLong(26, entity.getPhoneFromServer() ? 1L: 0L);
        stmt.bindLong(27, entity.getIsDraft() ? 1L: 0L);
        stmt.bindLong(28, entity.getShelfStartNum());
        stmt.bindLong(29, entity.getBatchTime());
        stmt.bindLong(30, entity.getIsEdit() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, slot for slot, but for the Android
     * SQLiteStatement type; any column change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WayBill entity) {
        // Resets all slots to NULL so fields skipped below do not keep values from the previous
        // entity bound to this reused statement.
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
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(7, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(8, receiverPhone);
        }
 
        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(9, shelfName);
        }
 
        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }
        // Primitive columns are always bound here, which keeps the NOT NULL constraints satisfied.
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getErrorCode());
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(13, errorMsg);
        }
        stmt.bindLong(14, entity.getCreateTime());
 
        String codeRule = entity.getCodeRule();
        if (codeRule != null) {
            stmt.bindString(15, codeRule);
        }
        // Boolean flags become 1L or 0L for their INTEGER NOT NULL columns.
        stmt.bindLong(16, entity.getIsNewCustomer() ? 1L: 0L);
        stmt.bindLong(17, entity.getWxBind() ? 1L: 0L);
 
        String beforeCallTime = entity.getBeforeCallTime();
        if (beforeCallTime != null) {
            stmt.bindString(18, beforeCallTime);
        }
        stmt.bindLong(19, entity.getBeforeCallStatus());
        stmt.bindLong(20, entity.getVirtualBill());
 
        String virtualNumber = entity.getVirtualNumber();
        if (virtualNumber != null) {
            stmt.bindString(21, virtualNumber);
        }
 
        String virtualCallTime = entity.getVirtualCallTime();
        if (virtualCallTime != null) {
            stmt.bindString(22, virtualCallTime);
        }
        stmt.bindLong(23, entity.getVirtualCallStatus());
        stmt.bindLong(24, entity.getHasFullPhone() ? 1L: 0L);
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(25, customerId);
        }
        stmt.bindLong(26, entity.getPhoneFromServer() ? 1L: 0L);
        stmt.bindLong(27, entity.getIsDraft() ? 1L: 0L);
        stmt.bindLong(28, entity.getShelfStartNum());
        stmt.bindLong(29, entity.getBatchTime());
        stmt.bindLong(30, entity.getIsEdit() ? 1L: 0L);
    }

    /**
     * Reads only the key column; offset is the index of this entity's first column in the cursor,
     * which is nonzero when the row has columns before this entity's columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WayBill readEntity(Cursor cursor, int offset) {
        // Builds an empty WayBill and fills it through the three-argument overload, so both
        // overloads share one column mapping.
        WayBill entity = new WayBill();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WayBill entity, int offset) {
        // Each field is read from cursor column offset plus its Properties ordinal; with offset 5,
        // createTime (ordinal 13) comes from column 18.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Nullable TEXT columns are checked with isNull first so that SQL NULL becomes a null
        // String.
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiteCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpressName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShelfName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Primitive fields are read directly with no isNull check, relying on the NOT NULL columns
        // declared in createTable.
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setErrorCode(cursor.getInt(offset + 11));
        entity.setErrorMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setCodeRule(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any nonzero stored value reads as true, so 1 written by bindValues and any other nonzero
        // integer both map to true.
        entity.setIsNewCustomer(cursor.getShort(offset + 15) != 0);
        entity.setWxBind(cursor.getShort(offset + 16) != 0);
        entity.setBeforeCallTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBeforeCallStatus(cursor.getInt(offset + 18));
        entity.setVirtualBill(cursor.getInt(offset + 19));
        entity.setVirtualNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVirtualCallTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVirtualCallStatus(cursor.getInt(offset + 22));
        entity.setHasFullPhone(cursor.getShort(offset + 23) != 0);
        entity.setCustomerId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPhoneFromServer(cursor.getShort(offset + 25) != 0);
        entity.setIsDraft(cursor.getShort(offset + 26) != 0);
        entity.setShelfStartNum(cursor.getInt(offset + 27));
        entity.setBatchTime(cursor.getLong(offset + 28));
        entity.setIsEdit(cursor.getShort(offset + 29) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WayBill entity, long rowId) {
        // rowId is the rowid SQLite assigned on insert; storing it on the entity lets later
        // updates, deletes and hasKey find this row by _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WayBill entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WayBill entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity; an entity whose id is still null reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for WayBill rows.
        return true;
    }
    
}
