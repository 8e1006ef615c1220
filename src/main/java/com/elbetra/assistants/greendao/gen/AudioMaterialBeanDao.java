/*
 * Maps AudioMaterialBean objects to rows of the AUDIO_MATERIAL_BEAN SQLite table for greenDAO's
 * AbstractDao base class. Writes go through bindValues, which fills statement parameters from the
 * entity's getters. Reads go through readEntity and readKey, which take values from a cursor row
 * starting at a given column offset. The Properties ordinals, createTable, both bindValues
 * overloads and both readEntity methods share one column order, so a column change must be made at
 * the same position in each of them.
 */
package com.elbetra.assistants.greendao.gen;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.AudioMaterialBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class AudioMaterialBeanDao extends AbstractDao<AudioMaterialBean, Long> {

/**
 * createTable and dropTable write this name out literally in their SQL, so renaming it means
 * changing those strings too.
 */
public static final String TABLENAME = "AUDIO_MATERIAL_BEAN";
/**
 * Properties of entity AudioMaterialBean.<br/>
 * Can be used for referencing column names.
 */
public static class Properties {
    /**
     * The first argument is the column position. It is the offset added in readEntity and one less
     * than the bindValues parameter index, so AudioId at 1 is read at offset+1 and bound at index
     * 2.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property AudioId = new Property(1, String.class, "audioId", false, "AUDIO_ID");
    public final static Property Mp3Path = new Property(2, String.class, "mp3Path", false, "MP3_PATH");
    public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    public final static Property RemarkName = new Property(4, String.class, "remarkName", false, "REMARK_NAME");
    public final static Property SelectIndex = new Property(5, int.class, "selectIndex", false, "SELECT_INDEX");
}


public AudioMaterialBeanDao(DaoConfig config) {
    super(config);
}

public AudioMaterialBeanDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
}

/**
 * Creates the underlying database table.
 */
public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists false, SQLite raises an error if the table already exists. With true, an
    // existing table is left as it is.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_MATERIAL_BEAN\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
            "\"AUDIO_ID\" TEXT," + // 1: audioId
            "\"MP3_PATH\" TEXT," + // 2: mp3Path
            "\"IS_SELECT\" INTEGER NOT NULL ," + // 3: isSelect
            "\"REMARK_NAME\" TEXT," + // 4: remarkName
            "\"SELECT_INDEX\" INTEGER NOT NULL );"); // 5: selectIndex
}

/**
 * Drops the underlying database table.
 */
public static void dropTable(Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_MATERIAL_BEAN\"";
    db.execSQL(sql);
}

@Override
protected final void bindValues(SQLiteStatement stmt, AudioMaterialBean entity) {
    // Clearing first resets every parameter to NULL. A null field skipped below is then stored as
    // NULL rather than keeping a value bound for an earlier entity on the same statement.
    stmt.clearBindings();

    Long id = entity.getId();
    // An unbound id stays NULL, which lets the AUTOINCREMENT primary key assign a new row id on
    // insert.
    if (id != null) {
        stmt.bindLong(1, id);
    }

    String audioId = entity.getAudioId();
    if (audioId != null) {
        stmt.bindString(2, audioId);
    }

    String mp3Path = entity.getMp3Path();
    if (mp3Path != null) {
        stmt.bindString(3, mp3Path);
    }
    stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);

    String remarkName = entity.getRemarkName();
    if (remarkName != null) {
        stmt.bindString(5, remarkName);
    }
    stmt.bindLong(6, entity.getSelectIndex());
}

@Override
protected final void bindValues(DatabaseStatement stmt, AudioMaterialBean entity) {
    // Does the same binding as the SQLiteStatement overload above, for greenDAO's
    // DatabaseStatement wrapper; both overloads must use identical indices.
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
        stmt.bindLong(1, id);
    }

    String audioId = entity.getAudioId();
    if (audioId != null) {
        stmt.bindString(2, audioId);
    }

    String mp3Path = entity.getMp3Path();
    if (mp3Path != null) {
        stmt.bindString(3, mp3Path);
    }
    stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);

    String remarkName = entity.getRemarkName();
    if (remarkName != null) {
        stmt.bindString(5, remarkName);
    }
    stmt.bindLong(6, entity.getSelectIndex());
}

@Override
public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
}

/** @inheritdoc */
@Override
public AudioMaterialBean readEntity(Cursor cursor, int offset) {
    // Property i is read from column offset+i, so with offset 4 the id comes from column 4 and
    // selectIndex from column 9. Any nonzero IS_SELECT value becomes true.
    AudioMaterialBean entity = new AudioMaterialBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // audioId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mp3Path
            cursor.getShort(offset + 3) != 0, // isSelect
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remarkName
            cursor.getInt(offset + 5) // selectIndex
    );
    return entity;
}

/** @inheritdoc */
@Override
public void readEntity(Cursor cursor, AudioMaterialBean entity, int offset) {
    // Fills an existing entity in place, using the same column mapping as the constructor-based
    // readEntity.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setAudioId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setMp3Path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setIsSelect(cursor.getShort(offset + 3) != 0);
    entity.setRemarkName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setSelectIndex(cursor.getInt(offset + 5));
}

@Override
protected final Long updateKeyAfterInsert(AudioMaterialBean entity, long rowId) {
    // Copies the row id SQLite assigned into the entity so that later updates and deletes find the
    // row by id.
    entity.setId(rowId);
    return rowId;
}

@Override
public Long getKey(AudioMaterialBean entity) {
    if (entity != null) {
        return entity.getId();
    } else {
        return null;
    }
}

@Override
public boolean hasKey(AudioMaterialBean entity) {
    // Expects a non-null entity. A null id is the state bindValues leaves for SQLite to fill in on
    // insert.
    return entity.getId() != null;
}

@Override
protected final boolean isEntityUpdateable() {
    return true;
}

}
