/* Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao.MigrationHelper): upgrades a greenDAO
 * schema keeping the rows. Each DAO's table is copied aside, all tables are dropped and created anew (by the
 * listener, or the DAOs' own dropTable/createTable), and the columns old and new tables share are copied back;
 * new NOT NULL columns get 0 or ''. Tables that did not exist before are simply created. */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> c : daoClasses) {
            tables.add(new DaoConfig(db, c).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (tableExists(db, table)) {
                String temp = table + TEMP_SUFFIX;
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        if (listener != null) {
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
        } else {
            for (Class<? extends AbstractDao<?, ?>> c : daoClasses) {
                callStatic(c, "dropTable", db, true);
                callStatic(c, "createTable", db, false);
            }
        }
        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            Map<String, String[]> oldCols = columns(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Map.Entry<String, String[]> col : columns(db, table).entrySet()) {
                String value;
                if (oldCols.containsKey(col.getKey())) {
                    value = "\"" + col.getKey() + "\"";
                } else if ("1".equals(col.getValue()[1])) {
                    value = col.getValue()[0].toUpperCase().contains("TEXT") ? "''" : "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(col.getKey()).append('"');
                select.append(value);
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            Log.d(TAG, "migrated " + table);
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    /** Column name -> {declared type, notnull flag}, in table order. */
    private static Map<String, String[]> columns(Database db, String table) {
        Map<String, String[]> cols = new LinkedHashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                String type = c.getString(c.getColumnIndexOrThrow("type"));
                cols.put(c.getString(c.getColumnIndexOrThrow("name")),
                        new String[]{type == null ? "" : type, c.getString(c.getColumnIndexOrThrow("notnull"))});
            }
        }
        return cols;
    }

    private static void callStatic(Class<?> dao, String method, Database db, boolean flag) {
        try {
            dao.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(dao.getName() + "." + method, e);
        }
    }
}
