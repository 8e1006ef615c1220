/*
 * Room migration from schema 12 to 13 that adds one column each to AnchorTextEntity and
 * AnchorAvatarEntity.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_12_13_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Existing rows get textToggle 0 because the column is NOT NULL.
    database.execSQL("ALTER TABLE `AnchorTextEntity` ADD COLUMN `textToggle` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `AnchorAvatarEntity` ADD COLUMN `netResId` TEXT DEFAULT ''");
  }
}
