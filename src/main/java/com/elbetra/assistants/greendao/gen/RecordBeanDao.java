/*
 * Maps RecordBean objects to rows of the RECORD_BEAN table for greenDAO, with the columns _id,
 * PATH and CREATE_TIME in that order. createTable and dropTable manage the table; bindValues
 * writes an entity into a statement at indexes 1 to 3, and the readEntity methods read the same
 * columns at cursor offset + 0 to + 2. The key is the row id, null until the first insert, after
 * which updateKeyAfterInsert copies it into the entity.
 */
package com.elbetra.assistants.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.RecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_BEAN".
*/
public class RecordBeanDao extends AbstractDao<RecordBean, Long> {

    /**
     * Matches the name quoted in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "RECORD_BEAN";

    /**
     * Properties of entity RecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    @SuppressWarnings("all")
    public static class Properties {
        /**
         * Ordinals 0 to 2 are each column's place in the row, equal to the bind index minus one
         * and the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * CreateTime is a primitive long and its column is NOT NULL; only Id and Path may be NULL.
         */
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
    }


    public RecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call do nothing when the table is already there instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An unbound _id on insert makes SQLite assign a new id that AUTOINCREMENT never reuses.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 2: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordBean entity) {
        // The statement is reused, so clearing leaves a skipped null path as NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A new entity has a null id, so _id stays unbound and SQLite picks it.
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        // createTime is bound on every write, with no null case to skip.
        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordBean entity) {
        // Binds exactly as the SQLiteStatement overload does; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecordBean readEntity(Cursor cursor, int offset) {
        // createTime is read with getLong and no null check, since its column cannot hold NULL.
        RecordBean entity = new RecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.getLong(offset + 2) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordBean entity, int offset) {
        // Refills an existing entity in the same column order the constructor call uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecordBean entity, long rowId) {
        // Copies the row id of the insert into the entity, so later updates and deletes can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecordBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordBean entity) {
        // True only once the entity has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows may be updated in place by their key.
        return true;
    }
    
}
