/*
 * Maps BillProblem objects to rows of the BILL_PROBLEM SQLite table through greenDAO's
 * AbstractDao. The base class calls back into this class to create or drop the table, to bind an
 * entity's fields to statement parameters, and to rebuild entities from cursor rows. Three
 * orderings must stay aligned: the Properties ordinals, the column list in createTable, and the
 * positions used by both bindValues overloads and readEntity. Property ordinal n is bound as
 * parameter n + 1 and read from cursor column offset + n. After an insert the row id flows back
 * into the entity, and that id is the only key getKey and hasKey look at.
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
 * DAO for table "BILL_PROBLEM".
 */
public class BillProblemDao extends AbstractDao<BillProblem, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "BILL_PROBLEM";

    /**
     * Properties of entity BillProblem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is flagged as the key, and it maps to "_id" rather than an upper-case
         * name. readEntity adds these ordinals to the cursor offset, so inserting a property in
         * the middle means renumbering every property after it.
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
         * Status, ErrorCode, CreateTime, CId and HasFullPhone use primitive types, matching the
         * NOT NULL columns in createTable; Id and the String properties use object types and may
         * hold null.
         */
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property ErrorCode = new Property(11, int.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorMsg = new Property(12, String.class, "errorMsg", false, "ERROR_MSG");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property CodeRule = new Property(14, String.class, "codeRule", false, "CODE_RULE");
        public final static Property ProblemType = new Property(15, String.class, "problemType", false, "PROBLEM_TYPE");
        public final static Property ProblemTypeId = new Property(16, String.class, "problemTypeId", false, "PROBLEM_TYPE_ID");
        public final static Property ProblemDescription = new Property(17, String.class, "problemDescription", false, "PROBLEM_DESCRIPTION");
        public final static Property PhotoPath = new Property(18, String.class, "photoPath", false, "PHOTO_PATH");
        public final static Property CId = new Property(19, int.class, "cId", false, "C_ID");
        public final static Property ImgName = new Property(20, String.class, "imgName", false, "IMG_NAME");
        public final static Property CustomerId = new Property(21, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property HasFullPhone = new Property(22, boolean.class, "hasFullPhone", false, "HAS_FULL_PHONE");
    }


    /**
     * Passes only the config to AbstractDao; the second constructor also hands over the
     * DaoSession.
     */
    public BillProblemDao(DaoConfig config) {
        super(config);
    }
    
    public BillProblemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order because readEntity reads them by position. Because
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting a NULL id lets SQLite assign the
        // next row id; the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_PROBLEM\" (" + //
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
                "\"PROBLEM_TYPE\" TEXT," + // 15: problemType
                "\"PROBLEM_TYPE_ID\" TEXT," + // 16: problemTypeId
                "\"PROBLEM_DESCRIPTION\" TEXT," + // 17: problemDescription
                "\"PHOTO_PATH\" TEXT," + // 18: photoPath
                "\"C_ID\" INTEGER NOT NULL ," + // 19: cId
                "\"IMG_NAME\" TEXT," + // 20: imgName
                "\"CUSTOMER_ID\" TEXT," + // 21: customerId
                "\"HAS_FULL_PHONE\" INTEGER NOT NULL );"); // 22: hasFullPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the drop fails when the table is absent; with it, the call is a no-op
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_PROBLEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills one insert statement from the entity, using parameter ordinal + 1; for example
     * receiverPhone (ordinal 7) goes to parameter 8 and hasFullPhone (ordinal 22) to parameter 23.
     * The SQLiteStatement overload below must bind exactly the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BillProblem entity) {
        // Statements are reused across rows and null fields are skipped rather than bound. Without
        // this clear, a skipped parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so NULL goes into _id and AUTOINCREMENT generates
        // the key; a non-null id is written as given.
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
        // Primitive fields have no null case and are bound unconditionally.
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
 
        String problemType = entity.getProblemType();
        if (problemType != null) {
            stmt.bindString(16, problemType);
        }
 
        String problemTypeId = entity.getProblemTypeId();
        if (problemTypeId != null) {
            stmt.bindString(17, problemTypeId);
        }
 
        String problemDescription = entity.getProblemDescription();
        if (problemDescription != null) {
            stmt.bindString(18, problemDescription);
        }
 
        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(19, photoPath);
        }
        stmt.bindLong(20, entity.getCId());
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(21, imgName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(22, customerId);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(23, entity.getHasFullPhone() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. A change
     * to one must be copied to the other, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BillProblem entity) {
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
 
        String problemType = entity.getProblemType();
        if (problemType != null) {
            stmt.bindString(16, problemType);
        }
 
        String problemTypeId = entity.getProblemTypeId();
        if (problemTypeId != null) {
            stmt.bindString(17, problemTypeId);
        }
 
        String problemDescription = entity.getProblemDescription();
        if (problemDescription != null) {
            stmt.bindString(18, problemDescription);
        }
 
        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(19, photoPath);
        }
        stmt.bindLong(20, entity.getCId());
 
        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(21, imgName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(22, customerId);
        }
        stmt.bindLong(23, entity.getHasFullPhone() ? 1L: 0L);
    }

    /**
     * Reads only the key column at the offset and returns null for a NULL _id, so a missing key is
     * not mistaken for 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an empty BillProblem and fills it through the three-argument readEntity, so column
     * handling lives in one place.
     */
    @Override
    public BillProblem readEntity(Cursor cursor, int offset) {
        BillProblem entity = new BillProblem();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * offset is the cursor index of this entity's first column, so the same code works when these
     * columns do not start at 0; with offset 5, shelfName (ordinal 8) is read from column 13.
     * Nullable columns go through isNull so that NULL becomes null rather than a default value.
     */
    @Override
    public void readEntity(Cursor cursor, BillProblem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiteCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpressName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShelfName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Status, errorCode, createTime and cId are read without an isNull check because
        // createTable declares them NOT NULL.
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setErrorCode(cursor.getInt(offset + 11));
        entity.setErrorMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setCodeRule(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProblemType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProblemTypeId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProblemDescription(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPhotoPath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCId(cursor.getInt(offset + 19));
        entity.setImgName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCustomerId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Reverses the 1/0 encoding from bindValues; any non-zero stored value reads as true.
        entity.setHasFullPhone(cursor.getShort(offset + 22) != 0);
     }
    
    /**
     * Receives the row id SQLite produced for the insert and writes it into the entity, so hasKey
     * and getKey reflect the stored row. The returned value is the key the base class uses from
     * then on.
     */
    @Override
    protected final Long updateKeyAfterInsert(BillProblem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been given an id yet.
     */
    @Override
    public Long getKey(BillProblem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it needs a non-null argument. An entity
     * counts as keyed once its id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(BillProblem entity) {
        return entity.getId() != null;
    }

    /**
     * Reports the entity to AbstractDao as updatable, in line with updateKeyAfterInsert writing
     * the new id into it.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
