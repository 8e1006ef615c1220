/*
 * Upgrades the Room schema from version 4 to 5 by adding one column to BgEntity.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_4_5_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing BgEntity rows all get moduleType 0.
    db.execSQL("ALTER TABLE `BgEntity` ADD COLUMN `moduleType` INTEGER NOT NULL DEFAULT 0");
  }
}
