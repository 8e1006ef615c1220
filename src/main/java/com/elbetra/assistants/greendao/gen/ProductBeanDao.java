/*
 * Maps ProductBean objects to rows of the PRODUCT_BEAN table and back for greenDAO's AbstractDao.
 * Properties fixes each field's position. That position is the cursor column index in readEntity
 * and, plus one, the statement parameter index in bindValues, and createTable lays out columns in
 * the same order. Writes go through bindValues, after which updateKeyAfterInsert copies the new
 * row id into the entity; reads go through readEntity or readKey. Nullable object fields map to
 * nullable columns, while booleans, ints and longs map to NOT NULL INTEGER columns.
 */
package com.elbetra.assistants.greendao.gen;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.ProductBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PRODUCT_BEAN".
*/
public class ProductBeanDao extends AbstractDao<ProductBean, Long> {

    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity (offset plus ordinal) and,
         * plus one, by bindValues; Id is the only primary key and maps to column _id. Reordering
         * entries here without changing createTable, bindValues and readEntity together would mix
         * up columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property IsOriginalImage = new Property(3, boolean.class, "isOriginalImage", false, "IS_ORIGINAL_IMAGE");
        public final static Property IsSelect = new Property(4, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsVideo = new Property(5, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property Duration = new Property(8, long.class, "duration", false, "DURATION");
        public final static Property RemarkName = new Property(9, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property SelectIndex = new Property(10, long.class, "selectIndex", false, "SELECT_INDEX");
        public final static Property MimeType = new Property(11, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property TimeFormat = new Property(12, String.class, "timeFormat", false, "TIME_FORMAT");
        public final static Property DurationFormat = new Property(13, String.class, "durationFormat", false, "DURATION_FORMAT");
        public final static Property BackgroundId = new Property(14, String.class, "backgroundId", false, "BACKGROUND_ID");
    }


    /**
     * Used where no DaoSession is involved; DaoSession itself calls the two-argument form.
     */
    public ProductBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProductBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "PRODUCT_BEAN", so
        // running it on an existing table does nothing; with false an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PATH\" TEXT," + // 2: path
                "\"IS_ORIGINAL_IMAGE\" INTEGER NOT NULL ," + // 3: isOriginalImage
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 4: isSelect
                "\"IS_VIDEO\" INTEGER NOT NULL ," + // 5: isVideo
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"REMARK_NAME\" TEXT," + // 9: remarkName
                "\"SELECT_INDEX\" INTEGER NOT NULL ," + // 10: selectIndex
                "\"MIME_TYPE\" TEXT," + // 11: mimeType
                "\"TIME_FORMAT\" TEXT," + // 12: timeFormat
                "\"DURATION_FORMAT\" TEXT," + // 13: durationFormat
                "\"BACKGROUND_ID\" TEXT);"); // 14: backgroundId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n receives the property with ordinal n-1, for example width goes to 7.
     * clearBindings runs first because the statement may be reused across entities. A null field
     * is simply not bound, so it must fall back to SQL NULL rather than keep the previous entity's
     * value.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductBean entity) {
        stmt.clearBindings();
 
        // Leaving id unbound inserts NULL into the AUTOINCREMENT key, so SQLite assigns the next
        // row id, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // Booleans become 1L for true and 0L for false, matching the getShort(...) != 0 test in
        // readEntity.
        stmt.bindLong(4, entity.getIsOriginalImage() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsVideo() ? 1L: 0L);
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getDuration());
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(10, remarkName);
        }
        stmt.bindLong(11, entity.getSelectIndex());
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(12, mimeType);
        }
 
        String timeFormat = entity.getTimeFormat();
        if (timeFormat != null) {
            stmt.bindString(13, timeFormat);
        }
 
        String durationFormat = entity.getDurationFormat();
        if (durationFormat != null) {
            stmt.bindString(14, durationFormat);
        }
 
        String backgroundId = entity.getBackgroundId();
        if (backgroundId != null) {
            stmt.bindString(15, backgroundId);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement wrapper;
     * the two must stay identical in order and null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getIsOriginalImage() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsVideo() ? 1L: 0L);
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getDuration());
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(10, remarkName);
        }
        stmt.bindLong(11, entity.getSelectIndex());
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(12, mimeType);
        }
 
        String timeFormat = entity.getTimeFormat();
        if (timeFormat != null) {
            stmt.bindString(13, timeFormat);
        }
 
        String durationFormat = entity.getDurationFormat();
        if (durationFormat != null) {
            stmt.bindString(14, durationFormat);
        }
 
        String backgroundId = entity.getBackgroundId();
        if (backgroundId != null) {
            stmt.bindString(15, backgroundId);
        }
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, so callers cannot tell
     * these apart from the result alone.
     */
    @Override
    public Long getKey(ProductBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity; it is true only once an id is set, for instance
     * after insert.
     */
    @Override
    public boolean hasKey(ProductBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO update rows from this entity and refresh an existing entity
     * from the database.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * offset is the cursor index of the _id column, so the 15 fields are read from offset through
     * offset + 14; with offset 0, width comes from column 6. The Long id and String fields are
     * checked with isNull first, so a NULL column yields null rather than a number or string.
     */
    @Override
    public ProductBean readEntity(Cursor cursor, int offset) {
        ProductBean entity = new ProductBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getShort(offset + 3) != 0, // isOriginalImage
            cursor.getShort(offset + 4) != 0, // isSelect
            cursor.getShort(offset + 5) != 0, // isVideo
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.getLong(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remarkName
            cursor.getLong(offset + 10), // selectIndex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mimeType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // timeFormat
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // durationFormat
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // backgroundId
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place with the same column layout as the constructing overload,
     * so the two must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, ProductBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsOriginalImage(cursor.getShort(offset + 3) != 0);
        entity.setIsSelect(cursor.getShort(offset + 4) != 0);
        entity.setIsVideo(cursor.getShort(offset + 5) != 0);
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getLong(offset + 8));
        entity.setRemarkName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelectIndex(cursor.getLong(offset + 10));
        entity.setMimeType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTimeFormat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDurationFormat(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBackgroundId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Called after an insert with SQLite's row id, which for this INTEGER PRIMARY KEY column is
     * the _id value; storing it makes hasKey true and getKey return it.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset, returning null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
