/*
 * Maps FunctionSortUserEntity objects to rows of the FUNCTION_SORT_USER_ENTITY SQLite table for
 * greenDAO's AbstractDao, keyed by the nullable Long id column. createTable and dropTable manage
 * the schema. bindValues copies an entity's fields into a reused prepared statement. readKey and
 * readEntity read a row back from a cursor, starting at a given column offset, and
 * updateKeyAfterInsert stores the generated row id in the entity. The Property ordinals, the
 * column order in createTable, the 1-based bind indexes and the 0-based cursor offsets all
 * describe the same nine columns and must change together.
 */
package com.talravel.aidata.utils.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FUNCTION_SORT_USER_ENTITY".
*/
public class FunctionSortUserEntityDao extends AbstractDao<FunctionSortUserEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FUNCTION_SORT_USER_ENTITY";

    /**
     * Properties of entity FunctionSortUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that cursor offsets add to, true marks the
         * primary key, and the last argument is the SQL column name, here lowercase id unlike
         * every other column.
         */
        public final static Property ColumnId = new Property(0, Long.class, "columnId", true, "id");
        public final static Property FunctionId = new Property(1, String.class, "functionId", false, "FUNCTION_ID");
        public final static Property PlatformId = new Property(2, int.class, "platformId", false, "PLATFORM_ID");
        /**
         * ORDER is an SQL keyword; the column can be created only because createTable quotes every
         * column name.
         */
        public final static Property Order = new Property(3, int.class, "order", false, "ORDER");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
        public final static Property Version = new Property(5, int.class, "version", false, "VERSION");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Stored as INTEGER 1 or 0; see bindValues and readEntity.
         */
        public final static Property IsShow = new Property(8, boolean.class, "isShow", false, "IS_SHOW");
    }


    public FunctionSortUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionSortUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table, instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only id and FUNCTION_ID may be NULL, matching the two object-typed fields; primitive
        // fields map to NOT NULL columns, and AUTOINCREMENT lets SQLite assign id when NULL is
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTION_SORT_USER_ENTITY\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: columnId
                "\"FUNCTION_ID\" TEXT," + // 1: functionId
                "\"PLATFORM_ID\" INTEGER NOT NULL ," + // 2: platformId
                "\"ORDER\" INTEGER NOT NULL ," + // 3: order
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"VERSION\" INTEGER NOT NULL ," + // 5: version
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 6: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 7: updateTime
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 8: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTION_SORT_USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionSortUserEntity entity) {
        // The statement is reused across entities, so clearing first makes a skipped null bind
        // below leave NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        String functionId = entity.getFunctionId();
        if (functionId != null) {
            stmt.bindString(2, functionId);
        }
        // Bind indexes are 1-based, one above the Property ordinal: platformId has ordinal 2 and
        // binds at 3.
        stmt.bindLong(3, entity.getPlatformId());
        stmt.bindLong(4, entity.getOrder());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getVersion());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getUpdateTime());
        // true binds 1 and false binds 0.
        stmt.bindLong(9, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionSortUserEntity entity) {
        // Binds the same values at the same indexes as the DatabaseStatement overload, for the
        // platform SQLiteStatement type; the two must stay identical.
        stmt.clearBindings();
 
        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        String functionId = entity.getFunctionId();
        if (functionId != null) {
            stmt.bindString(2, functionId);
        }
        stmt.bindLong(3, entity.getPlatformId());
        stmt.bindLong(4, entity.getOrder());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getVersion());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this DAO's columns start in the cursor row, so the key is at offset + 0,
        // and a NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FunctionSortUserEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; isShow is read with getShort and any nonzero
        // value becomes true.
        FunctionSortUserEntity entity = new FunctionSortUserEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // columnId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // functionId
            cursor.getInt(offset + 2), // platformId
            cursor.getInt(offset + 3), // order
            cursor.getInt(offset + 4), // userId
            cursor.getInt(offset + 5), // version
            cursor.getLong(offset + 6), // createTime
            cursor.getLong(offset + 7), // updateTime
            cursor.getShort(offset + 8) != 0 // isShow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FunctionSortUserEntity entity, int offset) {
        // Overwrites each field of an existing instance from the row, using the same offsets as
        // the constructor form.
        entity.setColumnId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFunctionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlatformId(cursor.getInt(offset + 2));
        entity.setOrder(cursor.getInt(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
        entity.setVersion(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
        entity.setIsShow(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FunctionSortUserEntity entity, long rowId) {
        // Copies the id SQLite assigned into the entity: inserting with a null columnId that
        // receives row id 7 leaves columnId 7, so later updates and deletes can address the row.
        entity.setColumnId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FunctionSortUserEntity entity) {
        // Yields null both for a null entity and for one whose columnId is still unset.
        if(entity != null) {
            return entity.getColumnId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FunctionSortUserEntity entity) {
        // Returns false while columnId is null, as it is before a key is assigned.
        return entity.getColumnId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write values such as the generated key back into entities.
        return true;
    }
    
}
