/*
 * Maps FunctionSortEntity objects to the FUNCTION_SORT_ENTITY table for greenDAO, one row per
 * entity, keyed by an auto-assigned Long id. Property ordinals, createTable column order, 1-based
 * bind indexes and cursor offsets follow one order, so a column at ordinal n is bound at n + 1 and
 * read at offset + n. The boolean isSoldOut is stored as an integer 0 or 1 and turned back into a
 * boolean on read. An insert with a null key gets its id from SQLite, which updateKeyAfterInsert
 * writes back onto the entity.
 */
package com.talravel.aidata.utils.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FunctionSortEntityDao extends AbstractDao<FunctionSortEntity, Long> {

    public static final String TABLENAME = "FUNCTION_SORT_ENTITY";

    /**
     * Properties of entity FunctionSortEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ColumnId is the primary key; FunctionId is the one other property that may be null.
         */
        public final static Property ColumnId = new Property(0, Long.class, "columnId", true, "id");
        public final static Property FunctionId = new Property(1, String.class, "functionId", false, "FUNCTION_ID");
        /**
         * A Java boolean kept in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property IsSoldOut = new Property(2, boolean.class, "isSoldOut", false, "IS_SOLD_OUT");
        public final static Property PlatformId = new Property(3, int.class, "platformId", false, "PLATFORM_ID");
        /**
         * The column is named ORDER, an SQL keyword; it works only because the schema quotes every
         * identifier.
         */
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public FunctionSortEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionSortEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so repeated creation does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Hand-written SQL must quote "ORDER" the same way, or the parser reads it as the ORDER BY
        // keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTION_SORT_ENTITY\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: columnId
                "\"FUNCTION_ID\" TEXT," + // 1: functionId
                "\"IS_SOLD_OUT\" INTEGER NOT NULL ," + // 2: isSoldOut
                "\"PLATFORM_ID\" INTEGER NOT NULL ," + // 3: platformId
                "\"ORDER\" INTEGER NOT NULL ," + // 4: order
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 6: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false dropping it is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTION_SORT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionSortEntity entity) {
        // Clears values from the previous entity on this reused statement, so an unbound key or
        // functionId is written as NULL.
        stmt.clearBindings();

        Long columnId = entity.getColumnId();
        if (columnId != null) {
            // Left unbound when null so SQLite assigns a new id on insert.
            stmt.bindLong(1, columnId);
        }
 
        String functionId = entity.getFunctionId();
        // functionId maps to a TEXT column without NOT NULL, so a null value is simply left
        // unbound.
        if (functionId != null) {
            stmt.bindString(2, functionId);
        }
        // true is written as 1 and false as 0; e.g. a sold-out entity stores 1 at bind index 3.
        stmt.bindLong(3, entity.getIsSoldOut() ? 1L: 0L);
        stmt.bindLong(4, entity.getPlatformId());
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
    }

    /**
     * Same mapping for the raw Android SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionSortEntity entity) {
        stmt.clearBindings();

        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        String functionId = entity.getFunctionId();
        if (functionId != null) {
            stmt.bindString(2, functionId);
        }
        stmt.bindLong(3, entity.getIsSoldOut() ? 1L: 0L);
        stmt.bindLong(4, entity.getPlatformId());
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FunctionSortEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order; isSoldOut treats any non-zero value
        // as true, so a stored 1 gives true and 0 gives false.
        FunctionSortEntity entity = new FunctionSortEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // columnId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // functionId
            cursor.getShort(offset + 2) != 0, // isSoldOut
            cursor.getInt(offset + 3), // platformId
            cursor.getInt(offset + 4), // order
            cursor.getLong(offset + 5), // createTime
            cursor.getLong(offset + 6) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FunctionSortEntity entity, int offset) {
        // Refreshes an existing instance in place, field by field, from the same column offsets
        // used above.
        entity.setColumnId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFunctionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSoldOut(cursor.getShort(offset + 2) != 0);
        entity.setPlatformId(cursor.getInt(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FunctionSortEntity entity, long rowId) {
        // Copies the SQLite-assigned id onto the entity so later updates and deletes can find its
        // row.
        entity.setColumnId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FunctionSortEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getColumnId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FunctionSortEntity entity) {
        // Dereferences entity, so a null argument throws NullPointerException; false means no id
        // has been set yet.
        return entity.getColumnId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type.
        return true;
    }
    
}
