/*
 * Maps BackgroundBean objects to the 22-column BACKGROUND_BEAN SQLite table for greenDAO's
 * AbstractDao base class. bindValues copies getters into statement parameters for inserts and
 * updates. readEntity and readKey turn a cursor row back into an entity or its key, and
 * updateKeyAfterInsert stores the new row id on the entity. Column order is the shared contract:
 * the Property ordinals, the CREATE TABLE column list, the bind indices minus one and the cursor
 * offsets all follow the same sequence from _id to PRODUCT_PATHS. Every change has to be made at
 * the same place in each of them.
 */
package com.elbetra.assistants.greendao.gen;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.BackgroundBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class BackgroundBeanDao extends AbstractDao<BackgroundBean, Long> {

/**
 * createTable and dropTable spell the table name out in their SQL instead of reading this field,
 * so both must change along with it.
 */
public static final String TABLENAME = "BACKGROUND_BEAN";

/**
 * Properties of entity BackgroundBean.<br/>
 * Can be used for referencing column names.
 */
public static class Properties {
    /**
     * Each Property holds its ordinal, Java type, field name, a primary-key flag and the column
     * name. Only Id is marked as the key, and it maps to the "_id" column.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property BackgroundId = new Property(1, String.class, "backgroundId", false, "BACKGROUND_ID");
    public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    /**
     * This property, IsSelect, IsVideo and IsUserGroupProduct are booleans. Each is stored in a
     * NOT NULL INTEGER column holding 1 or 0.
     */
    public final static Property IsOriginalImage = new Property(3, boolean.class, "isOriginalImage", false, "IS_ORIGINAL_IMAGE");
    public final static Property IsSelect = new Property(4, boolean.class, "isSelect", false, "IS_SELECT");
    public final static Property IsVideo = new Property(5, boolean.class, "isVideo", false, "IS_VIDEO");
    public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
    public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
    public final static Property Duration = new Property(8, long.class, "duration", false, "DURATION");
    public final static Property RemarkName = new Property(9, String.class, "remarkName", false, "REMARK_NAME");
    /**
     * SelectIndex and GroupSelectIndex are long, so they are bound with bindLong and read with
     * getLong without any narrowing.
     */
    public final static Property SelectIndex = new Property(10, long.class, "selectIndex", false, "SELECT_INDEX");
    public final static Property MimeType = new Property(11, String.class, "mimeType", false, "MIME_TYPE");
    public final static Property TimeFormat = new Property(12, String.class, "timeFormat", false, "TIME_FORMAT");
    public final static Property DurationFormat = new Property(13, String.class, "durationFormat", false, "DURATION_FORMAT");
    public final static Property GroupId = new Property(14, String.class, "groupId", false, "GROUP_ID");
    public final static Property GroupName = new Property(15, String.class, "groupName", false, "GROUP_NAME");
    public final static Property GroupKeyCode = new Property(16, String.class, "groupKeyCode", false, "GROUP_KEY_CODE");
    public final static Property GroupImagePath = new Property(17, String.class, "groupImagePath", false, "GROUP_IMAGE_PATH");
    public final static Property IsUserGroupProduct = new Property(18, boolean.class, "isUserGroupProduct", false, "IS_USER_GROUP_PRODUCT");
    public final static Property GroupSelectIndex = new Property(19, long.class, "groupSelectIndex", false, "GROUP_SELECT_INDEX");
    public final static Property ProductIds = new Property(20, String.class, "productIds", false, "PRODUCT_IDS");
    /**
     * ProductPaths has the last ordinal, 21, which makes it bind parameter 22 and cursor column
     * offset+21.
     */
    public final static Property ProductPaths = new Property(21, String.class, "productPaths", false, "PRODUCT_PATHS");
}


public BackgroundBeanDao(DaoConfig config) {
    super(config);
}

public BackgroundBeanDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
}

/**
 * Creates the underlying database table.
 */
public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // Primitive fields get NOT NULL columns and object fields get nullable columns. This is why
    // readEntity checks isNull only for the id and the TEXT columns.
    db.execSQL("CREATE TABLE " + constraint + "\"BACKGROUND_BEAN\" (" +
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
            "\"GROUP_ID\" TEXT," + // 14: groupId
            "\"GROUP_NAME\" TEXT," + // 15: groupName
            "\"GROUP_KEY_CODE\" TEXT," + // 16: groupKeyCode
            "\"GROUP_IMAGE_PATH\" TEXT," + // 17: groupImagePath
            "\"IS_USER_GROUP_PRODUCT\" INTEGER NOT NULL ," + // 18: isUserGroupProduct
            "\"GROUP_SELECT_INDEX\" INTEGER NOT NULL ," + // 19: groupSelectIndex
            "\"PRODUCT_IDS\" TEXT," + // 20: productIds
            "\"PRODUCT_PATHS\" TEXT);"); // 21: productPaths
}

/**
 * Drops the underlying database table.
 */
public static void dropTable(Database db, boolean ifExists) {
    // With ifExists false, SQLite reports an error when the table is missing. With true, the drop
    // does nothing in that case.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKGROUND_BEAN\"";
    db.execSQL(sql);
}

