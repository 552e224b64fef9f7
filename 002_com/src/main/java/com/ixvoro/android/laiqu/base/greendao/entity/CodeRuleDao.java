/*
 * Maps CodeRule objects to rows of the CODE_RULE table for greenDAO, in the column order id,
 * siteCode, name, key, useSeparator, isSelect. That order is shared by the Properties ordinals,
 * the createTable statement, the bind indexes (ordinal plus one) and the cursor offsets (offset
 * plus ordinal), so all four must change together. greenDAO binds an entity through bindValues on
 * insert or update, writes the new key back through updateKeyAfterInsert, and builds entities from
 * query rows through readEntity. isSelect is the only field that needs conversion, to and from an
 * integer.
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
 * 网点编号规则
 */
public class CodeRuleDao extends AbstractDao<CodeRule, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "CODE_RULE";

    /**
     * Properties of entity CodeRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SiteCode = new Property(1, String.class, "siteCode", false, "SITE_CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Maps to a column literally named KEY. The SQL in this class always double-quotes it, so
         * it is read as an identifier rather than a keyword; hand-written SQL against this table
         * needs the same quoting.
         */
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property UseSeparator = new Property(4, int.class, "useSeparator", false, "USE_SEPARATOR");
        /**
         * Declared with boolean.class even though the column is an INTEGER. The conversion happens
         * in bindValues and readEntity.
         */
        public final static Property IsSelect = new Property(5, boolean.class, "isSelect", false, "IS_SELECT");
    }


    public CodeRuleDao(DaoConfig config) {
        super(config);
    }

    public CodeRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the SQL becomes CREATE TABLE IF NOT EXISTS "CODE_RULE" (...) and has no
        // effect on an existing table. With false, SQLite raises an error if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CODE_RULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SITE_CODE\" TEXT," + // 1: siteCode
                "\"NAME\" TEXT," + // 2: name
                "\"KEY\" TEXT," + // 3: key
                "\"USE_SEPARATOR\" INTEGER NOT NULL ," + // 4: useSeparator
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 5: isSelect
    }

    /**
     * Drops the table
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CODE_RULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CodeRule entity) {
        // The statement is reused across rows and null strings are skipped. Without this clear, a
        // null key would reuse the previous row's key instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String siteCode = entity.getSiteCode();
        // Only non-null strings are bound; a null siteCode, name or key stays NULL in its TEXT
        // column.
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        stmt.bindLong(5, entity.getUseSeparator());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CodeRule entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(2, siteCode);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        stmt.bindLong(5, entity.getUseSeparator());
        stmt.bindLong(6, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset is NULL; otherwise it returns that column as
        // a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CodeRule readEntity(Cursor cursor, int offset) {
        // Creates an empty instance and fills it through the three-argument readEntity, so both
        // ways of reading a row share one mapping.
        CodeRule entity = new CodeRule();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CodeRule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUseSeparator(cursor.getInt(offset + 4));
        // Read with getShort and compared with zero. A stored 1 gives true, and any other nonzero
        // value would also read as true.
        entity.setIsSelect(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CodeRule entity, long rowId) {
        // Copies the new row id into the entity, so that hasKey returns true and later updates
        // target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CodeRule entity) {
        // getKey returns null for a null entity. hasKey below dereferences its argument and needs
        // a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CodeRule entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true. Every column has a setter, which the three-argument readEntity uses
        // to refill an instance in place.
        return true;
    }

}
