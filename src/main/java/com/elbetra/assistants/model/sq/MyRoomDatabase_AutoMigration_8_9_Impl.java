/*
 * Upgrades the Room schema from version 8 to 9 in one migrate call. It adds the loop column to
 * BgEntity and creates the ColorEntity and ColorLinkBgEntity tables.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_8_9_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite only accepts a new NOT NULL column when it has a non-null default, so every existing
    // BgEntity row gets loop 0.
    db.execSQL("ALTER TABLE `BgEntity` ADD COLUMN `loop` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ColorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorId` TEXT, `parentId` TEXT, `name` TEXT, `sewenValue` REAL NOT NULL, `baoheduValue` REAL NOT NULL, `sediaoValue` REAL NOT NULL, `duibiduValue` REAL NOT NULL, `liangduValue` REAL NOT NULL, `createTime` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ColorLinkBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL)");
  }
}
