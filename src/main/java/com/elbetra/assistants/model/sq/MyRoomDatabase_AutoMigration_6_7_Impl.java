/*
 * Upgrades version 6 to 7 by adding an integer loop1 column to LayerEntity and BgBindLayerEntity.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_6_7_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // NOT NULL needs the DEFAULT here, and existing rows read 0.
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `loop1` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `loop1` INTEGER NOT NULL DEFAULT 0");
  }
}
