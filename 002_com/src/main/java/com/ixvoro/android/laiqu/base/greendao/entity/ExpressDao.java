/*
 * Maps Express entities to rows of the EXPRESS table for greenDAO. It creates and drops the table,
 * writes an entity's fields into insert and update statements, reads cursor rows back into
 * entities, and copies the row id assigned on insert back into the entity. Properties, the CREATE
 * TABLE text, the bind slots and the cursor offsets all follow one column order, id first and
 * update time last, so any column change must be made in all four places.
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
 * 快递公司信息表
 */
public class ExpressDao extends AbstractDao<Express, Long> {

    public static final String TABLENAME = "EXPRESS";

    /**
     * Properties of entity Express.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It equals the offset added in readEntity and
         * is one less than the bind slot; for example, ExpressName is position 4, read from
         * offset+4 and bound to slot 5. Only Id is the primary key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SiteCode = new Property(1, String.class, "siteCode", false, "SITE_CODE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ExpressCode = new Property(3, String.class, "expressCode", false,
                "EXPRESS_CODE");
        public final static Property ExpressName = new Property(4, String.class, "expressName", false,
                "EXPRESS_NAME");
        public final static Property Cooperate = new Property(5, boolean.class, "cooperate", false, "COOPERATE");
        public final static Property SortingNum = new Property(6, int.class, "sortingNum", false, "SORTING_NUM");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public ExpressDao(DaoConfig config) {
        super(config);
    }

    /**
     * This two-argument form is the one DaoSession uses, tying the DAO to its owning session.
     */
    public ExpressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing. The boolean, int and long
        // fields get NOT NULL columns, while the string columns may hold NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXPRESS\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"SITE_CODE\" TEXT," + "\"USER_ID\" TEXT," + "\"EXPRESS_CODE\" TEXT," + "\"EXPRESS_NAME\" TEXT,"
                + "\"COOPERATE\" INTEGER NOT NULL ," + "\"SORTING_NUM\" INTEGER NOT NULL ,"
                + "\"UPDATE_TIME\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPRESS\"";
        db.execSQL(sql);
    }

    /**
     * Fills one prepared statement with the entity's values. clearBindings runs first so a
     * statement reused from the previous entity keeps no old values. A null string field is then
     * left unbound and stored as NULL, and a null id is stored as NULL, so SQLite assigns the next
     * row id on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Express entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(4, expressCode);
        }

        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(5, expressName);
        }
        // cooperate is stored as 1 or 0, which matches the getShort(...) != 0 test in readEntity.
        stmt.bindLong(6, entity.getCooperate() ? 1L : 0L);
        stmt.bindLong(7, entity.getSortingNum());
        stmt.bindLong(8, entity.getUpdateTime());
    }

    /**
     * Same binding for the Android statement type. Both overloads must stay identical, or rows
     * written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Express entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String expressCode = entity.getExpressCode();
        if (expressCode != null) {
            stmt.bindString(4, expressCode);
        }

        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(5, expressName);
        }
        stmt.bindLong(6, entity.getCooperate() ? 1L : 0L);
        stmt.bindLong(7, entity.getSortingNum());
        stmt.bindLong(8, entity.getUpdateTime());
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the key is read at
     * offset+0. The offset is nonzero when the entity's columns follow other columns in a joined
     * query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty entity and fills it through the three-argument overload, so the column
     * mapping lives in one place.
     */
    @Override
    public Express readEntity(Cursor cursor, int offset) {
        Express entity = new Express();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Express entity, int offset) {
        // Nullable columns are checked with isNull and become null; the NOT NULL columns are read
        // directly into primitives. For example, with offset 0 a value of 1 in column 5 gives
        // cooperate true, and a value of 0 gives false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCooperate(cursor.getShort(offset + 5) != 0);
        entity.setSortingNum(cursor.getInt(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
    }

    /**
     * Called after an insert with the row id SQLite assigned. Storing it in the entity lets later
     * update or delete calls find the row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Express entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception. hasKey below has no such check, so
     * it needs a non-null entity.
     */
    @Override
    public Long getKey(Express entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Express entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
