/*
 * Maps StyleTransmitInfo objects to rows of the STYLE_TRANSMIT_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by the nullable Long id column, with IMAGE_ID held unique. Each row carries
 * image paths and a URL, image dimensions, inspiration, style and parent image identifiers, step
 * and state codes, current and total sizes, create and update times, a user id, a request type, an
 * index and extra parameter text. bindValues writes an entity into a reused prepared statement,
 * readEntity builds or refreshes one from a cursor at a column offset, and updateKeyAfterInsert
 * stores the generated row id back in the entity. The 22 Property ordinals, createTable's column
 * list, the 1-based bind indexes and the 0-based cursor offsets must all change together.
 */
package com.talravel.aidata.utils.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STYLE_TRANSMIT_INFO".
*/
public class StyleTransmitInfoDao extends AbstractDao<StyleTransmitInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "STYLE_TRANSMIT_INFO";

    /**
     * Properties of entity StyleTransmitInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key; its SQL column is lowercase id
         * while every other column is upper case.
         */
        public final static Property ColumnId = new Property(0, Long.class, "columnId", true, "id");
        /**
         * Declared UNIQUE in createTable, so two rows cannot share the same non-null imageId.
         */
        public final static Property ImageId = new Property(1, String.class, "imageId", false, "IMAGE_ID");
        public final static Property OriginImagePath = new Property(2, String.class, "originImagePath", false, "ORIGIN_IMAGE_PATH");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property CompressImagePath = new Property(4, String.class, "compressImagePath", false, "COMPRESS_IMAGE_PATH");
        public final static Property MainUrl = new Property(5, String.class, "mainUrl", false, "MAIN_URL");
        public final static Property ImageHeight = new Property(6, int.class, "imageHeight", false, "IMAGE_HEIGHT");
        public final static Property ImageWidth = new Property(7, int.class, "imageWidth", false, "IMAGE_WIDTH");
        public final static Property InspirationId = new Property(8, String.class, "inspirationId", false, "INSPIRATION_ID");
        public final static Property InspirationName = new Property(9, String.class, "inspirationName", false, "INSPIRATION_NAME");
        public final static Property StyleId = new Property(10, String.class, "styleId", false, "STYLE_ID");
        public final static Property CurrentStep = new Property(11, int.class, "currentStep", false, "CURRENT_STEP");
        public final static Property CurrentState = new Property(12, int.class, "currentState", false, "CURRENT_STATE");
        /**
         * Sizes are long fields stored in INTEGER columns, which SQLite holds as up to 64-bit
         * values, so sizes beyond the int range survive the round trip.
         */
        public final static Property CurrentSize = new Property(13, long.class, "currentSize", false, "CURRENT_SIZE");
        public final static Property TotalSize = new Property(14, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property CreateTime = new Property(15, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(16, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Field and column are spelled userid and USERID here, so queries must use this Property
         * rather than a camel-case userId.
         */
        public final static Property Userid = new Property(17, int.class, "userid", false, "USERID");
        /**
         * Plain TEXT with no structure imposed by this DAO; a null value is stored as NULL.
         */
        public final static Property ExtraParams = new Property(18, String.class, "extraParams", false, "EXTRA_PARAMS");
        public final static Property RequestType = new Property(19, int.class, "requestType", false, "REQUEST_TYPE");
        public final static Property ImageIndexInMulti = new Property(20, int.class, "imageIndexInMulti", false, "IMAGE_INDEX_IN_MULTI");
        /**
         * Last column: ordinal 21, cursor offset 21, bind index 22.
         */
        public final static Property ParentImageId = new Property(21, String.class, "parentImageId", false, "PARENT_IMAGE_ID");
    }


    public StyleTransmitInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StyleTransmitInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, instead
        // of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object-typed fields map to nullable TEXT and primitive fields to NOT NULL INTEGER;
        // SQLite's UNIQUE on IMAGE_ID rejects a second row with the same value but lets any number
        // of rows hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STYLE_TRANSMIT_INFO\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: columnId
                "\"IMAGE_ID\" TEXT UNIQUE ," + // 1: imageId
                "\"ORIGIN_IMAGE_PATH\" TEXT," + // 2: originImagePath
                "\"FILE_NAME\" TEXT," + // 3: fileName
                "\"COMPRESS_IMAGE_PATH\" TEXT," + // 4: compressImagePath
                "\"MAIN_URL\" TEXT," + // 5: mainUrl
                "\"IMAGE_HEIGHT\" INTEGER NOT NULL ," + // 6: imageHeight
                "\"IMAGE_WIDTH\" INTEGER NOT NULL ," + // 7: imageWidth
                "\"INSPIRATION_ID\" TEXT," + // 8: inspirationId
                "\"INSPIRATION_NAME\" TEXT," + // 9: inspirationName
                "\"STYLE_ID\" TEXT," + // 10: styleId
                "\"CURRENT_STEP\" INTEGER NOT NULL ," + // 11: currentStep
                "\"CURRENT_STATE\" INTEGER NOT NULL ," + // 12: currentState
                "\"CURRENT_SIZE\" INTEGER NOT NULL ," + // 13: currentSize
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 14: totalSize
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 15: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 16: updateTime
                "\"USERID\" INTEGER NOT NULL ," + // 17: userid
                "\"EXTRA_PARAMS\" TEXT," + // 18: extraParams
                "\"REQUEST_TYPE\" INTEGER NOT NULL ," + // 19: requestType
                "\"IMAGE_INDEX_IN_MULTI\" INTEGER NOT NULL ," + // 20: imageIndexInMulti
                "\"PARENT_IMAGE_ID\" TEXT);"); // 21: parentImageId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; ifExists avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STYLE_TRANSMIT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StyleTransmitInfo entity) {
        // Statements are reused, so clearing first makes each skipped null bind below leave NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null columnId binds NULL, and AUTOINCREMENT then makes SQLite choose a new id larger
        // than any used before in this table.
        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        // A null imageId is stored as NULL, which the UNIQUE constraint does not compare, so many
        // rows may lack an imageId.
        String imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindString(2, imageId);
        }
 
        String originImagePath = entity.getOriginImagePath();
        if (originImagePath != null) {
            stmt.bindString(3, originImagePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String compressImagePath = entity.getCompressImagePath();
        if (compressImagePath != null) {
            stmt.bindString(5, compressImagePath);
        }
 
        String mainUrl = entity.getMainUrl();
        if (mainUrl != null) {
            stmt.bindString(6, mainUrl);
        }
        // int values widen to long for binding; the index is the ordinal plus one, so imageHeight
        // at ordinal 6 binds at 7.
        stmt.bindLong(7, entity.getImageHeight());
        stmt.bindLong(8, entity.getImageWidth());
 
        String inspirationId = entity.getInspirationId();
        if (inspirationId != null) {
            stmt.bindString(9, inspirationId);
        }
 
        String inspirationName = entity.getInspirationName();
        if (inspirationName != null) {
            stmt.bindString(10, inspirationName);
        }
 
        String styleId = entity.getStyleId();
        if (styleId != null) {
            stmt.bindString(11, styleId);
        }
        // currentStep and currentState are ints, bound at 12 and 13 for ordinals 11 and 12.
        stmt.bindLong(12, entity.getCurrentStep());
        stmt.bindLong(13, entity.getCurrentState());
        // currentSize and totalSize are bound as full longs with no narrowing.
        stmt.bindLong(14, entity.getCurrentSize());
        stmt.bindLong(15, entity.getTotalSize());
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUpdateTime());
        // userid has ordinal 17 and binds at 18.
        stmt.bindLong(18, entity.getUserid());
 
        String extraParams = entity.getExtraParams();
        if (extraParams != null) {
            stmt.bindString(19, extraParams);
        }
        // requestType and imageIndexInMulti bind at 20 and 21, for ordinals 19 and 20.
        stmt.bindLong(20, entity.getRequestType());
        stmt.bindLong(21, entity.getImageIndexInMulti());
 
        // The highest bind index, 22, equals the column count, so adding a column means extending
        // this sequence and the cursor offsets alike.
        String parentImageId = entity.getParentImageId();
        if (parentImageId != null) {
            stmt.bindString(22, parentImageId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StyleTransmitInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement type; both must
        // bind the same values at the same indexes.
        stmt.clearBindings();
 
        Long columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindLong(1, columnId);
        }
 
        String imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindString(2, imageId);
        }
 
        String originImagePath = entity.getOriginImagePath();
        if (originImagePath != null) {
            stmt.bindString(3, originImagePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String compressImagePath = entity.getCompressImagePath();
        if (compressImagePath != null) {
            stmt.bindString(5, compressImagePath);
        }
 
        String mainUrl = entity.getMainUrl();
        if (mainUrl != null) {
            stmt.bindString(6, mainUrl);
        }
        stmt.bindLong(7, entity.getImageHeight());
        stmt.bindLong(8, entity.getImageWidth());
 
        String inspirationId = entity.getInspirationId();
        if (inspirationId != null) {
            stmt.bindString(9, inspirationId);
        }
 
        String inspirationName = entity.getInspirationName();
        if (inspirationName != null) {
            stmt.bindString(10, inspirationName);
        }
 
        String styleId = entity.getStyleId();
        if (styleId != null) {
            stmt.bindString(11, styleId);
        }
        stmt.bindLong(12, entity.getCurrentStep());
        stmt.bindLong(13, entity.getCurrentState());
        stmt.bindLong(14, entity.getCurrentSize());
        stmt.bindLong(15, entity.getTotalSize());
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUpdateTime());
        stmt.bindLong(18, entity.getUserid());
 
        String extraParams = entity.getExtraParams();
        if (extraParams != null) {
            stmt.bindString(19, extraParams);
        }
        stmt.bindLong(20, entity.getRequestType());
        stmt.bindLong(21, entity.getImageIndexInMulti());
 
        String parentImageId = entity.getParentImageId();
        if (parentImageId != null) {
            stmt.bindString(22, parentImageId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row, so the key is at offset + 0,
        // and NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StyleTransmitInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; each nullable TEXT column is checked with isNull so NULL
        // stays null, while NOT NULL columns are read directly with getInt or getLong to match the
        // field type.
        StyleTransmitInfo entity = new StyleTransmitInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // columnId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // originImagePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // compressImagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mainUrl
            cursor.getInt(offset + 6), // imageHeight
            cursor.getInt(offset + 7), // imageWidth
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inspirationId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // inspirationName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // styleId
            cursor.getInt(offset + 11), // currentStep
            cursor.getInt(offset + 12), // currentState
            cursor.getLong(offset + 13), // currentSize
            cursor.getLong(offset + 14), // totalSize
            cursor.getLong(offset + 15), // createTime
            cursor.getLong(offset + 16), // updateTime
            cursor.getInt(offset + 17), // userid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // extraParams
            cursor.getInt(offset + 19), // requestType
            cursor.getInt(offset + 20), // imageIndexInMulti
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // parentImageId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StyleTransmitInfo entity, int offset) {
        // Refreshes an existing instance field by field from the row, using the same offsets as
        // the constructor form.
        entity.setColumnId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginImagePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompressImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMainUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageHeight(cursor.getInt(offset + 6));
        entity.setImageWidth(cursor.getInt(offset + 7));
        entity.setInspirationId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInspirationName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStyleId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCurrentStep(cursor.getInt(offset + 11));
        entity.setCurrentState(cursor.getInt(offset + 12));
        // Sizes and times are read with getLong, so values above the int range are kept.
        entity.setCurrentSize(cursor.getLong(offset + 13));
        entity.setTotalSize(cursor.getLong(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setUpdateTime(cursor.getLong(offset + 16));
        entity.setUserid(cursor.getInt(offset + 17));
        entity.setExtraParams(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRequestType(cursor.getInt(offset + 19));
        entity.setImageIndexInMulti(cursor.getInt(offset + 20));
        entity.setParentImageId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StyleTransmitInfo entity, long rowId) {
        // Stores the id SQLite assigned: a row inserted with a null columnId and given row id 12
        // ends with columnId 12, so later updates and deletes can address it.
        entity.setColumnId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StyleTransmitInfo entity) {
        // A null entity yields a null key, as does an entity whose columnId is still unset.
        if(entity != null) {
            return entity.getColumnId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(StyleTransmitInfo entity) {
        // Returns false while columnId is null, as it is before a key is assigned.
        return entity.getColumnId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write generated keys back into entities.
        return true;
    }
    
}
