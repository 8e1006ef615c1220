/*
 * Upgrades version 7 to 8 by adding the same nine integer columns to LayerEntity and then to
 * BgBindLayerEntity: an intensity, spill and smooth value for each of green, red and blue. Every
 * statement is a plain ALTER TABLE ADD COLUMN, so no rows are copied and existing rows take the
 * defaults.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_7_8_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite only accepts adding a NOT NULL column when it has a non-null default, which each
    // statement gives; a layer stored before this upgrade reads greenIntensity 60, greenSpill 50
    // and greenSmooth 10.
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `greenIntensity` INTEGER NOT NULL DEFAULT 60");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `greenSpill` INTEGER NOT NULL DEFAULT 50");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `greenSmooth` INTEGER NOT NULL DEFAULT 10");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `redIntensity` INTEGER NOT NULL DEFAULT 60");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `redSpill` INTEGER NOT NULL DEFAULT 50");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `redSmooth` INTEGER NOT NULL DEFAULT 10");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `blueIntensity` INTEGER NOT NULL DEFAULT 60");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `blueSpill` INTEGER NOT NULL DEFAULT 50");
    db.execSQL("ALTER TABLE `LayerEntity` ADD COLUMN `blueSmooth` INTEGER NOT NULL DEFAULT 10");
    // Same nine columns and defaults for BgBindLayerEntity, keeping its layout matched to
    // LayerEntity.
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `greenIntensity` INTEGER NOT NULL DEFAULT 60");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `greenSpill` INTEGER NOT NULL DEFAULT 50");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `greenSmooth` INTEGER NOT NULL DEFAULT 10");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `redIntensity` INTEGER NOT NULL DEFAULT 60");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `redSpill` INTEGER NOT NULL DEFAULT 50");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `redSmooth` INTEGER NOT NULL DEFAULT 10");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `blueIntensity` INTEGER NOT NULL DEFAULT 60");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `blueSpill` INTEGER NOT NULL DEFAULT 50");
    db.execSQL("ALTER TABLE `BgBindLayerEntity` ADD COLUMN `blueSmooth` INTEGER NOT NULL DEFAULT 10");
  }
}
