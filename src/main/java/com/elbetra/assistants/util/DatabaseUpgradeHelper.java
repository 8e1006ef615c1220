/*
 * Opens the greenDAO database and, when the schema version changes, migrates the tables of six DAO
 * classes through MigrationHelper so stored rows are carried into the new schema. The listener
 * passed to the migration hands table dropping and re-creation back to the generated DaoMaster.
 */
package com.elbetra.assistants.util;

import org.greenrobot.greendao.database.Database;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elbetra.assistants.greendao.gen.AudioMaterialBeanDao;
import com.elbetra.assistants.greendao.gen.BackgroundBeanDao;
import com.elbetra.assistants.greendao.gen.ContactBeanDao;
import com.elbetra.assistants.greendao.gen.DaoMaster;
import com.elbetra.assistants.greendao.gen.ProductBeanDao;
import com.elbetra.assistants.greendao.gen.RecordBeanDao;
import com.elbetra.assistants.greendao.gen.RemoteDeviceBeanDao;

public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database aDb, int oldVersion, int newVersion) {
        // One migration call covers every version step, with no branch on oldVersion or
        // newVersion. Only the six DAO classes listed below take part in it.
        MigrationHelper.migrate(aDb, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        // MigrationHelper calls this during the migration; ifNotExists lets
                        // creation skip tables that are already present.
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                RecordBeanDao.class,
                ContactBeanDao.class,
                BackgroundBeanDao.class,
                ProductBeanDao.class,
                AudioMaterialBeanDao.class,
                RemoteDeviceBeanDao.class);
    }
}
