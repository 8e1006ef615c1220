/*
 * Upgrades a Room SQLite schema from version 3 to 4 in a single migrate call. It adds a column to
 * SportEntity, creates three new tables, rebuilds LayerEntity by copying its rows into a newly
 * defined table, and finally hands the database to a spec hook. The statements run in order on the
 * same connection, so each step sees the schema the previous one left.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elbetra.assistants.model.sq.update.SqUpdateVersion4;

class MyRoomDatabase_AutoMigration_3_4_Impl extends Migration {
  /**
   * Post-migration hook, called only at the very end of migrate.
   */
  private final AutoMigrationSpec callback = new SqUpdateVersion4();

  public MyRoomDatabase_AutoMigration_3_4_Impl() {
    // Room applies this step only to a database stored at version 3, and the 4 to 5 migration
    // continues from there.
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite will not add a NOT NULL column without a default, so the DEFAULT fills every existing
    // SportEntity row with the same isLoop value.
    db.execSQL("ALTER TABLE `SportEntity` ADD COLUMN `isLoop` INTEGER NOT NULL DEFAULT false");
    // IF NOT EXISTS stops these creates from failing when the table is already present, but a
    // table that already exists keeps its old shape.
    db.execSQL("CREATE TABLE IF NOT EXISTS `BgBindLayerEntity` (`id` INTEGER, `bgId` TEXT, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `PhantomEntity` (`id` INTEGER, `phantomId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `path` TEXT, `name` TEXT, `isSelect` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `scale` REAL NOT NULL, `hMove` REAL NOT NULL, `vMove` REAL NOT NULL, `front` INTEGER NOT NULL, `hMirror` INTEGER NOT NULL, `vMirror` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `alpha` REAL NOT NULL, `hAngle` REAL NOT NULL, `vAngle` REAL NOT NULL, `gradualT` REAL NOT NULL, `gradualL` REAL NOT NULL, `gradualB` REAL NOT NULL, `gradualR` REAL NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `PhantomLinkBgEntity` (`id` INTEGER, `phantomId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // LayerEntity is rebuilt rather than altered because SQLite's ALTER TABLE cannot redefine an
    // existing column, and the same column list lets every row copy across.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_LayerEntity` (`id` INTEGER, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // The copy has to run before the drop below, and the two column lists pair up by position, so
    // they must stay in the same order.
    db.execSQL("INSERT INTO `_new_LayerEntity` (`id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`) SELECT `id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock` FROM `LayerEntity`");
    // Drop comes before the rename because the new table cannot take the LayerEntity name while
    // the old table still holds it.
    db.execSQL("DROP TABLE `LayerEntity`");
    db.execSQL("ALTER TABLE `_new_LayerEntity` RENAME TO `LayerEntity`");
    // Runs last so the hook sees the finished version-4 schema, including the renamed LayerEntity.
    callback.onPostMigrate(db);
  }
}
