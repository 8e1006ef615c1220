/*
 * Maps RemoteDeviceBean objects to rows of the REMOTE_DEVICE_BEAN table for greenDAO, with the
 * columns _id, MODEL, MAC, CREATE_TIME, ADDRESS, PORT and PHONE in that order. createTable and
 * dropTable manage the table, bindValues writes an entity at statement indexes 1 to 7, and the
 * readEntity methods read the same columns at cursor offset + 0 to + 6. The four String fields and
 * the id may be NULL; createTime and port are primitives in NOT NULL columns. The row id is the
 * key and is written back into the entity by updateKeyAfterInsert after an insert.
 */
package com.elbetra.assistants.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.RemoteDeviceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMOTE_DEVICE_BEAN".
*/
public class RemoteDeviceBeanDao extends AbstractDao<RemoteDeviceBean, Long> {

    /**
     * Matches the name quoted in createTable and dropTable, which do not read this constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "REMOTE_DEVICE_BEAN";

    /**
     * Properties of entity RemoteDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    @SuppressWarnings("all")
    public static class Properties {
        /**
         * Ordinals 0 to 6 are each column's place in the row, equal to the bind index minus one
         * and the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Model = new Property(1, String.class, "model", false, "MODEL");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        /**
         * CreateTime, a primitive long, is NOT NULL and always bound.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        /**
         * Port is a primitive int kept in an INTEGER NOT NULL column, always bound.
         */
        public final static Property Port = new Property(5, int.class, "port", false, "PORT");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
    }


    public RemoteDeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call do nothing when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert that leaves _id unbound gets a new id from SQLite, never reused because of
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_DEVICE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL\" TEXT," + // 1: model
                "\"MAC\" TEXT," + // 2: mac
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"ADDRESS\" TEXT," + // 4: address
                "\"PORT\" INTEGER NOT NULL ," + // 5: port
                "\"PHONE\" TEXT);"); // 6: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteDeviceBean entity) {
        // The statement is reused, so clearing it leaves a skipped null field as NULL instead of
        // the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A new entity has a null id, so _id stays unbound and SQLite chooses it.
            stmt.bindLong(1, id);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(2, model);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        // createTime is bound on every write; there is no null case to skip.
        stmt.bindLong(4, entity.getCreateTime());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        // The int port is widened to long for bindLong and read back with getInt; a port such as
        // 8080 round-trips unchanged.
        stmt.bindLong(6, entity.getPort());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteDeviceBean entity) {
        // Binds exactly as the SQLiteStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(2, model);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindLong(4, entity.getCreateTime());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getPort());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemoteDeviceBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity with arguments in column order; with offset 0, port comes from
        // cursor column 5 and phone from column 6.
        RemoteDeviceBean entity = new RemoteDeviceBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // model
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getInt(offset + 5), // port
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // phone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemoteDeviceBean entity, int offset) {
        // Refills an existing entity in the same column order the constructor call uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPort(cursor.getInt(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemoteDeviceBean entity, long rowId) {
        // Copies the row id of the insert into the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemoteDeviceBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemoteDeviceBean entity) {
        // True only once the entity has an id, after an insert or when one was set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows may be updated in place by their key.
        return true;
    }
    
}
