/*
 * Defines schema version 21 and creates or drops all eight entity tables through their DAOs'
 * static methods. It also registers the DAO classes so each DaoSession can be built from the
 * shared daoConfigMap. OpenHelper builds the tables when a database file is first created.
 * DevOpenHelper handles any version change by dropping every table and recreating it, which loses
 * all stored rows. newDevSession chains these steps: it opens a writable database through
 * DevOpenHelper, wraps it in a DaoMaster and returns a session-scoped DaoSession.
 */
package com.elbetra.assistants.greendao.gen;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both helpers pass this to Android's SQLiteOpenHelper machinery, so raising it makes existing
     * databases go through onUpgrade when they are next opened.
     */
    public static final int SCHEMA_VERSION = 21;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Table creation order here has no dependency; each call only runs its own CREATE TABLE
        // statement.
        AudioMaterialBeanDao.createTable(db, ifNotExists);
        BackgroundBeanDao.createTable(db, ifNotExists);
        BackgroundOtherBeanDao.createTable(db, ifNotExists);
        ContactBeanDao.createTable(db, ifNotExists);
        ProductBeanDao.createTable(db, ifNotExists);
        RecordBeanDao.createTable(db, ifNotExists);
        RemoteDeviceBeanDao.createTable(db, ifNotExists);
        StickerCustomBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AudioMaterialBeanDao.dropTable(db, ifExists);
        BackgroundBeanDao.dropTable(db, ifExists);
        BackgroundOtherBeanDao.dropTable(db, ifExists);
        ContactBeanDao.dropTable(db, ifExists);
        ProductBeanDao.dropTable(db, ifExists);
        RecordBeanDao.dropTable(db, ifExists);
        RemoteDeviceBeanDao.dropTable(db, ifExists);
        StickerCustomBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only when the database file has no schema yet, which is why createAllTables is
         * called with ifNotExists false.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS first means onCreate's plain CREATE TABLE statements cannot
            // collide with old tables; every row is discarded.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase so both constructors share
        // the Database path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which both newSession overloads pass on; a DAO class
        // left out here would be absent from every session.
        registerDaoClass(AudioMaterialBeanDao.class);
        registerDaoClass(BackgroundBeanDao.class);
        registerDaoClass(BackgroundOtherBeanDao.class);
        registerDaoClass(ContactBeanDao.class);
        registerDaoClass(ProductBeanDao.class);
        registerDaoClass(RecordBeanDao.class);
        registerDaoClass(RemoteDeviceBeanDao.class);
        registerDaoClass(StickerCustomBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache entity instances by key, so loading
        // the same row twice returns one object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed before
        // the DaoMaster is built.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