@Override
protected final void bindValues(SQLiteStatement stmt, BackgroundBean entity) {
    // Resetting all 22 parameters to NULL first means each skipped null String ends up as NULL in
    // the row. Without it, a value left from an earlier use of the same statement would be stored
    // instead.
    stmt.clearBindings();

    Long id = entity.getId();
    // Leaving the id unbound makes it NULL, so on insert SQLite assigns the next AUTOINCREMENT row
    // id.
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
    // Booleans become 1L or 0L to fit the NOT NULL INTEGER columns.
    stmt.bindLong(4, entity.getIsOriginalImage() ? 1L : 0L);
    stmt.bindLong(5, entity.getIsSelect() ? 1L : 0L);
    stmt.bindLong(6, entity.getIsVideo() ? 1L : 0L);
    // Width and height are int values widened to long for bindLong; duration is already a long.
    stmt.bindLong(7, entity.getWidth());
    stmt.bindLong(8, entity.getHeight());
    stmt.bindLong(9, entity.getDuration());

    String remarkName = entity.getRemarkName();
    if (remarkName != null) {
        stmt.bindString(10, remarkName);
    }
    // SELECT_INDEX sits between the nullable REMARK_NAME and MIME_TYPE columns. Parameter indices
    // follow the column list, not the field types.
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

    String groupId = entity.getGroupId();
    if (groupId != null) {
        stmt.bindString(15, groupId);
    }

    String groupName = entity.getGroupName();
    if (groupName != null) {
        stmt.bindString(16, groupName);
    }

    String groupKeyCode = entity.getGroupKeyCode();
    if (groupKeyCode != null) {
        stmt.bindString(17, groupKeyCode);
    }

    String groupImagePath = entity.getGroupImagePath();
    if (groupImagePath != null) {
        stmt.bindString(18, groupImagePath);
    }
    // IS_USER_GROUP_PRODUCT is the fourth boolean column and is stored as 1 or 0 like the others.
    stmt.bindLong(19, entity.getIsUserGroupProduct() ? 1L : 0L);
    stmt.bindLong(20, entity.getGroupSelectIndex());

    String productIds = entity.getProductIds();
    if (productIds != null) {
        stmt.bindString(21, productIds);
    }

    String productPaths = entity.getProductPaths();
    if (productPaths != null) {
        // 22 is the highest parameter index, matching the 22 columns created in createTable.
        stmt.bindString(22, productPaths);
    }
}

@Override
protected final void bindValues(DatabaseStatement stmt, BackgroundBean entity) {
    // Mirrors the SQLiteStatement overload above for greenDAO's DatabaseStatement wrapper. The two
    // must bind the same values at the same indices.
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
    stmt.bindLong(4, entity.getIsOriginalImage() ? 1L : 0L);
    stmt.bindLong(5, entity.getIsSelect() ? 1L : 0L);
    stmt.bindLong(6, entity.getIsVideo() ? 1L : 0L);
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

    String groupId = entity.getGroupId();
    if (groupId != null) {
        stmt.bindString(15, groupId);
    }

    String groupName = entity.getGroupName();
    if (groupName != null) {
        stmt.bindString(16, groupName);
    }

    String groupKeyCode = entity.getGroupKeyCode();
    if (groupKeyCode != null) {
        stmt.bindString(17, groupKeyCode);
    }

    String groupImagePath = entity.getGroupImagePath();
    if (groupImagePath != null) {
        stmt.bindString(18, groupImagePath);
    }
    stmt.bindLong(19, entity.getIsUserGroupProduct() ? 1L : 0L);
    stmt.bindLong(20, entity.getGroupSelectIndex());

    String productIds = entity.getProductIds();
    if (productIds != null) {
        stmt.bindString(21, productIds);
    }

    String productPaths = entity.getProductPaths();
    if (productPaths != null) {
        stmt.bindString(22, productPaths);
    }
}

@Override
public Long readKey(Cursor cursor, int offset) {
    // Returns only the _id column of the row, or null when that column is NULL.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
}

/** @inheritdoc */
@Override
public BackgroundBean readEntity(Cursor cursor, int offset) {
    // Property i is read from column offset+i. When a row starts the entity at column 5, the id
    // comes from column 5 and productPaths from column 26.
    BackgroundBean entity = new BackgroundBean(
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
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // groupId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // groupName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // groupKeyCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // groupImagePath
            cursor.getShort(offset + 18) != 0, // isUserGroupProduct
            cursor.getLong(offset + 19), // groupSelectIndex
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // productIds
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // productPaths
    );
    return entity;
}

/** @inheritdoc */
@Override
public void readEntity(Cursor cursor, BackgroundBean entity, int offset) {
    // Overwrites every field of an existing entity with the same offsets as the constructor-based
    // readEntity, so the two must change together.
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
    entity.setGroupId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    entity.setGroupName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    entity.setGroupKeyCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    entity.setGroupImagePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    // Follows the same nonzero-is-true rule as the other boolean columns.
    entity.setIsUserGroupProduct(cursor.getShort(offset + 18) != 0);
    entity.setGroupSelectIndex(cursor.getLong(offset + 19));
    entity.setProductIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    entity.setProductPaths(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
}

@Override
protected final Long updateKeyAfterInsert(BackgroundBean entity, long rowId) {
    // Copies the row id SQLite assigned during insert into the entity and returns it as the key.
    entity.setId(rowId);
    return rowId;
}

@Override
public Long getKey(BackgroundBean entity) {
    // A null entity yields a null key rather than an exception.
    if (entity != null) {
        return entity.getId();
    } else {
        return null;
    }
}

@Override
public boolean hasKey(BackgroundBean entity) {
    // Expects a non-null entity. A null id is the state bindValues leaves for SQLite to fill in on
    // insert.
    return entity.getId() != null;
}

@Override
protected final boolean isEntityUpdateable() {
    // Returns true, consistent with the setters used by the in-place readEntity.
    return true;
}
}
