/*
 * Upgrades the database from schema version 5 to 6 by rebuilding thirteen tables in turn. Each
 * table gets the same four statements: create a `_new_` table with the version-6 definition, copy
 * the old rows into it, drop the old table, and rename the new one to the old name. Columns that
 * exist only in the new definition are left out of the copy, so they take their DEFAULT values.
 * The only state the steps share is the database handle, and each table's four steps must run in
 * this order.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room selects this object by the version pair given to Migration and runs it when the stored
 * database is at 5 and the code expects 6; the 6→7 and 7→8 classes beside it continue the upgrade
 * from there.
 */
class MyRoomDatabase_AutoMigration_5_6_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_5_6_Impl() {
    // Start version 5, end version 6; changing either number would make Room apply these
    // statements to a different upgrade.
    super(5, 6);
  }

  /**
   * Runs every statement through execSQL with no transaction begun here. An exception from any
   * statement leaves migrate at that point, with the tables before it already rebuilt by this
   * method and the rest untouched.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Version-6 BgEntity adds isLoopPlayAnimPath and volume, both NOT NULL with defaults, so rows
    // copied without them still satisfy the constraint.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `backgroundId` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `remarkName` TEXT, `selectIndex` INTEGER NOT NULL, `groupId` TEXT, `groupName` TEXT, `isUserGroupProduct` INTEGER NOT NULL, `groupSelectIndex` INTEGER NOT NULL, `isHideLive` INTEGER NOT NULL, `isRecord` INTEGER NOT NULL, `liveToggle` TEXT, `layerList` TEXT, `layerAnim` TEXT, `isAutoPlayAnimPath` INTEGER NOT NULL, `moduleType` INTEGER NOT NULL DEFAULT 0, `isLoopPlayAnimPath` INTEGER NOT NULL DEFAULT false, `volume` REAL NOT NULL DEFAULT 100)");
    // Copies 18 of the 20 columns and keeps each id, so rows keep their keys; an old row with id 3
    // arrives with isLoopPlayAnimPath from its DEFAULT false and volume 100. moduleType is read
    // from the old table, so version-5 BgEntity must already have that column. An old NULL in any
    // NOT NULL column fails the insert, since an explicit NULL does not fall back to the default.
    db.execSQL("INSERT INTO `_new_BgEntity` (`id`,`backgroundId`,`path`,`isSelect`,`isVideo`,`remarkName`,`selectIndex`,`groupId`,`groupName`,`isUserGroupProduct`,`groupSelectIndex`,`isHideLive`,`isRecord`,`liveToggle`,`layerList`,`layerAnim`,`isAutoPlayAnimPath`,`moduleType`) SELECT `id`,`backgroundId`,`path`,`isSelect`,`isVideo`,`remarkName`,`selectIndex`,`groupId`,`groupName`,`isUserGroupProduct`,`groupSelectIndex`,`isHideLive`,`isRecord`,`liveToggle`,`layerList`,`layerAnim`,`isAutoPlayAnimPath`,`moduleType` FROM `BgEntity`");
    // Dropping only after the copy keeps the rows; reversing these steps would lose every row of
    // the old table.
    db.execSQL("DROP TABLE `BgEntity`");
    // The rename needs the name free, which is why the drop comes first; afterwards the table
    // answers to the name the queries use.
    db.execSQL("ALTER TABLE `_new_BgEntity` RENAME TO `BgEntity`");
    // LayerAnimEntity lists the same columns in its new definition as in its copy, and so do
    // ProductEntity, PrompterEntity, RemoteDeviceEntity, ShootBgEntity, TextEntity,
    // SportLinkBgEntity, PhantomEntity and PhantomLinkBgEntity below, so for these only the table
    // definition changes and every value carries over as stored.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_LayerAnimEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `animId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `duration` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL)");
    // All ten columns are copied one to one in the same order on both sides; the INSERT and SELECT
    // lists must stay aligned position by position, since values are matched by position, not by
    // name.
    db.execSQL("INSERT INTO `_new_LayerAnimEntity` (`id`,`animId`,`parentId`,`ascIndex`,`duration`,`width`,`height`,`centerX`,`centerY`,`rotation`) SELECT `id`,`animId`,`parentId`,`ascIndex`,`duration`,`width`,`height`,`centerX`,`centerY`,`rotation` FROM `LayerAnimEntity`");
    db.execSQL("DROP TABLE `LayerAnimEntity`");
    db.execSQL("ALTER TABLE `_new_LayerAnimEntity` RENAME TO `LayerAnimEntity`");
    // Version-6 LayerEntity adds isContinue (DEFAULT true), delayTime and alpha (both DEFAULT 0)
    // after isLock.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_LayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `isContinue` INTEGER NOT NULL DEFAULT true, `delayTime` REAL NOT NULL DEFAULT 0, `alpha` REAL NOT NULL DEFAULT 0)");
    // Copies the first 34 of the 37 columns, ending at isLock, so each existing layer comes out
    // with isContinue true, delayTime 0 and alpha 0.
    db.execSQL("INSERT INTO `_new_LayerEntity` (`id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`) SELECT `id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock` FROM `LayerEntity`");
    db.execSQL("DROP TABLE `LayerEntity`");
    db.execSQL("ALTER TABLE `_new_LayerEntity` RENAME TO `LayerEntity`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `remarkName` TEXT, `selectIndex` INTEGER NOT NULL, `backgroundId` TEXT)");
    // Nine columns on each side; backgroundId is carried as plain TEXT with no foreign key
    // declared, so the order in which tables are rebuilt does not matter here.
    db.execSQL("INSERT INTO `_new_ProductEntity` (`id`,`productId`,`path`,`isSelect`,`isVideo`,`duration`,`remarkName`,`selectIndex`,`backgroundId`) SELECT `id`,`productId`,`path`,`isSelect`,`isVideo`,`duration`,`remarkName`,`selectIndex`,`backgroundId` FROM `ProductEntity`");
    db.execSQL("DROP TABLE `ProductEntity`");
    db.execSQL("ALTER TABLE `_new_ProductEntity` RENAME TO `ProductEntity`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PrompterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `createTime` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_PrompterEntity` (`id`,`title`,`content`,`createTime`) SELECT `id`,`title`,`content`,`createTime` FROM `PrompterEntity`");
    db.execSQL("DROP TABLE `PrompterEntity`");
    db.execSQL("ALTER TABLE `_new_PrompterEntity` RENAME TO `PrompterEntity`");
    // RemoteDeviceEntity keeps createTime, port and type as NOT NULL integers; an old row holding
    // NULL in any of them would make the copy below fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_RemoteDeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `model` TEXT, `mac` TEXT, `createTime` INTEGER NOT NULL, `address` TEXT, `port` INTEGER NOT NULL, `phone` TEXT, `type` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_RemoteDeviceEntity` (`id`,`model`,`mac`,`createTime`,`address`,`port`,`phone`,`type`) SELECT `id`,`model`,`mac`,`createTime`,`address`,`port`,`phone`,`type` FROM `RemoteDeviceEntity`");
    db.execSQL("DROP TABLE `RemoteDeviceEntity`");
    db.execSQL("ALTER TABLE `_new_RemoteDeviceEntity` RENAME TO `RemoteDeviceEntity`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ShootBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bgId` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `name` TEXT, `selectIndex` INTEGER NOT NULL, `parentId` TEXT, `parentName` TEXT, `type` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_ShootBgEntity` (`id`,`bgId`,`path`,`isSelect`,`name`,`selectIndex`,`parentId`,`parentName`,`type`) SELECT `id`,`bgId`,`path`,`isSelect`,`name`,`selectIndex`,`parentId`,`parentName`,`type` FROM `ShootBgEntity`");
    db.execSQL("DROP TABLE `ShootBgEntity`");
    db.execSQL("ALTER TABLE `_new_ShootBgEntity` RENAME TO `ShootBgEntity`");
    // TextEntity gains nothing here: the 26 columns defined are the 26 copied.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_TextEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `textId` TEXT, `parentId` TEXT, `isToggle` INTEGER NOT NULL, `text` TEXT, `textTypePath` TEXT, `fontTypeId` TEXT, `textTypeName` TEXT, `anim` INTEGER NOT NULL, `animSpeed` INTEGER NOT NULL, `textColor` TEXT, `textColorAlpha` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `textStrokeType` INTEGER NOT NULL, `textStrokeColor` TEXT, `textStrokeColorWidth` INTEGER NOT NULL, `bgColor` TEXT, `bgColorAlpha` INTEGER NOT NULL, `textAlign` INTEGER NOT NULL, `startX` REAL NOT NULL, `startY` REAL NOT NULL, `createTime` INTEGER NOT NULL, `textSpace` INTEGER NOT NULL, `lineSpace` INTEGER NOT NULL, `bgImagePath` TEXT, `bgImageId` TEXT)");
    db.execSQL("INSERT INTO `_new_TextEntity` (`id`,`textId`,`parentId`,`isToggle`,`text`,`textTypePath`,`fontTypeId`,`textTypeName`,`anim`,`animSpeed`,`textColor`,`textColorAlpha`,`textSize`,`textStrokeType`,`textStrokeColor`,`textStrokeColorWidth`,`bgColor`,`bgColorAlpha`,`textAlign`,`startX`,`startY`,`createTime`,`textSpace`,`lineSpace`,`bgImagePath`,`bgImageId`) SELECT `id`,`textId`,`parentId`,`isToggle`,`text`,`textTypePath`,`fontTypeId`,`textTypeName`,`anim`,`animSpeed`,`textColor`,`textColorAlpha`,`textSize`,`textStrokeType`,`textStrokeColor`,`textStrokeColorWidth`,`bgColor`,`bgColorAlpha`,`textAlign`,`startX`,`startY`,`createTime`,`textSpace`,`lineSpace`,`bgImagePath`,`bgImageId` FROM `TextEntity`");
    db.execSQL("DROP TABLE `TextEntity`");
    db.execSQL("ALTER TABLE `_new_TextEntity` RENAME TO `TextEntity`");
    // SportEntity gives isLoop a DEFAULT false, yet isLoop is in the copy list, so old values are
    // kept and the default serves only later inserts that omit it; alpha is not copied and starts
    // at 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SportEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sportId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `path` TEXT, `name` TEXT, `isSelect` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` REAL NOT NULL, `position` INTEGER NOT NULL, `rotation` REAL NOT NULL, `scale` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `isLoop` INTEGER NOT NULL DEFAULT false, `alpha` REAL NOT NULL DEFAULT 0, `isDelete` INTEGER NOT NULL, `isEdit` INTEGER NOT NULL)");
    // Copies 17 of the 18 columns, everything except alpha.
    db.execSQL("INSERT INTO `_new_SportEntity` (`id`,`sportId`,`parentId`,`ascIndex`,`path`,`name`,`isSelect`,`createTime`,`duration`,`position`,`rotation`,`scale`,`centerX`,`centerY`,`isLoop`,`isDelete`,`isEdit`) SELECT `id`,`sportId`,`parentId`,`ascIndex`,`path`,`name`,`isSelect`,`createTime`,`duration`,`position`,`rotation`,`scale`,`centerX`,`centerY`,`isLoop`,`isDelete`,`isEdit` FROM `SportEntity`");
    db.execSQL("DROP TABLE `SportEntity`");
    db.execSQL("ALTER TABLE `_new_SportEntity` RENAME TO `SportEntity`");
    // SportLinkBgEntity, and PhantomLinkBgEntity below, hold only an id pair plus createTime,
    // copied in full.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SportLinkBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sportId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_SportLinkBgEntity` (`id`,`sportId`,`bgId`,`createTime`) SELECT `id`,`sportId`,`bgId`,`createTime` FROM `SportLinkBgEntity`");
    db.execSQL("DROP TABLE `SportLinkBgEntity`");
    db.execSQL("ALTER TABLE `_new_SportLinkBgEntity` RENAME TO `SportLinkBgEntity`");
    // BgBindLayerEntity repeats the LayerEntity layout with bgId inserted after id, and gets the
    // same three new columns with the same defaults.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BgBindLayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bgId` TEXT, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `isContinue` INTEGER NOT NULL DEFAULT true, `delayTime` REAL NOT NULL DEFAULT 0, `alpha` REAL NOT NULL DEFAULT 0)");
    // Copies 35 of 38 columns, bgId through isLock, so bound layers also come out with isContinue
    // true, delayTime 0 and alpha 0; the two layouts match column for column apart from bgId.
    db.execSQL("INSERT INTO `_new_BgBindLayerEntity` (`id`,`bgId`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`) SELECT `id`,`bgId`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock` FROM `BgBindLayerEntity`");
    db.execSQL("DROP TABLE `BgBindLayerEntity`");
    db.execSQL("ALTER TABLE `_new_BgBindLayerEntity` RENAME TO `BgBindLayerEntity`");
    // PhantomEntity's 22 columns are all NOT NULL apart from id and the text ones, and all are
    // copied, so none take a default.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PhantomEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phantomId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `path` TEXT, `name` TEXT, `isSelect` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `scale` REAL NOT NULL, `hMove` REAL NOT NULL, `vMove` REAL NOT NULL, `front` INTEGER NOT NULL, `hMirror` INTEGER NOT NULL, `vMirror` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `alpha` REAL NOT NULL, `hAngle` REAL NOT NULL, `vAngle` REAL NOT NULL, `gradualT` REAL NOT NULL, `gradualL` REAL NOT NULL, `gradualB` REAL NOT NULL, `gradualR` REAL NOT NULL)");
    db.execSQL("INSERT INTO `_new_PhantomEntity` (`id`,`phantomId`,`parentId`,`ascIndex`,`path`,`name`,`isSelect`,`createTime`,`scale`,`hMove`,`vMove`,`front`,`hMirror`,`vMirror`,`origin`,`alpha`,`hAngle`,`vAngle`,`gradualT`,`gradualL`,`gradualB`,`gradualR`) SELECT `id`,`phantomId`,`parentId`,`ascIndex`,`path`,`name`,`isSelect`,`createTime`,`scale`,`hMove`,`vMove`,`front`,`hMirror`,`vMirror`,`origin`,`alpha`,`hAngle`,`vAngle`,`gradualT`,`gradualL`,`gradualB`,`gradualR` FROM `PhantomEntity`");
    db.execSQL("DROP TABLE `PhantomEntity`");
    db.execSQL("ALTER TABLE `_new_PhantomEntity` RENAME TO `PhantomEntity`");
    // Last rebuild; once its rename runs, all thirteen tables carry their version-6 definitions
    // under their original names.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PhantomLinkBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phantomId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_PhantomLinkBgEntity` (`id`,`phantomId`,`bgId`,`createTime`) SELECT `id`,`phantomId`,`bgId`,`createTime` FROM `PhantomLinkBgEntity`");
    db.execSQL("DROP TABLE `PhantomLinkBgEntity`");
    db.execSQL("ALTER TABLE `_new_PhantomLinkBgEntity` RENAME TO `PhantomLinkBgEntity`");
  }
}
