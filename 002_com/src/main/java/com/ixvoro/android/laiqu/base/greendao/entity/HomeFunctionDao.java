/*
 * Maps HomeFunction entities to rows of the HOME_FUNCTION table for greenDAO, following the same
 * path as ExpressDao: create or drop the table, bind fields into statements, read cursor rows
 * back, and write the inserted row id into the entity. Its column order differs from EXPRESS, with
 * user id before site code. Its update time is a nullable Long rather than a required long, so
 * both the bind code and the read code handle null for it. Properties, CREATE TABLE, bind slots
 * and cursor offsets must always change together.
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
 * 用户自定义首页功能编辑操作表（这里面记下了用户自定义编辑后隐藏了的功能、未隐藏的功能和最后编辑时间）
 */
public class HomeFunctionDao extends AbstractDao<HomeFunction, Long> {

    public static final String TABLENAME = "HOME_FUNCTION";

    /**
     * Properties of entity HomeFunction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SiteCode = new Property(2, String.class, "siteCode", false, "SITE_CODE");
        public final static Property FunctionName = new Property(3, String.class, "functionName", false,
                "FUNCTION_NAME");
        /**
         * Sort and Status are primitive ints, so their columns are NOT NULL and are always bound.
         * UpdateTime is a Long, and its column may hold NULL.
         */
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property UpdateTime = new Property(5, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
    }


    public HomeFunctionDao(DaoConfig config) {
        super(config);
    }

    public HomeFunctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // _id is AUTOINCREMENT, so SQLite never gives a new row the id of a deleted one. The
        // ifNotExists flag adds IF NOT EXISTS, which makes the call harmless when the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_FUNCTION\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_ID\" TEXT," + "\"SITE_CODE\" TEXT," + "\"FUNCTION_NAME\" TEXT,"
                + "\"SORT\" INTEGER NOT NULL ," + "\"UPDATE_TIME\" INTEGER," + "\"STATUS\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not fail; dropping removes
        // every stored row of the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_FUNCTION\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first removes values left from the previous entity, so each null field ends up
     * as NULL in the row. Bind slots are column position plus one: userId goes to slot 2 and
     * siteCode to slot 3, the reverse of ExpressDao.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeFunction entity) {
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

        String functionName = entity.getFunctionName();
        if (functionName != null) {
            stmt.bindString(4, functionName);
        }
        stmt.bindLong(5, entity.getSort());

        // A null update time is left unbound and stored as NULL, which the nullable UPDATE_TIME
        // column allows; the NOT NULL status that follows is always bound.
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
        stmt.bindLong(7, entity.getStatus());
    }

    /**
     * Android statement overload; its slots must stay identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeFunction entity) {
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

        String functionName = entity.getFunctionName();
        if (functionName != null) {
            stmt.bindString(4, functionName);
        }
        stmt.bindLong(5, entity.getSort());

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty entity and fills it through the three-argument overload, which holds the
     * only copy of the column mapping.
     */
    @Override
    public HomeFunction readEntity(Cursor cursor, int offset) {
        HomeFunction entity = new HomeFunction();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeFunction entity, int offset) {
        // Offsets follow the column positions: with offset 0, FUNCTION_NAME is read from column 3
        // and STATUS from column 6. A NULL update time gives null, matching the nullable field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiteCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFunctionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
    }

    /**
     * Writes the row id SQLite assigned back into the entity, so a later update or delete
     * addresses the same row; the same id is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomeFunction entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeFunction entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has not been inserted yet. The entity itself must not be null
     * here, unlike in getKey.
     */
    @Override
    public boolean hasKey(HomeFunction entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
