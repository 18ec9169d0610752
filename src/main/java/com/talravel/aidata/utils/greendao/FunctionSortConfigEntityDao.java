/*
 * Maps FunctionSortConfigEntity objects to the FUNCTION_SORT_CONFIG_ENTITY table for greenDAO,
 * with a nullable Long key and four NOT NULL numeric columns. Property ordinals, createTable
 * column order, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal) all follow one
 * order, so a new column must go in at the same position in every method. An insert with a null
 * key lets SQLite assign the id, which updateKeyAfterInsert stores back on the entity.
 */
package com.talravel.aidata.utils.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortConfigEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FunctionSortConfigEntityDao extends AbstractDao<FunctionSortConfigEntity, Long> {

    public static final String TABLENAME = "FUNCTION_SORT_CONFIG_ENTITY";

    /**
     * Properties of entity FunctionSortConfigEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ColumnId is flagged as primary key; the other four are primitives and so never null
         * in the entity.
         */
        public final static Property ColumnId = new Property(0, Long.class, "columnId", true, "id");
        public final static Property PlatformId = new Property(1, int.class, "platformId", false, "PLATFORM_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public FunctionSortConfigEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionSortConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, which makes repeated creation
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTION_SORT_CONFIG_ENTITY\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: columnId
                "\"PLATFORM_ID\" INTEGER NOT NULL ," + // 1: platformId
                "\"VERSION\" INTEGER NOT NULL ," + // 2: version
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "FUNCTION_SORT_CONFIG_ENTITY", which
        // does not fail on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTION_SORT_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionSortConfigEntity entity) {
        // Clears values left from the previous entity on this reused statement, so an unbound key
        // is really NULL.
        stmt.clearBindings();

        Long columnId = entity.getColumnId();
        // Left unbound when null so SQLite picks the id on insert.
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
        // Example: platformId at ordinal 1 is bound at index 2; the int values widen to long for
        // bindLong.
        stmt.bindLong(2, entity.getPlatformId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getUpdateTime());
    }

    /**
     * Same mapping for the raw Android SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionSortConfigEntity entity) {
        stmt.clearBindings();

        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
        stmt.bindLong(2, entity.getPlatformId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first column of this entity's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FunctionSortConfigEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order; only the key needs an isNull check,
        // as every other column is NOT NULL.
        FunctionSortConfigEntity entity = new FunctionSortConfigEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // columnId
            cursor.getInt(offset + 1), // platformId
            cursor.getInt(offset + 2), // version
            cursor.getLong(offset + 3), // createTime
            cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FunctionSortConfigEntity entity, int offset) {
        // Refreshes an existing instance in place, so objects already handed out see the stored
        // values.
        entity.setColumnId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlatformId(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FunctionSortConfigEntity entity, long rowId) {
        // Copies the SQLite-assigned id onto the entity so later updates and deletes can find its
        // row.
        entity.setColumnId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FunctionSortConfigEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getColumnId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FunctionSortConfigEntity entity) {
        // Dereferences entity, so passing null throws NullPointerException.
        return entity.getColumnId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type.
        return true;
    }
    
}
