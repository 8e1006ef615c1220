/*
 * Maps ContactBean objects to rows of the CONTACT_BEAN SQLite table for greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity's six fields into a statement, and the
 * two readEntity methods build a new entity or refill an existing one from a cursor row. All of
 * them depend on one column order (_id, NUMBER, NICK_NAME, CHECKED, IS_ADDED, EXTRA) that matches
 * the Properties ordinals, so statement index is ordinal + 1 and cursor column is offset +
 * ordinal. The row id is the key: it is null before the first insert, and updateKeyAfterInsert
 * copies the new row id into the entity.
 */
package com.elbetra.assistants.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbetra.assistants.Enity.ContactBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_BEAN".
*/
public class ContactBeanDao extends AbstractDao<ContactBean, Long> {

    /**
     * Matches the name quoted in createTable and dropTable; those methods do not read this
     * constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "CONTACT_BEAN";

    /**
     * Properties of entity ContactBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    @SuppressWarnings("all")
    public static class Properties {
        /**
         * Ordinals 0 to 5 give each column's place in the row, so they equal the bindValues index
         * minus one and the readEntity offset; only Id is the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        /**
         * Checked and IsAdded are primitive booleans kept as INTEGER NOT NULL holding 0 or 1, so
         * unlike the String columns they are never NULL.
         */
        public final static Property Checked = new Property(3, boolean.class, "checked", false, "CHECKED");
        public final static Property IsAdded = new Property(4, boolean.class, "isAdded", false, "IS_ADDED");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
    }


    public ContactBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ContactBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CONTACT_BEAN" ..., so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite assigns a new _id, never reused, whenever an insert leaves
        // _id unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"CHECKED\" INTEGER NOT NULL ," + // 3: checked
                "\"IS_ADDED\" INTEGER NOT NULL ," + // 4: isAdded
                "\"EXTRA\" TEXT);"); // 5: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBean entity) {
        // The statement object is reused, so clearing it first makes any parameter skipped below
        // for a null field NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; leaving it unbound for a new entity (id null) lets SQLite choose the
            // row id.
            stmt.bindLong(1, id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        // true is stored as 1 and false as 0, the form readEntity turns back into a boolean with
        // != 0.
        stmt.bindLong(4, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsAdded() ? 1L: 0L);
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBean entity) {
        // Binds the same way as the SQLiteStatement overload, through greenDAO's Database wrapper;
        // the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        stmt.bindLong(4, entity.getChecked() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsAdded() ? 1L: 0L);
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity with arguments in column order; with offset 2, number comes from
        // cursor column 3 and extra from column 7.
        ContactBean entity = new ContactBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.getShort(offset + 3) != 0, // checked
            cursor.getShort(offset + 4) != 0, // isAdded
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactBean entity, int offset) {
        // Refills an existing entity instead of creating one, field by field in the same column
        // order the constructor call uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChecked(cursor.getShort(offset + 3) != 0);
        entity.setIsAdded(cursor.getShort(offset + 4) != 0);
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactBean entity, long rowId) {
        // Writes the SQLite row id back so the entity now has a key and hasKey returns true; the
        // first insert into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactBean entity) {
        // An entity that was never inserted and never given an id has a null id and so counts as
        // having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this table may be updated in place by their key.
        return true;
    }
    
}
