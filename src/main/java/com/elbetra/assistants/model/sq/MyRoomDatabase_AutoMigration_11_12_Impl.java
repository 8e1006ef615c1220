/*
 * Room migration from schema 11 to 12: it adds editType to BgEntity and rebuilds LayerEntity with
 * the column set and defaults shown.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_11_12_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Existing BgEntity rows get editType 0, because a NOT NULL column added to a populated table
    // needs a default.
    database.execSQL("ALTER TABLE `BgEntity` ADD COLUMN `editType` INTEGER NOT NULL DEFAULT 0");
    // SQLite's ALTER TABLE cannot redefine existing columns, so the table is rebuilt: create a new
    // table, copy the rows, drop the old one and rename.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_LayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `isContinue` INTEGER NOT NULL DEFAULT true, `delayTime` REAL NOT NULL DEFAULT 0, `alpha` REAL NOT NULL DEFAULT 0, `loop1` INTEGER NOT NULL DEFAULT 0, `greenIntensity` INTEGER NOT NULL DEFAULT 60, `greenSpill` INTEGER NOT NULL DEFAULT 50, `greenSmooth` INTEGER NOT NULL DEFAULT 10, `redIntensity` INTEGER NOT NULL DEFAULT 60, `redSpill` INTEGER NOT NULL DEFAULT 50, `redSmooth` INTEGER NOT NULL DEFAULT 10, `blueIntensity` INTEGER NOT NULL DEFAULT 60, `blueSpill` INTEGER NOT NULL DEFAULT 50, `blueSmooth` INTEGER NOT NULL DEFAULT 10, `original` INTEGER NOT NULL DEFAULT 1, `preUrl` TEXT DEFAULT '')");
    // Copies by column name in matching order, keeping ids; every listed column must already exist
    // in the old LayerEntity, or the migration fails.
    database.execSQL("INSERT INTO `_new_LayerEntity` (`id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`,`isContinue`,`delayTime`,`alpha`,`loop1`,`greenIntensity`,`greenSpill`,`greenSmooth`,`redIntensity`,`redSpill`,`redSmooth`,`blueIntensity`,`blueSpill`,`blueSmooth`,`original`,`preUrl`) SELECT `id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`,`isContinue`,`delayTime`,`alpha`,`loop1`,`greenIntensity`,`greenSpill`,`greenSmooth`,`redIntensity`,`redSpill`,`redSmooth`,`blueIntensity`,`blueSpill`,`blueSmooth`,`original`,`preUrl` FROM `LayerEntity`");
    // The old table must be dropped first so that its name is free for the rename.
    database.execSQL("DROP TABLE `LayerEntity`");
    database.execSQL("ALTER TABLE `_new_LayerEntity` RENAME TO `LayerEntity`");
  }
}
