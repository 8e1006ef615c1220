/*
 * Upgrades the schema from version 9 to 10. It adds original and preUrl columns to three existing
 * tables and creates the AnchorTextEntity table.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_9_10_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `BgEntity` ADD COLUMN `original` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `BgEntity` ADD COLUMN `preUrl` TEXT DEFAULT ''");
    // Existing layer and bound-layer rows start with original 1, while existing BgEntity rows
    // above start with 0. preUrl is nullable in all three tables and starts as an empty string.
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `original` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `preUrl` TEXT DEFAULT ''");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `original` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `preUrl` TEXT DEFAULT ''");
    db.execSQL("CREATE TABLE IF NOT EXISTS `AnchorTextEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `textId` TEXT, `parentId` TEXT, `text` TEXT, `createTime` INTEGER NOT NULL)");
  }
}
