/*
 * Maps FilterRecordInfo to the SQLite table FILTER_RECORD_INFO through greenDAO's AbstractDao,
 * with columnId as the Long key. Properties fixes each field's ordinal. That ordinal is both the
 * cursor column offset used by the readEntity methods and, plus one, the bind index used by
 * bindValues; createTable declares the columns in the same order. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity, and getKey and hasKey read it back,
 * so an entity without a columnId counts as not yet stored.
 */
package com.talravel.filter_ease.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talravel.filter_ease.core.model.FilterRecordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FilterRecordInfoDao extends AbstractDao<FilterRecordInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FILTER_RECORD_INFO";

    /**
     * Properties of entity FilterRecordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and the last is the column name createTable
         * uses, so a renamed column must change in both places. Ordinals run 0 to 11 without gaps,
         * matching the cursor offsets in readEntity.
         */
        public final static Property ColumnId = new Property(0, Long.class, "columnId", true, "id");
        public final static Property FilterName = new Property(1, String.class, "filterName", false, "FILTER_NAME");
        public final static Property FilterItemType = new Property(2, String.class, "filterItemType", false, "FILTER_ITEM_TYPE");
        public final static Property LevelFirstValue = new Property(3, String.class, "levelFirstValue", false, "LEVEL_FIRST_VALUE");
        public final static Property LevelSecondValue = new Property(4, String.class, "levelSecondValue", false, "LEVEL_SECOND_VALUE");
        public final static Property RootCategoryName = new Property(5, String.class, "rootCategoryName", false, "ROOT_CATEGORY_NAME");
        public final static Property CategoryNames = new Property(6, String.class, "categoryNames", false, "CATEGORY_NAMES");
        public final static Property ShopId = new Property(7, String.class, "shopId", false, "SHOP_ID");
        public final static Property PlatformId = new Property(8, Long.class, "platformId", false, "PLATFORM_ID");
        /**
         * Fields typed long and int are primitives on the entity, which is why their columns are
         * NOT NULL and their cursor reads skip the isNull check.
         */
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Userid = new Property(11, int.class, "userid", false, "USERID");
    }


    public FilterRecordInfoDao(DaoConfig config) {
        super(config);
    }

    public FilterRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing for an existing table, so a schema
        // change here does not alter a table already on the device.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite choose the id when NULL is inserted and
        // never reuse the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER_RECORD_INFO\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: columnId
                "\"FILTER_NAME\" TEXT," + // 1: filterName
                "\"FILTER_ITEM_TYPE\" TEXT," + // 2: filterItemType
                "\"LEVEL_FIRST_VALUE\" TEXT," + // 3: levelFirstValue
                "\"LEVEL_SECOND_VALUE\" TEXT," + // 4: levelSecondValue
                "\"ROOT_CATEGORY_NAME\" TEXT," + // 5: rootCategoryName
                "\"CATEGORY_NAMES\" TEXT," + // 6: categoryNames
                "\"SHOP_ID\" TEXT," + // 7: shopId
                "\"PLATFORM_ID\" INTEGER," + // 8: platformId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 10: updateTime
                "\"USERID\" INTEGER NOT NULL );"); // 11: userid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER_RECORD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterRecordInfo entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the previous entity's value at that position instead of NULL.
        stmt.clearBindings();

        Long columnId = entity.getColumnId();
        // A null columnId leaves position 1 NULL, so an insert gets a new id from SQLite.
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(2, filterName);
        }
 
        String filterItemType = entity.getFilterItemType();
        if (filterItemType != null) {
            stmt.bindString(3, filterItemType);
        }
 
        String levelFirstValue = entity.getLevelFirstValue();
        if (levelFirstValue != null) {
            stmt.bindString(4, levelFirstValue);
        }
 
        String levelSecondValue = entity.getLevelSecondValue();
        if (levelSecondValue != null) {
            stmt.bindString(5, levelSecondValue);
        }
 
        String rootCategoryName = entity.getRootCategoryName();
        if (rootCategoryName != null) {
            stmt.bindString(6, rootCategoryName);
        }
 
        String categoryNames = entity.getCategoryNames();
        if (categoryNames != null) {
            stmt.bindString(7, categoryNames);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(8, shopId);
        }
 
        Long platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindLong(9, platformId);
        }
        // Bind positions are the Properties ordinal plus one: createTime, ordinal 9, binds at 10,
        // and userid, ordinal 11, binds at 12.
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getUserid());
    }

    /**
     * Same bindings as the DatabaseStatement overload, here for a raw SQLiteStatement; a change to
     * one must be made to the other, or rows written by the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterRecordInfo entity) {
        stmt.clearBindings();

        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(2, filterName);
        }
 
        String filterItemType = entity.getFilterItemType();
        if (filterItemType != null) {
            stmt.bindString(3, filterItemType);
        }
 
        String levelFirstValue = entity.getLevelFirstValue();
        if (levelFirstValue != null) {
            stmt.bindString(4, levelFirstValue);
        }
 
        String levelSecondValue = entity.getLevelSecondValue();
        if (levelSecondValue != null) {
            stmt.bindString(5, levelSecondValue);
        }
 
        String rootCategoryName = entity.getRootCategoryName();
        if (rootCategoryName != null) {
            stmt.bindString(6, rootCategoryName);
        }
 
        String categoryNames = entity.getCategoryNames();
        if (categoryNames != null) {
            stmt.bindString(7, categoryNames);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(8, shopId);
        }
 
        Long platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindLong(9, platformId);
        }
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getUserid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilterRecordInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order;
        // nullable columns give null, while columns 9 to 11 are read directly because they are NOT
        // NULL.
        FilterRecordInfo entity = new FilterRecordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // columnId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filterName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filterItemType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // levelFirstValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // levelSecondValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rootCategoryName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryNames
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shopId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // platformId
            cursor.getLong(offset + 9), // createTime
            cursor.getLong(offset + 10), // updateTime
            cursor.getInt(offset + 11) // userid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilterRecordInfo entity, int offset) {
        // Refills an existing entity with the same column mapping as the constructor path above,
        // overwriting every field including the key.
        entity.setColumnId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilterItemType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevelFirstValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevelSecondValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRootCategoryName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategoryNames(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShopId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlatformId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
        entity.setUserid(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FilterRecordInfo entity, long rowId) {
        // rowId is the SQLite row id of the new row, which for an INTEGER PRIMARY KEY table is the
        // id column itself, so the entity now holds its stored key.
        entity.setColumnId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilterRecordInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getColumnId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FilterRecordInfo entity) {
        // Unlike getKey, this dereferences entity, so it expects a non-null entity; a record built
        // by obtain() has no key until it is inserted.
        return entity.getColumnId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update calls write changed fields back to an existing row by its key.
        return true;
    }
    
}
