/*
 * Maps StickerCustomBean objects to rows of the STICKER_CUSTOM_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by a Long id stored in the _id column. Properties, createTable, both
 * bindValues methods and both readEntity methods share one fifteen-column order: property ordinal
 * n is cursor column offset+n and statement parameter n+1. Writing goes through bindValues, which
 * skips null strings and stores booleans as 1 or 0; reading rebuilds or refills an entity column
 * by column. After an insert, updateKeyAfterInsert copies the SQLite row id back into the entity
 * so later updates and deletes can find it.
 */
package com.elbetra.assistants.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.StickerCustomBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STICKER_CUSTOM_BEAN".
*/
public class StickerCustomBeanDao extends AbstractDao<StickerCustomBean, Long> {

    /**
     * The same name is hard-coded in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "STICKER_CUSTOM_BEAN";

    /**
     * Properties of entity StickerCustomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    @SuppressWarnings("all")
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is the key, and its column is _id.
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
        /**
         * Ordinal 14 is why backgroundId is bound at parameter 15 and read at cursor offset+14.
         */
        public final static Property BackgroundId = new Property(14, String.class, "backgroundId", false, "BACKGROUND_ID");
    }


    public StickerCustomBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but it also hands the owning DaoSession to
     * AbstractDao.
     */
    public StickerCustomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing. Primitive fields get NOT NULL
        // columns; object fields get nullable ones.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_CUSTOM_BEAN\" (" +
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
        // With ifExists true, dropping a table that is already absent raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_CUSTOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerCustomBean entity) {
        // Clearing first matters because a null field is simply not bound. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which means NULL, so on insert the AUTOINCREMENT
        // column assigns the next id.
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
        // Booleans are written as 1 or 0 to fit the NOT NULL INTEGER columns; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(4, entity.getIsOriginalImage() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsVideo() ? 1L: 0L);
        // Width and height are ints widened to long for binding, and they are read back with
        // getInt.
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getDuration());
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(10, remarkName);
        }
        // selectIndex is a primitive long, so it is bound on every call and never left NULL.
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
     * This overload makes the same bindings as the SQLiteStatement one, but against greenDAO's
     * database abstraction. The two must stay identical whenever a column changes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerCustomBean entity) {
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block; a NULL _id yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StickerCustomBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the entity can start partway through
        // a row; with offset 0, path is column 2. Nullable text becomes null when the column is
        // NULL, and primitive columns are read directly.
        StickerCustomBean entity = new StickerCustomBean(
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
     
    @Override
    public void readEntity(Cursor cursor, StickerCustomBean entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // version and overwriting every field, including id.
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
    
    @Override
    protected final Long updateKeyAfterInsert(StickerCustomBean entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the _id value, so it is
        // written into the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StickerCustomBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerCustomBean entity) {
        // True once the entity has an id, whether set by hand or copied in by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class run updates and refreshes for this entity.
        return true;
    }
    
}
