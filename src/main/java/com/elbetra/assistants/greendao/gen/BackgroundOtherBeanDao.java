/*
 * Maps BackgroundOtherBean objects to rows of the BACKGROUND_OTHER_BEAN SQLite table for
 * greenDAO's AbstractDao. Properties, the CREATE TABLE text, both bindValues methods and both
 * readEntity methods each list the same sixteen columns in the same order. Column k is Property
 * ordinal k, statement parameter k+1 and cursor index offset+k, so adding, removing or reordering
 * a column means editing all of them together. Booleans are stored as INTEGER 0/1, and null
 * strings or a null id are stored as SQL NULL. After an insert, the row id SQLite assigns is
 * copied back into the entity, which getKey and hasKey then read.
 */
package com.elbetra.assistants.greendao.gen;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.BackgroundOtherBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class BackgroundOtherBeanDao extends AbstractDao<BackgroundOtherBean, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "BACKGROUND_OTHER_BEAN";

    /**
     * Each Property takes (ordinal, Java type, field name, is primary key, column name), and its
     * ordinal is the column's position in createTable and in the cursor.
     */
    public static class Properties {
        /**
         * This is the only primary-key column; it is a Long so that null can mean the entity has
         * no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BackgroundId = new Property(1, String.class, "backgroundId", false, "BACKGROUND_ID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        /**
         * Primitive boolean, int and long properties map to INTEGER NOT NULL columns, so they can
         * never come back as NULL.
         */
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
        public final static Property GroupName = new Property(14, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupType = new Property(15, String.class, "groupType", false, "GROUP_TYPE");
    }


    public BackgroundOtherBeanDao(DaoConfig config) {
        super(config);
    }

    public BackgroundOtherBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false, the statement fails when the table already exists;
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite generate the _id and never reuse
        // the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BACKGROUND_OTHER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BACKGROUND_ID\" TEXT," + // 1: backgroundId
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
                "\"GROUP_NAME\" TEXT," + // 14: groupName
                "\"GROUP_TYPE\" TEXT);"); // 15: groupType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; DevOpenHelper relies on this during
        // upgrades.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKGROUND_OTHER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BackgroundOtherBean entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below is stored as
        // NULL rather than keeping a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are the Property ordinal plus one because SQL parameters are
            // 1-based; leaving the id unbound lets SQLite generate the key on insert.
            stmt.bindLong(1, id);
        }

        String backgroundId = entity.getBackgroundId();
        if (backgroundId != null) {
            stmt.bindString(2, backgroundId);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getIsOriginalImage() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsVideo() ? 1L: 0L);
        // The int width and height are widened to long for bindLong, so no value is lost.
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

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(15, groupName);
        }

        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(16, groupType);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BackgroundOtherBean entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper, and the
        // two must stay identical in index and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String backgroundId = entity.getBackgroundId();
        if (backgroundId != null) {
            stmt.bindString(2, backgroundId);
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

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(15, groupName);
        }

        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(16, groupType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and the key is that first
        // column; for offset 0 the id is at index 0 and groupType at 15.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BackgroundOtherBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which here matches the column
        // order; nullable TEXT columns become null, and NOT NULL columns are read directly.
        BackgroundOtherBean entity = new BackgroundOtherBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // backgroundId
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
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // groupName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // groupType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BackgroundOtherBean entity, int offset) {
        // Refreshes an existing instance in place from the same column layout, instead of building
        // a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBackgroundId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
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
        entity.setGroupName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGroupType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BackgroundOtherBean entity, long rowId) {
        // rowId comes from the insert; because _id is an INTEGER PRIMARY KEY, it is the same value
        // as the id column, and it is returned as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BackgroundOtherBean entity) {
        // Unlike hasKey, this accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BackgroundOtherBean entity) {
        // Dereferences entity directly, so it needs a non-null argument; it returns false only
        // when the id is still null, meaning the entity was never inserted or loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing rows of this table may be updated in
        // place.
        return true;
    }

}
