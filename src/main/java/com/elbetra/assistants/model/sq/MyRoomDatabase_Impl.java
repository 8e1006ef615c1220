/*
 * Gives a Room SQLite database with nineteen entity tables the code it needs to create, check,
 * migrate, clear and query that schema. RoomDatabase first asks createOpenHelper for an open
 * helper. That helper wraps an anonymous RoomOpenHelper.Delegate. When the file is first opened,
 * RoomOpenHelper calls createAllTables for a new file, or runs the thirteen auto-migrations from
 * getAutoMigrations for an older one, then checks the result with onValidateSchema before onOpen
 * hands the connection to RoomDatabase. Several places must name the same tables in step: the
 * CREATE, DROP and DELETE statements, the validation blocks, the invalidation tracker's names and
 * the converter map. DAO objects are built lazily, one per getter, and shared by every caller of
 * this instance.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elbetra.assistants.model.sq.dao.AnchorAvatarEntityDao;
import com.elbetra.assistants.model.sq.dao.AnchorAvatarEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.AnchorTextEntityDao;
import com.elbetra.assistants.model.sq.dao.AnchorTextEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.BgBindLayerEntityDao;
import com.elbetra.assistants.model.sq.dao.BgBindLayerEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.BgEntityDao;
import com.elbetra.assistants.model.sq.dao.BgEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.ColorEntityDao;
import com.elbetra.assistants.model.sq.dao.ColorEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.ColorLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.ColorLinkBgEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.CoursePlayEntityDao;
import com.elbetra.assistants.model.sq.dao.CoursePlayEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.GameEntityDao;
import com.elbetra.assistants.model.sq.dao.GameEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.LayerAnimEntityDao;
import com.elbetra.assistants.model.sq.dao.LayerAnimEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.LayerEntityDao;
import com.elbetra.assistants.model.sq.dao.LayerEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.PhantomEntityDao;
import com.elbetra.assistants.model.sq.dao.PhantomEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.PhantomLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.PhantomLinkBgEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.ProductEntityDao;
import com.elbetra.assistants.model.sq.dao.ProductEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.PrompterEntityDao;
import com.elbetra.assistants.model.sq.dao.PrompterEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.RemoteDeviceEntityDao;
import com.elbetra.assistants.model.sq.dao.RemoteDeviceEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.ShootBgEntityDao;
import com.elbetra.assistants.model.sq.dao.ShootBgEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.SportEntityDao;
import com.elbetra.assistants.model.sq.dao.SportEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.SportLinkBgEntityDao;
import com.elbetra.assistants.model.sq.dao.SportLinkBgEntityDao_Impl;
import com.elbetra.assistants.model.sq.dao.TextEntityDao;
import com.elbetra.assistants.model.sq.dao.TextEntityDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of MyRoomDatabase that Room's builder creates. It answers the hooks
 * RoomDatabase calls during initialisation: the open helper, the invalidation tracker, the
 * converter requirements and the auto-migrations. It also implements every DAO getter that
 * MyRoomDatabase declares. Unchecked and deprecation warnings are silenced for the whole class
 * body, so new code added here gets no such warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  // Each DAO field in this list starts as null and has exactly one writer, its matching getter.
  // Being volatile, a non-null value read on the unlocked fast path in a getter is guaranteed to
  // be the fully constructed object written inside the lock, not a partly built one.
  private volatile BgEntityDao _bgEntityDao;

  private volatile LayerAnimEntityDao _layerAnimEntityDao;

  private volatile LayerEntityDao _layerEntityDao;

  private volatile ProductEntityDao _productEntityDao;

  private volatile PrompterEntityDao _prompterEntityDao;

  private volatile RemoteDeviceEntityDao _remoteDeviceEntityDao;

  private volatile ShootBgEntityDao _shootBgEntityDao;

  private volatile TextEntityDao _textEntityDao;

  private volatile SportEntityDao _sportEntityDao;

  private volatile SportLinkBgEntityDao _sportLinkBgEntityDao;

  // Holds the DAO for the background-to-layer table. Like its neighbours it stays null until
  // getBgBindLayerEntityDao is first called, so an app that never touches that table never builds
  // the object.
  private volatile BgBindLayerEntityDao _bgBindLayerEntityDao;

  private volatile PhantomEntityDao _phantomEntityDao;

  private volatile PhantomLinkBgEntityDao _phantomLinkBgEntityDao;

  private volatile ColorEntityDao _colorEntityDao;

  private volatile ColorLinkBgEntityDao _colorLinkBgEntityDao;

  private volatile AnchorTextEntityDao _anchorTextEntityDao;

  private volatile AnchorAvatarEntityDao _anchorAvatarEntityDao;

  private volatile GameEntityDao _gameEntityDao;

  // Last of the nineteen DAO fields; the count matches the nineteen tables that are created,
  // dropped, cleared, validated and tracked below. Adding a table means adding a field and getter
  // here as well as editing each of those lists.
  private volatile CoursePlayEntityDao _coursePlayEntityDao;

  // Called by RoomDatabase while it initialises from the builder's configuration. It wraps the
  // schema callbacks in a RoomOpenHelper and asks the configured factory for the
  // SupportSQLiteOpenHelper that will own the file. Nothing is opened here: the callbacks only run
  // when the helper first opens a readable or writable database, for example on the first DAO
  // query or in clearAllTables.
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull DatabaseConfiguration configuration) {
    // The 14 given to the delegate is the schema version this code expects. RoomOpenHelper
    // compares it with the version stored in the file to choose between creating the tables,
    // migrating, or opening as is. For example, a file at version 12 would run the 12 to 13 and 13
    // to 14 auto-migrations, then be validated, before any query runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand-new file, and again after dropAllTables when Room is allowed to rebuild
      // destructively. Every statement uses IF NOT EXISTS, so a table that is already present is
      // left as it is rather than raising an error, and its stale layout would then be caught by
      // onValidateSchema.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Column defaults only fill columns that an INSERT leaves out. A row inserted without
        // volume gets 100, one without preUrl gets an empty string rather than NULL, and
        // moduleType, loop, original and editType get 0. id is an AUTOINCREMENT rowid alias, so
        // SQLite never hands a deleted id out again for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `backgroundId` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `remarkName` TEXT, `selectIndex` INTEGER NOT NULL, `groupId` TEXT, `groupName` TEXT, `isUserGroupProduct` INTEGER NOT NULL, `groupSelectIndex` INTEGER NOT NULL, `isHideLive` INTEGER NOT NULL, `isRecord` INTEGER NOT NULL, `liveToggle` TEXT, `layerList` TEXT, `layerAnim` TEXT, `isAutoPlayAnimPath` INTEGER NOT NULL, `moduleType` INTEGER NOT NULL DEFAULT 0, `isLoopPlayAnimPath` INTEGER NOT NULL DEFAULT false, `volume` REAL NOT NULL DEFAULT 100, `loop` INTEGER NOT NULL DEFAULT 0, `original` INTEGER NOT NULL DEFAULT 0, `preUrl` TEXT DEFAULT '', `editType` INTEGER NOT NULL DEFAULT 0)");
        // Ten columns with no defaults. Every REAL geometry and duration column is NOT NULL, so an
        // insert must supply all of them. animId and parentId are plain nullable text with no
        // index or foreign key, so the schema itself does not tie a row to any parent row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LayerAnimEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `animId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `duration` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL)");
        // Layer rows carry separate green, red and blue settings. When omitted, each colour's
        // intensity defaults to 60, spill to 50 and smooth to 10. original defaults to 1 here but
        // to 0 in BgEntity, and volume is declared INTEGER here but REAL in BgEntity, so the same
        // column names store different types in the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `isContinue` INTEGER NOT NULL DEFAULT true, `delayTime` REAL NOT NULL DEFAULT 0, `alpha` REAL NOT NULL DEFAULT 0, `loop1` INTEGER NOT NULL DEFAULT 0, `greenIntensity` INTEGER NOT NULL DEFAULT 60, `greenSpill` INTEGER NOT NULL DEFAULT 50, `greenSmooth` INTEGER NOT NULL DEFAULT 10, `redIntensity` INTEGER NOT NULL DEFAULT 60, `redSpill` INTEGER NOT NULL DEFAULT 50, `redSmooth` INTEGER NOT NULL DEFAULT 10, `blueIntensity` INTEGER NOT NULL DEFAULT 60, `blueSpill` INTEGER NOT NULL DEFAULT 50, `blueSmooth` INTEGER NOT NULL DEFAULT 10, `original` INTEGER NOT NULL DEFAULT 1, `preUrl` TEXT DEFAULT '')");
        // backgroundId is plain TEXT with no foreign key. Deleting a BgEntity row therefore leaves
        // matching product rows in place: the schema neither enforces nor cascades that link.
        // duration is INTEGER here, unlike the REAL duration in LayerAnimEntity and SportEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `remarkName` TEXT, `selectIndex` INTEGER NOT NULL, `backgroundId` TEXT)");
        // Smallest content table. title and content may be NULL. createTime may not be NULL and
        // has no default, so every insert must provide it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrompterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `createTime` INTEGER NOT NULL)");
        // port and type are NOT NULL integers, while model, mac, address and phone are nullable
        // text. There is no UNIQUE constraint on mac or address, so the same device can be stored
        // more than once unless callers check before inserting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteDeviceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `model` TEXT, `mac` TEXT, `createTime` INTEGER NOT NULL, `address` TEXT, `port` INTEGER NOT NULL, `phone` TEXT, `type` INTEGER NOT NULL)");
        // isSelect, selectIndex and type are required integers; bgId, parentId and parentName are
        // nullable text. bgId is not UNIQUE, so duplicate bgId values can coexist under different
        // ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShootBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bgId` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `name` TEXT, `selectIndex` INTEGER NOT NULL, `parentId` TEXT, `parentName` TEXT, `type` INTEGER NOT NULL)");
        // Colours are stored as TEXT in textColor, textStrokeColor and bgColor, with their alphas
        // kept in separate NOT NULL integers; startX and startY are REAL. None of the 26 columns
        // has a default. Any NOT NULL column added later therefore needs a DEFAULT, because SQLite
        // refuses to add a NOT NULL column without one to a table that already has rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `textId` TEXT, `parentId` TEXT, `isToggle` INTEGER NOT NULL, `text` TEXT, `textTypePath` TEXT, `fontTypeId` TEXT, `textTypeName` TEXT, `anim` INTEGER NOT NULL, `animSpeed` INTEGER NOT NULL, `textColor` TEXT, `textColorAlpha` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `textStrokeType` INTEGER NOT NULL, `textStrokeColor` TEXT, `textStrokeColorWidth` INTEGER NOT NULL, `bgColor` TEXT, `bgColorAlpha` INTEGER NOT NULL, `textAlign` INTEGER NOT NULL, `startX` REAL NOT NULL, `startY` REAL NOT NULL, `createTime` INTEGER NOT NULL, `textSpace` INTEGER NOT NULL, `lineSpace` INTEGER NOT NULL, `bgImagePath` TEXT, `bgImageId` TEXT)");
        // isLoop and alpha carry defaults, but isDelete and isEdit, which follow them, do not. An
        // insert that leaves those two out fails with a NOT NULL constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sportId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `path` TEXT, `name` TEXT, `isSelect` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `duration` REAL NOT NULL, `position` INTEGER NOT NULL, `rotation` REAL NOT NULL, `scale` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `isLoop` INTEGER NOT NULL DEFAULT false, `alpha` REAL NOT NULL DEFAULT 0, `isDelete` INTEGER NOT NULL, `isEdit` INTEGER NOT NULL)");
        // Pairs a sportId with a bgId plus a creation time. No UNIQUE index covers the pair, so
        // inserting the same pair twice yields two rows with different ids, and lookups must allow
        // for that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportLinkBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sportId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL)");
        // Same column list and defaults as LayerEntity plus a bgId column: 50 columns against 49.
        // Keeping the two tables alike requires editing both CREATE statements and both validation
        // maps together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BgBindLayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bgId` TEXT, `layerId` TEXT, `parentId` TEXT, `path` TEXT, `name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `centerX` REAL NOT NULL, `centerY` REAL NOT NULL, `rotation` REAL NOT NULL, `type` INTEGER NOT NULL, `ascIndex` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `isCanDrag` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `info` TEXT, `loop` INTEGER NOT NULL, `full` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `cutout` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `greenMinColor` INTEGER NOT NULL, `greenMaxColor` INTEGER NOT NULL, `redMinColor` INTEGER NOT NULL, `redMaxColor` INTEGER NOT NULL, `blueMinColor` INTEGER NOT NULL, `blueMaxColor` INTEGER NOT NULL, `tag` TEXT, `createTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `animTime` INTEGER NOT NULL, `animIndex` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `isContinue` INTEGER NOT NULL DEFAULT true, `delayTime` REAL NOT NULL DEFAULT 0, `alpha` REAL NOT NULL DEFAULT 0, `loop1` INTEGER NOT NULL DEFAULT 0, `greenIntensity` INTEGER NOT NULL DEFAULT 60, `greenSpill` INTEGER NOT NULL DEFAULT 50, `greenSmooth` INTEGER NOT NULL DEFAULT 10, `redIntensity` INTEGER NOT NULL DEFAULT 60, `redSpill` INTEGER NOT NULL DEFAULT 50, `redSmooth` INTEGER NOT NULL DEFAULT 10, `blueIntensity` INTEGER NOT NULL DEFAULT 60, `blueSpill` INTEGER NOT NULL DEFAULT 50, `blueSmooth` INTEGER NOT NULL DEFAULT 10, `original` INTEGER NOT NULL DEFAULT 1, `preUrl` TEXT DEFAULT '')");
        // All 22 columns lack defaults. The scale, move, alpha, angle and four gradual values are
        // REAL, while front, hMirror, vMirror and origin are INTEGER; every one of them is
        // required on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhantomEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phantomId` TEXT, `parentId` TEXT, `ascIndex` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `path` TEXT, `createTime` INTEGER NOT NULL, `name` TEXT, `scale` REAL NOT NULL, `hMove` REAL NOT NULL, `vMove` REAL NOT NULL, `front` INTEGER NOT NULL, `hMirror` INTEGER NOT NULL, `vMirror` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `alpha` REAL NOT NULL, `hAngle` REAL NOT NULL, `vAngle` REAL NOT NULL, `gradualT` REAL NOT NULL, `gradualL` REAL NOT NULL, `gradualB` REAL NOT NULL, `gradualR` REAL NOT NULL)");
        // Same four-column shape as SportLinkBgEntity and ColorLinkBgEntity, with phantomId in
        // place of the first id; here too, duplicate pairs are allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhantomLinkBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phantomId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL)");
        // Five REAL value columns sit between name and createTime, all NOT NULL and without
        // defaults. A ColorEntity insert must therefore set every one of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorId` TEXT, `parentId` TEXT, `name` TEXT, `sewenValue` REAL NOT NULL, `baoheduValue` REAL NOT NULL, `sediaoValue` REAL NOT NULL, `duibiduValue` REAL NOT NULL, `liangduValue` REAL NOT NULL, `createTime` INTEGER NOT NULL)");
        // Links a colorId to a bgId. Like the other link tables it has no constraint between the
        // two ids and no index, so lookups by either id scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorLinkBgEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `colorId` TEXT, `bgId` TEXT, `createTime` INTEGER NOT NULL)");
        // textToggle defaults to 0, so a row written without it reads back as 0 rather than
        // failing the NOT NULL rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnchorTextEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `textId` TEXT, `parentId` TEXT, `text` TEXT, `createTime` INTEGER NOT NULL, `textToggle` INTEGER NOT NULL DEFAULT 0)");
        // netResId defaults to an empty string but remains nullable. Only an omitted column takes
        // the empty string; an insert that writes NULL explicitly still stores NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnchorAvatarEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `anchorId` TEXT, `parentId` TEXT, `avatarUrl` TEXT, `previewUrl` TEXT, `name` TEXT, `actions` TEXT, `createTime` INTEGER NOT NULL, `netResId` TEXT DEFAULT '')");
        // createTime is the only NOT NULL column besides the integer key; name, preview, url,
        // gameId and parentId may all be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` TEXT, `parentId` TEXT, `name` TEXT, `preview` TEXT, `url` TEXT, `createTime` INTEGER NOT NULL)");
        // playDuration is INTEGER and speed is REAL; both, along with createTime, are required on
        // every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoursePlayEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `courseId` TEXT, `parentId` TEXT, `playDuration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `speed` REAL NOT NULL)");
        // Room's bookkeeping table, created with the entity tables. It is not dropped by
        // dropAllTables, cleared by clearAllTables or named in the invalidation tracker, so it
        // survives both of those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so running this again
        // overwrites that row rather than adding another. The stored string is the same as the
        // identity argument later passed to RoomOpenHelper, which compares the two on open; they
        // must be changed together or opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62733464601b321e132ce352b8c833b9')");
      }

      // Used when Room may discard data instead of migrating. It removes every entity table but
      // leaves room_master_table, then tells each registered callback. RoomOpenHelper follows it
      // with createAllTables, which rebuilds the empty schema.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Each drop uses IF EXISTS, so the sequence also completes on a file where some of these
        // tables are absent, instead of stopping at the first missing one.
        _db.execSQL("DROP TABLE IF EXISTS `BgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LayerAnimEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LayerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PrompterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RemoteDeviceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ShootBgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TextEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SportEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SportLinkBgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BgBindLayerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PhantomEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PhantomLinkBgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ColorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ColorLinkBgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AnchorTextEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AnchorAvatarEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GameEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CoursePlayEntity`");
        // mCallbacks is RoomDatabase's list of callbacks registered on the builder, and it is null
        // when none were added. The same null check guards all three callback loops in this
        // delegate.
        if (mCallbacks != null) {
          // The size is read once before looping. Callbacks run in registration order and each
          // receives the same database handle whose tables were just dropped.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event. Callbacks therefore
      // see all nineteen tables present and empty, and can seed rows.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Last step of opening, after any creation, migration and validation. It publishes the
      // connection to RoomDatabase and starts change tracking before user callbacks get control.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stored first so that RoomDatabase's own methods have the connection before the tracker
        // or any user callback reaches code that uses it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection for the tables named in
        // createInvalidationTracker. Because it runs before the callbacks, the tracker is set up
        // by the time their code executes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Room's helper removes any FTS sync triggers before the migrations run; none of the
        // tables created here are FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: the schema has no views and no FTS shadow tables, so nothing needs rebuilding
      // after migrations.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table column by column and compares it with what
      // TableInfo.read finds in the file. Tables are checked in a fixed order and the first
      // mismatch ends the method. The error message therefore names only that table, even if later
      // ones differ too; a run with no mismatch returns a valid result with no message.
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Each Column gives the name, the declared type, a NOT NULL flag, the primary-key position
        // (1 for id, 0 elsewhere), the default as written in SQL, and its origin. For example,
        // moduleType INTEGER NOT NULL DEFAULT 0 becomes moduleType, INTEGER, true, 0, "0". The map
        // capacity of 24 equals the number of columns put into it.
        final HashMap<String, TableInfo.Column> _columnsBgEntity = new HashMap<String, TableInfo.Column>(24);
        // id is described as nullable with key position 1, mirroring the CREATE statement, which
        // gives it no NOT NULL clause.
        _columnsBgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("remarkName", new TableInfo.Column("remarkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("selectIndex", new TableInfo.Column("selectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("isUserGroupProduct", new TableInfo.Column("isUserGroupProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("groupSelectIndex", new TableInfo.Column("groupSelectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("isHideLive", new TableInfo.Column("isHideLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("isRecord", new TableInfo.Column("isRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("liveToggle", new TableInfo.Column("liveToggle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("layerList", new TableInfo.Column("layerList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("layerAnim", new TableInfo.Column("layerAnim", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("isAutoPlayAnimPath", new TableInfo.Column("isAutoPlayAnimPath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("moduleType", new TableInfo.Column("moduleType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text false, spelled exactly as in the CREATE statement. Room
        // compares expected defaults with those stored in the file, so changing the spelling on
        // only one side would make the tables compare unequal.
        _columnsBgEntity.put("isLoopPlayAnimPath", new TableInfo.Column("isLoopPlayAnimPath", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("volume", new TableInfo.Column("volume", "REAL", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("loop", new TableInfo.Column("loop", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("original", new TableInfo.Column("original", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The expected default for preUrl is the two-character SQL literal of an empty string,
        // quotes included, which is how it appears in the table definition.
        _columnsBgEntity.put("preUrl", new TableInfo.Column("preUrl", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgEntity.put("editType", new TableInfo.Column("editType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the schema declares no foreign keys and no indices on this table. A
        // file that had gained an extra index on BgEntity would therefore fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgEntity = new TableInfo("BgEntity", _columnsBgEntity, _foreignKeysBgEntity, _indicesBgEntity);
        // TableInfo.read queries the live file for a table of the same name. For a missing table
        // it finds no columns, so the comparison that follows fails instead of passing silently.
        final TableInfo _existingBgEntity = TableInfo.read(_db, "BgEntity");
        // On a mismatch, the message shows the expected and the found descriptions under the table
        // and entity class name. RoomOpenHelper raises it as an exception, so the database never
        // opens with a wrong schema.
        if (!_infoBgEntity.equals(_existingBgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BgEntity(com.elbetra.assistants.model.sq.enity.BgEntity).\n"
                  + " Expected:\n" + _infoBgEntity + "\n"
                  + " Found:\n" + _existingBgEntity);
        }
        // Capacity 10 equals the ten columns. None of them has a default, so every expected
        // default in this block is null.
        final HashMap<String, TableInfo.Column> _columnsLayerAnimEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsLayerAnimEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("animId", new TableInfo.Column("animId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("ascIndex", new TableInfo.Column("ascIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // duration is REAL here, while the same-named column in LayerEntity is INTEGER. The
        // declared type is part of each comparison, so the two cannot be swapped.
        _columnsLayerAnimEntity.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("centerX", new TableInfo.Column("centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("centerY", new TableInfo.Column("centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerAnimEntity.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayerAnimEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLayerAnimEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayerAnimEntity = new TableInfo("LayerAnimEntity", _columnsLayerAnimEntity, _foreignKeysLayerAnimEntity, _indicesLayerAnimEntity);
        final TableInfo _existingLayerAnimEntity = TableInfo.read(_db, "LayerAnimEntity");
        if (!_infoLayerAnimEntity.equals(_existingLayerAnimEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LayerAnimEntity(com.elbetra.assistants.model.sq.enity.LayerAnimEntity).\n"
                  + " Expected:\n" + _infoLayerAnimEntity + "\n"
                  + " Found:\n" + _existingLayerAnimEntity);
        }
        // Capacity 49 matches the 49 columns of the LayerEntity CREATE statement. Adding a column
        // means adding it both there and here.
        final HashMap<String, TableInfo.Column> _columnsLayerEntity = new HashMap<String, TableInfo.Column>(49);
        _columnsLayerEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("layerId", new TableInfo.Column("layerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("centerX", new TableInfo.Column("centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("centerY", new TableInfo.Column("centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("ascIndex", new TableInfo.Column("ascIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("isCanDrag", new TableInfo.Column("isCanDrag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("isCanDelete", new TableInfo.Column("isCanDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("loop", new TableInfo.Column("loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("full", new TableInfo.Column("full", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // volume is expected as INTEGER here; BgEntity's volume block expects REAL.
        _columnsLayerEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("cutout", new TableInfo.Column("cutout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("strength", new TableInfo.Column("strength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("greenMinColor", new TableInfo.Column("greenMinColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("greenMaxColor", new TableInfo.Column("greenMaxColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("redMinColor", new TableInfo.Column("redMinColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("redMaxColor", new TableInfo.Column("redMaxColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("blueMinColor", new TableInfo.Column("blueMinColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("blueMaxColor", new TableInfo.Column("blueMaxColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("animTime", new TableInfo.Column("animTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("animIndex", new TableInfo.Column("animIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isContinue is expected to default to the text true, matching the CREATE statement's
        // spelling, just as isLoopPlayAnimPath in BgEntity uses false.
        _columnsLayerEntity.put("isContinue", new TableInfo.Column("isContinue", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("delayTime", new TableInfo.Column("delayTime", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("alpha", new TableInfo.Column("alpha", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // loop1 sits beside loop. Both are required integers, but only loop1 carries a default of
        // 0, so only loop1 may be left out of an insert.
        _columnsLayerEntity.put("loop1", new TableInfo.Column("loop1", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("greenIntensity", new TableInfo.Column("greenIntensity", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("greenSpill", new TableInfo.Column("greenSpill", "INTEGER", true, 0, "50", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("greenSmooth", new TableInfo.Column("greenSmooth", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("redIntensity", new TableInfo.Column("redIntensity", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("redSpill", new TableInfo.Column("redSpill", "INTEGER", true, 0, "50", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("redSmooth", new TableInfo.Column("redSmooth", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("blueIntensity", new TableInfo.Column("blueIntensity", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("blueSpill", new TableInfo.Column("blueSpill", "INTEGER", true, 0, "50", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("blueSmooth", new TableInfo.Column("blueSmooth", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        // original is expected to default to 1 here and in BgBindLayerEntity, but to 0 in
        // BgEntity.
        _columnsLayerEntity.put("original", new TableInfo.Column("original", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsLayerEntity.put("preUrl", new TableInfo.Column("preUrl", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLayerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayerEntity = new TableInfo("LayerEntity", _columnsLayerEntity, _foreignKeysLayerEntity, _indicesLayerEntity);
        final TableInfo _existingLayerEntity = TableInfo.read(_db, "LayerEntity");
        if (!_infoLayerEntity.equals(_existingLayerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LayerEntity(com.elbetra.assistants.model.sq.enity.LayerEntity).\n"
                  + " Expected:\n" + _infoLayerEntity + "\n"
                  + " Found:\n" + _existingLayerEntity);
        }
        // Nine columns, none with a default. duration is expected as INTEGER, and backgroundId as
        // nullable TEXT with no foreign key.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsProductEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("remarkName", new TableInfo.Column("remarkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("selectIndex", new TableInfo.Column("selectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(_db, "ProductEntity");
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductEntity(com.elbetra.assistants.model.sq.enity.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        // Four columns: only createTime is required, and the key is id at position 1.
        final HashMap<String, TableInfo.Column> _columnsPrompterEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPrompterEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompterEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompterEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrompterEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrompterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrompterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrompterEntity = new TableInfo("PrompterEntity", _columnsPrompterEntity, _foreignKeysPrompterEntity, _indicesPrompterEntity);
        final TableInfo _existingPrompterEntity = TableInfo.read(_db, "PrompterEntity");
        if (!_infoPrompterEntity.equals(_existingPrompterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PrompterEntity(com.elbetra.assistants.model.sq.enity.PrompterEntity).\n"
                  + " Expected:\n" + _infoPrompterEntity + "\n"
                  + " Found:\n" + _existingPrompterEntity);
        }
        // Eight columns. port and type are the required integers; every text column is nullable.
        final HashMap<String, TableInfo.Column> _columnsRemoteDeviceEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsRemoteDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDeviceEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteDeviceEntity = new TableInfo("RemoteDeviceEntity", _columnsRemoteDeviceEntity, _foreignKeysRemoteDeviceEntity, _indicesRemoteDeviceEntity);
        final TableInfo _existingRemoteDeviceEntity = TableInfo.read(_db, "RemoteDeviceEntity");
        if (!_infoRemoteDeviceEntity.equals(_existingRemoteDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteDeviceEntity(com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity).\n"
                  + " Expected:\n" + _infoRemoteDeviceEntity + "\n"
                  + " Found:\n" + _existingRemoteDeviceEntity);
        }
        // Nine columns; isSelect, selectIndex and type are the required integers.
        final HashMap<String, TableInfo.Column> _columnsShootBgEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsShootBgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("bgId", new TableInfo.Column("bgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("selectIndex", new TableInfo.Column("selectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootBgEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShootBgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShootBgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShootBgEntity = new TableInfo("ShootBgEntity", _columnsShootBgEntity, _foreignKeysShootBgEntity, _indicesShootBgEntity);
        final TableInfo _existingShootBgEntity = TableInfo.read(_db, "ShootBgEntity");
        if (!_infoShootBgEntity.equals(_existingShootBgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShootBgEntity(com.elbetra.assistants.model.sq.enity.ShootBgEntity).\n"
                  + " Expected:\n" + _infoShootBgEntity + "\n"
                  + " Found:\n" + _existingShootBgEntity);
        }
        // Capacity 26 matches the 26 columns. No column has a default, so every expected default
        // in this block is null.
        final HashMap<String, TableInfo.Column> _columnsTextEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsTextEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("isToggle", new TableInfo.Column("isToggle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textTypePath", new TableInfo.Column("textTypePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("fontTypeId", new TableInfo.Column("fontTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textTypeName", new TableInfo.Column("textTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("anim", new TableInfo.Column("anim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("animSpeed", new TableInfo.Column("animSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textColorAlpha", new TableInfo.Column("textColorAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textSize", new TableInfo.Column("textSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textStrokeType", new TableInfo.Column("textStrokeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textStrokeColor", new TableInfo.Column("textStrokeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textStrokeColorWidth", new TableInfo.Column("textStrokeColorWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("bgColorAlpha", new TableInfo.Column("bgColorAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textAlign", new TableInfo.Column("textAlign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startX and startY are the only REAL columns in TextEntity; every other required column
        // here is INTEGER.
        _columnsTextEntity.put("startX", new TableInfo.Column("startX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("startY", new TableInfo.Column("startY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("textSpace", new TableInfo.Column("textSpace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("lineSpace", new TableInfo.Column("lineSpace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("bgImagePath", new TableInfo.Column("bgImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextEntity.put("bgImageId", new TableInfo.Column("bgImageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextEntity = new TableInfo("TextEntity", _columnsTextEntity, _foreignKeysTextEntity, _indicesTextEntity);
        final TableInfo _existingTextEntity = TableInfo.read(_db, "TextEntity");
        if (!_infoTextEntity.equals(_existingTextEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TextEntity(com.elbetra.assistants.model.sq.enity.TextEntity).\n"
                  + " Expected:\n" + _infoTextEntity + "\n"
                  + " Found:\n" + _existingTextEntity);
        }
        // Eighteen columns; only isLoop and alpha carry defaults.
        final HashMap<String, TableInfo.Column> _columnsSportEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsSportEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("sportId", new TableInfo.Column("sportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("ascIndex", new TableInfo.Column("ascIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("centerX", new TableInfo.Column("centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("centerY", new TableInfo.Column("centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isLoop is expected to default to the text false, as in the CREATE statement.
        _columnsSportEntity.put("isLoop", new TableInfo.Column("isLoop", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("alpha", new TableInfo.Column("alpha", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportEntity.put("isEdit", new TableInfo.Column("isEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportEntity = new TableInfo("SportEntity", _columnsSportEntity, _foreignKeysSportEntity, _indicesSportEntity);
        final TableInfo _existingSportEntity = TableInfo.read(_db, "SportEntity");
        if (!_infoSportEntity.equals(_existingSportEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SportEntity(com.elbetra.assistants.model.sq.enity.SportEntity).\n"
                  + " Expected:\n" + _infoSportEntity + "\n"
                  + " Found:\n" + _existingSportEntity);
        }
        // Four columns, identical in shape to the other two link tables except for the name of the
        // first id column.
        final HashMap<String, TableInfo.Column> _columnsSportLinkBgEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSportLinkBgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportLinkBgEntity.put("sportId", new TableInfo.Column("sportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportLinkBgEntity.put("bgId", new TableInfo.Column("bgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportLinkBgEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportLinkBgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportLinkBgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportLinkBgEntity = new TableInfo("SportLinkBgEntity", _columnsSportLinkBgEntity, _foreignKeysSportLinkBgEntity, _indicesSportLinkBgEntity);
        final TableInfo _existingSportLinkBgEntity = TableInfo.read(_db, "SportLinkBgEntity");
        if (!_infoSportLinkBgEntity.equals(_existingSportLinkBgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SportLinkBgEntity(com.elbetra.assistants.model.sq.enity.SportLinkBgEntity).\n"
                  + " Expected:\n" + _infoSportLinkBgEntity + "\n"
                  + " Found:\n" + _existingSportLinkBgEntity);
        }
        // Capacity 50: the LayerEntity columns plus bgId.
        final HashMap<String, TableInfo.Column> _columnsBgBindLayerEntity = new HashMap<String, TableInfo.Column>(50);
        _columnsBgBindLayerEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // bgId comes early in this block, but the columns are kept in a map keyed by name, so
        // their order does not affect the comparison.
        _columnsBgBindLayerEntity.put("bgId", new TableInfo.Column("bgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("layerId", new TableInfo.Column("layerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("centerX", new TableInfo.Column("centerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("centerY", new TableInfo.Column("centerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("ascIndex", new TableInfo.Column("ascIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("isCanDrag", new TableInfo.Column("isCanDrag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("isCanDelete", new TableInfo.Column("isCanDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("loop", new TableInfo.Column("loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("full", new TableInfo.Column("full", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("cutout", new TableInfo.Column("cutout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("strength", new TableInfo.Column("strength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("greenMinColor", new TableInfo.Column("greenMinColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("greenMaxColor", new TableInfo.Column("greenMaxColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("redMinColor", new TableInfo.Column("redMinColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("redMaxColor", new TableInfo.Column("redMaxColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("blueMinColor", new TableInfo.Column("blueMinColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("blueMaxColor", new TableInfo.Column("blueMaxColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("animTime", new TableInfo.Column("animTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("animIndex", new TableInfo.Column("animIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("isLock", new TableInfo.Column("isLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("isContinue", new TableInfo.Column("isContinue", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("delayTime", new TableInfo.Column("delayTime", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("alpha", new TableInfo.Column("alpha", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("loop1", new TableInfo.Column("loop1", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("greenIntensity", new TableInfo.Column("greenIntensity", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("greenSpill", new TableInfo.Column("greenSpill", "INTEGER", true, 0, "50", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("greenSmooth", new TableInfo.Column("greenSmooth", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("redIntensity", new TableInfo.Column("redIntensity", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("redSpill", new TableInfo.Column("redSpill", "INTEGER", true, 0, "50", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("redSmooth", new TableInfo.Column("redSmooth", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("blueIntensity", new TableInfo.Column("blueIntensity", "INTEGER", true, 0, "60", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("blueSpill", new TableInfo.Column("blueSpill", "INTEGER", true, 0, "50", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("blueSmooth", new TableInfo.Column("blueSmooth", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY));
        _columnsBgBindLayerEntity.put("original", new TableInfo.Column("original", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The final column matches LayerEntity's preUrl entry, including its quoted empty-string
        // default.
        _columnsBgBindLayerEntity.put("preUrl", new TableInfo.Column("preUrl", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgBindLayerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgBindLayerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgBindLayerEntity = new TableInfo("BgBindLayerEntity", _columnsBgBindLayerEntity, _foreignKeysBgBindLayerEntity, _indicesBgBindLayerEntity);
        final TableInfo _existingBgBindLayerEntity = TableInfo.read(_db, "BgBindLayerEntity");
        if (!_infoBgBindLayerEntity.equals(_existingBgBindLayerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BgBindLayerEntity(com.elbetra.assistants.model.sq.enity.BgBindLayerEntity).\n"
                  + " Expected:\n" + _infoBgBindLayerEntity + "\n"
                  + " Found:\n" + _existingBgBindLayerEntity);
        }
        // Twenty-two columns with no defaults, so every expected default is null.
        final HashMap<String, TableInfo.Column> _columnsPhantomEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsPhantomEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("phantomId", new TableInfo.Column("phantomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("ascIndex", new TableInfo.Column("ascIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("hMove", new TableInfo.Column("hMove", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("vMove", new TableInfo.Column("vMove", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("front", new TableInfo.Column("front", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("hMirror", new TableInfo.Column("hMirror", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("vMirror", new TableInfo.Column("vMirror", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("alpha", new TableInfo.Column("alpha", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("hAngle", new TableInfo.Column("hAngle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("vAngle", new TableInfo.Column("vAngle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("gradualT", new TableInfo.Column("gradualT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("gradualL", new TableInfo.Column("gradualL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("gradualB", new TableInfo.Column("gradualB", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomEntity.put("gradualR", new TableInfo.Column("gradualR", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhantomEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhantomEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhantomEntity = new TableInfo("PhantomEntity", _columnsPhantomEntity, _foreignKeysPhantomEntity, _indicesPhantomEntity);
        final TableInfo _existingPhantomEntity = TableInfo.read(_db, "PhantomEntity");
        if (!_infoPhantomEntity.equals(_existingPhantomEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PhantomEntity(com.elbetra.assistants.model.sq.enity.PhantomEntity).\n"
                  + " Expected:\n" + _infoPhantomEntity + "\n"
                  + " Found:\n" + _existingPhantomEntity);
        }
        // Same four columns as the other link tables, with phantomId as the first id.
        final HashMap<String, TableInfo.Column> _columnsPhantomLinkBgEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPhantomLinkBgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomLinkBgEntity.put("phantomId", new TableInfo.Column("phantomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomLinkBgEntity.put("bgId", new TableInfo.Column("bgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhantomLinkBgEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhantomLinkBgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhantomLinkBgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhantomLinkBgEntity = new TableInfo("PhantomLinkBgEntity", _columnsPhantomLinkBgEntity, _foreignKeysPhantomLinkBgEntity, _indicesPhantomLinkBgEntity);
        final TableInfo _existingPhantomLinkBgEntity = TableInfo.read(_db, "PhantomLinkBgEntity");
        if (!_infoPhantomLinkBgEntity.equals(_existingPhantomLinkBgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PhantomLinkBgEntity(com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity).\n"
                  + " Expected:\n" + _infoPhantomLinkBgEntity + "\n"
                  + " Found:\n" + _existingPhantomLinkBgEntity);
        }
        // Ten columns. The five value columns are required REAL with no default.
        final HashMap<String, TableInfo.Column> _columnsColorEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsColorEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("colorId", new TableInfo.Column("colorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("sewenValue", new TableInfo.Column("sewenValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("baoheduValue", new TableInfo.Column("baoheduValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("sediaoValue", new TableInfo.Column("sediaoValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("duibiduValue", new TableInfo.Column("duibiduValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("liangduValue", new TableInfo.Column("liangduValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorEntity = new TableInfo("ColorEntity", _columnsColorEntity, _foreignKeysColorEntity, _indicesColorEntity);
        final TableInfo _existingColorEntity = TableInfo.read(_db, "ColorEntity");
        if (!_infoColorEntity.equals(_existingColorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ColorEntity(com.elbetra.assistants.model.sq.enity.ColorEntity).\n"
                  + " Expected:\n" + _infoColorEntity + "\n"
                  + " Found:\n" + _existingColorEntity);
        }
        // Four columns linking a colorId to a bgId.
        final HashMap<String, TableInfo.Column> _columnsColorLinkBgEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsColorLinkBgEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorLinkBgEntity.put("colorId", new TableInfo.Column("colorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorLinkBgEntity.put("bgId", new TableInfo.Column("bgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorLinkBgEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorLinkBgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorLinkBgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorLinkBgEntity = new TableInfo("ColorLinkBgEntity", _columnsColorLinkBgEntity, _foreignKeysColorLinkBgEntity, _indicesColorLinkBgEntity);
        final TableInfo _existingColorLinkBgEntity = TableInfo.read(_db, "ColorLinkBgEntity");
        if (!_infoColorLinkBgEntity.equals(_existingColorLinkBgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ColorLinkBgEntity(com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity).\n"
                  + " Expected:\n" + _infoColorLinkBgEntity + "\n"
                  + " Found:\n" + _existingColorLinkBgEntity);
        }
        // Six columns. textToggle is the only one with a default, expected as the text 0.
        final HashMap<String, TableInfo.Column> _columnsAnchorTextEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAnchorTextEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorTextEntity.put("textId", new TableInfo.Column("textId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorTextEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorTextEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorTextEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorTextEntity.put("textToggle", new TableInfo.Column("textToggle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnchorTextEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnchorTextEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnchorTextEntity = new TableInfo("AnchorTextEntity", _columnsAnchorTextEntity, _foreignKeysAnchorTextEntity, _indicesAnchorTextEntity);
        final TableInfo _existingAnchorTextEntity = TableInfo.read(_db, "AnchorTextEntity");
        if (!_infoAnchorTextEntity.equals(_existingAnchorTextEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnchorTextEntity(com.elbetra.assistants.model.sq.enity.AnchorTextEntity).\n"
                  + " Expected:\n" + _infoAnchorTextEntity + "\n"
                  + " Found:\n" + _existingAnchorTextEntity);
        }
        // Nine columns, with netResId last.
        final HashMap<String, TableInfo.Column> _columnsAnchorAvatarEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsAnchorAvatarEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnchorAvatarEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // netResId is expected as nullable TEXT with an empty-string default, so both the
        // nullability and the default must match the file.
        _columnsAnchorAvatarEntity.put("netResId", new TableInfo.Column("netResId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnchorAvatarEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnchorAvatarEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnchorAvatarEntity = new TableInfo("AnchorAvatarEntity", _columnsAnchorAvatarEntity, _foreignKeysAnchorAvatarEntity, _indicesAnchorAvatarEntity);
        final TableInfo _existingAnchorAvatarEntity = TableInfo.read(_db, "AnchorAvatarEntity");
        if (!_infoAnchorAvatarEntity.equals(_existingAnchorAvatarEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AnchorAvatarEntity(com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity).\n"
                  + " Expected:\n" + _infoAnchorAvatarEntity + "\n"
                  + " Found:\n" + _existingAnchorAvatarEntity);
        }
        // Seven columns; createTime is the only required one.
        final HashMap<String, TableInfo.Column> _columnsGameEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGameEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameEntity = new TableInfo("GameEntity", _columnsGameEntity, _foreignKeysGameEntity, _indicesGameEntity);
        final TableInfo _existingGameEntity = TableInfo.read(_db, "GameEntity");
        if (!_infoGameEntity.equals(_existingGameEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameEntity(com.elbetra.assistants.model.sq.enity.GameEntity).\n"
                  + " Expected:\n" + _infoGameEntity + "\n"
                  + " Found:\n" + _existingGameEntity);
        }
        // Six columns. playDuration and createTime are INTEGER, speed is REAL, and all three are
        // required.
        final HashMap<String, TableInfo.Column> _columnsCoursePlayEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCoursePlayEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePlayEntity.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePlayEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePlayEntity.put("playDuration", new TableInfo.Column("playDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePlayEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePlayEntity.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoursePlayEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoursePlayEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoursePlayEntity = new TableInfo("CoursePlayEntity", _columnsCoursePlayEntity, _foreignKeysCoursePlayEntity, _indicesCoursePlayEntity);
        final TableInfo _existingCoursePlayEntity = TableInfo.read(_db, "CoursePlayEntity");
        if (!_infoCoursePlayEntity.equals(_existingCoursePlayEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CoursePlayEntity(com.elbetra.assistants.model.sq.enity.CoursePlayEntity).\n"
                  + " Expected:\n" + _infoCoursePlayEntity + "\n"
                  + " Found:\n" + _existingCoursePlayEntity);
        }
        // Reached only when all nineteen tables matched; the valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "62733464601b321e132ce352b8c833b9", "49be430440dff7176beeabe84716661e");
    // The builder takes the context and file name from Room's configuration and attaches the
    // RoomOpenHelper as the callback, which is how createAllTables, onValidateSchema and onOpen
    // get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite helper can be
    // swapped without changing this class. The returned helper has not opened the file yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Supplies the change tracker that RoomDatabase uses to notify observers when tables are
  // written.
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow-table mappings, because none of the tables is an FTS table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views, so no view depends on any table.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same nineteen tables, in the same order, as createAllTables. A table created but
    // left out of this list would have its writes ignored by observers that depend on the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BgEntity","LayerAnimEntity","LayerEntity","ProductEntity","PrompterEntity","RemoteDeviceEntity","ShootBgEntity","TextEntity","SportEntity","SportLinkBgEntity","BgBindLayerEntity","PhantomEntity","PhantomLinkBgEntity","ColorEntity","ColorLinkBgEntity","AnchorTextEntity","AnchorAvatarEntity","GameEntity","CoursePlayEntity");
  }

  // Deletes every row from all nineteen tables in one transaction, then compacts the file.
  // room_master_table is untouched, so the schema identity and version stay as they were.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which first runs creation, migration
    // and validation through the open helper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the raw handle's, so the invalidation
      // tracker is kept in sync with this transaction.
      super.beginTransaction();
      // DELETE without WHERE keeps AUTOINCREMENT counters. If BgEntity's highest id ever used was
      // 57, the first row inserted after clearing gets 58, not 1. With no foreign keys declared,
      // the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `BgEntity`");
      _db.execSQL("DELETE FROM `LayerAnimEntity`");
      _db.execSQL("DELETE FROM `LayerEntity`");
      _db.execSQL("DELETE FROM `ProductEntity`");
      _db.execSQL("DELETE FROM `PrompterEntity`");
      _db.execSQL("DELETE FROM `RemoteDeviceEntity`");
      _db.execSQL("DELETE FROM `ShootBgEntity`");
      _db.execSQL("DELETE FROM `TextEntity`");
      _db.execSQL("DELETE FROM `SportEntity`");
      _db.execSQL("DELETE FROM `SportLinkBgEntity`");
      _db.execSQL("DELETE FROM `BgBindLayerEntity`");
      _db.execSQL("DELETE FROM `PhantomEntity`");
      _db.execSQL("DELETE FROM `PhantomLinkBgEntity`");
      _db.execSQL("DELETE FROM `ColorEntity`");
      _db.execSQL("DELETE FROM `ColorLinkBgEntity`");
      _db.execSQL("DELETE FROM `AnchorTextEntity`");
      _db.execSQL("DELETE FROM `AnchorAvatarEntity`");
      _db.execSQL("DELETE FROM `GameEntity`");
      _db.execSQL("DELETE FROM `CoursePlayEntity`");
      // Marks success only after all nineteen deletes. An exception in any of them skips this
      // line, and every delete is rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in all cases, committing or rolling back, and lets Room refresh
      // tracked tables so observers learn of the removed rows.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller wrapped clearAllTables in its own
      // transaction, the endTransaction above only closes the inner level, so this check stays
      // true and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are returned to the file system
        // instead of staying allocated.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. RoomDatabase uses
  // this while initialising to check that the builder supplied every converter a DAO needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation class statically, so no DAO object is created here.
    // The lazy fields stay null until their getters run.
    _typeConvertersMap.put(BgEntityDao.class, BgEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LayerAnimEntityDao.class, LayerAnimEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LayerEntityDao.class, LayerEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductEntityDao.class, ProductEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrompterEntityDao.class, PrompterEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteDeviceEntityDao.class, RemoteDeviceEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShootBgEntityDao.class, ShootBgEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextEntityDao.class, TextEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportEntityDao.class, SportEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportLinkBgEntityDao.class, SportLinkBgEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgBindLayerEntityDao.class, BgBindLayerEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhantomEntityDao.class, PhantomEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhantomLinkBgEntityDao.class, PhantomLinkBgEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorEntityDao.class, ColorEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorLinkBgEntityDao.class, ColorLinkBgEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnchorTextEntityDao.class, AnchorTextEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnchorAvatarEntityDao.class, AnchorAvatarEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameEntityDao.class, GameEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoursePlayEntityDao.class, CoursePlayEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: none of the auto-migrations below needs a spec class, so the builder
  // need not supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The map parameter would carry spec instances, but since no specs are required, the list below
  // is built without reading it.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Thirteen single-step migrations chain version 1 up to 14, matching the delegate's version.
    // Room strings the steps together as needed; for example, a file at version 9 runs 9 to 10, 10
    // to 11, 11 to 12, 12 to 13 and 13 to 14. Raising the schema version needs a matching new step
    // here.
    return Arrays.asList(new MyRoomDatabase_AutoMigration_1_2_Impl(),
        new MyRoomDatabase_AutoMigration_2_3_Impl(),
        new MyRoomDatabase_AutoMigration_3_4_Impl(),
        new MyRoomDatabase_AutoMigration_4_5_Impl(),
        new MyRoomDatabase_AutoMigration_5_6_Impl(),
        new MyRoomDatabase_AutoMigration_6_7_Impl(),
        new MyRoomDatabase_AutoMigration_7_8_Impl(),
        new MyRoomDatabase_AutoMigration_8_9_Impl(),
        new MyRoomDatabase_AutoMigration_9_10_Impl(),
        new MyRoomDatabase_AutoMigration_10_11_Impl(),
        new MyRoomDatabase_AutoMigration_11_12_Impl(),
        new MyRoomDatabase_AutoMigration_12_13_Impl(),
        new MyRoomDatabase_AutoMigration_13_14_Impl());
  }

  // Lazily creates the DAO with double-checked locking. The first caller builds it under the lock,
  // and every later caller gets the same instance without locking.
  @Override
  public BgEntityDao getBgEntityDao() {
    // Fast path: once the field is set, no lock is taken, which keeps repeated DAO lookups cheap.
    if (_bgEntityDao != null) {
      return _bgEntityDao;
    } else {
      // Locks on this database object, the same monitor used by every DAO getter here, so
      // first-time creation of different DAOs is serialised.
      synchronized(this) {
        // Second check inside the lock. If two threads both saw null on the fast path, the one
        // that enters second finds the field already set and does not build a duplicate.
        if(_bgEntityDao == null) {
          // The DAO is given this database, so its queries go through this instance's open helper
          // and transactions.
          _bgEntityDao = new BgEntityDao_Impl(this);
        }
        // Returning from inside the lock reads the value just written, so even the first caller
        // gets the stored instance rather than a local copy.
        return _bgEntityDao;
      }
    }
  }

  // Same lazy pattern for the animation table's DAO. It has its own field, so creating it leaves
  // other DAOs unaffected.
  @Override
  public LayerAnimEntityDao getLayerAnimEntityDao() {
    if (_layerAnimEntityDao != null) {
      return _layerAnimEntityDao;
    } else {
      synchronized(this) {
        if(_layerAnimEntityDao == null) {
          _layerAnimEntityDao = new LayerAnimEntityDao_Impl(this);
        }
        return _layerAnimEntityDao;
      }
    }
  }

  // Returns the one LayerEntityDao_Impl for this database object. Its converter requirements are
  // the ones listed under LayerEntityDao in getRequiredTypeConverters.
  @Override
  public LayerEntityDao getLayerEntityDao() {
    if (_layerEntityDao != null) {
      return _layerEntityDao;
    } else {
      synchronized(this) {
        if(_layerEntityDao == null) {
          _layerEntityDao = new LayerEntityDao_Impl(this);
        }
        return _layerEntityDao;
      }
    }
  }

  // The product DAO is built on first use; if several threads call this at the same moment, one
  // waits on the shared lock until the instance exists.
  @Override
  public ProductEntityDao getProductEntityDao() {
    if (_productEntityDao != null) {
      return _productEntityDao;
    } else {
      synchronized(this) {
        if(_productEntityDao == null) {
          _productEntityDao = new ProductEntityDao_Impl(this);
        }
        return _productEntityDao;
      }
    }
  }

  // The prompter DAO is only ever assigned inside this getter, so callers may keep the returned
  // reference for the life of the database object.
  @Override
  public PrompterEntityDao getPrompterEntityDao() {
    if (_prompterEntityDao != null) {
      return _prompterEntityDao;
    } else {
      synchronized(this) {
        if(_prompterEntityDao == null) {
          _prompterEntityDao = new PrompterEntityDao_Impl(this);
        }
        return _prompterEntityDao;
      }
    }
  }

  // Lazily builds the remote device DAO under the shared lock.
  @Override
  public RemoteDeviceEntityDao getRemoteDeviceEntityDao() {
    if (_remoteDeviceEntityDao != null) {
      return _remoteDeviceEntityDao;
    } else {
      synchronized(this) {
        if(_remoteDeviceEntityDao == null) {
          _remoteDeviceEntityDao = new RemoteDeviceEntityDao_Impl(this);
        }
        return _remoteDeviceEntityDao;
      }
    }
  }

  // Returns the single shared DAO for the ShootBgEntity table, building it on the first call.
  @Override
  public ShootBgEntityDao getShootBgEntityDao() {
    if (_shootBgEntityDao != null) {
      return _shootBgEntityDao;
    } else {
      synchronized(this) {
        if(_shootBgEntityDao == null) {
          _shootBgEntityDao = new ShootBgEntityDao_Impl(this);
        }
        return _shootBgEntityDao;
      }
    }
  }

  // The text DAO is created on first request; later calls return it from the volatile field
  // without locking.
  @Override
  public TextEntityDao getTextEntityDao() {
    if (_textEntityDao != null) {
      return _textEntityDao;
    } else {
      synchronized(this) {
        if(_textEntityDao == null) {
          _textEntityDao = new TextEntityDao_Impl(this);
        }
        return _textEntityDao;
      }
    }
  }

  // Lazily creates the sport DAO. SportEntity's DAO and SportLinkBgEntity's DAO are separate
  // objects with separate fields.
  @Override
  public SportEntityDao getSportEntityDao() {
    if (_sportEntityDao != null) {
      return _sportEntityDao;
    } else {
      synchronized(this) {
        if(_sportEntityDao == null) {
          _sportEntityDao = new SportEntityDao_Impl(this);
        }
        return _sportEntityDao;
      }
    }
  }

  // Returns the link-table DAO for sport and background ids, building it once under the shared
  // lock.
  @Override
  public SportLinkBgEntityDao getSportLinkBgEntityDao() {
    if (_sportLinkBgEntityDao != null) {
      return _sportLinkBgEntityDao;
    } else {
      synchronized(this) {
        if(_sportLinkBgEntityDao == null) {
          _sportLinkBgEntityDao = new SportLinkBgEntityDao_Impl(this);
        }
        return _sportLinkBgEntityDao;
      }
    }
  }

  // Builds the background-layer DAO on first use; its converter list is registered under
  // BgBindLayerEntityDao.
  @Override
  public BgBindLayerEntityDao getBgBindLayerEntityDao() {
    if (_bgBindLayerEntityDao != null) {
      return _bgBindLayerEntityDao;
    } else {
      synchronized(this) {
        if(_bgBindLayerEntityDao == null) {
          _bgBindLayerEntityDao = new BgBindLayerEntityDao_Impl(this);
        }
        return _bgBindLayerEntityDao;
      }
    }
  }

  // Returns the one phantom DAO for this instance; a second database instance would have its own.
  @Override
  public PhantomEntityDao getPhantomEntityDao() {
    if (_phantomEntityDao != null) {
      return _phantomEntityDao;
    } else {
      synchronized(this) {
        if(_phantomEntityDao == null) {
          _phantomEntityDao = new PhantomEntityDao_Impl(this);
        }
        return _phantomEntityDao;
      }
    }
  }

  // Lazily creates the DAO for PhantomLinkBgEntity, following the same two-check sequence.
  @Override
  public PhantomLinkBgEntityDao getPhantomLinkBgEntityDao() {
    if (_phantomLinkBgEntityDao != null) {
      return _phantomLinkBgEntityDao;
    } else {
      synchronized(this) {
        if(_phantomLinkBgEntityDao == null) {
          _phantomLinkBgEntityDao = new PhantomLinkBgEntityDao_Impl(this);
        }
        return _phantomLinkBgEntityDao;
      }
    }
  }

  // The colour DAO is constructed once and then served from its field for every later call.
  @Override
  public ColorEntityDao getColorEntityDao() {
    if (_colorEntityDao != null) {
      return _colorEntityDao;
    } else {
      synchronized(this) {
        if(_colorEntityDao == null) {
          _colorEntityDao = new ColorEntityDao_Impl(this);
        }
        return _colorEntityDao;
      }
    }
  }

  // Returns the shared DAO for the colour-to-background link table.
  @Override
  public ColorLinkBgEntityDao getColorLinkBgEntityDao() {
    if (_colorLinkBgEntityDao != null) {
      return _colorLinkBgEntityDao;
    } else {
      synchronized(this) {
        if(_colorLinkBgEntityDao == null) {
          _colorLinkBgEntityDao = new ColorLinkBgEntityDao_Impl(this);
        }
        return _colorLinkBgEntityDao;
      }
    }
  }

  // Lazily creates the anchor text DAO, which works on the table whose textToggle defaults to 0.
  @Override
  public AnchorTextEntityDao getAnchorTextEntityDao() {
    if (_anchorTextEntityDao != null) {
      return _anchorTextEntityDao;
    } else {
      synchronized(this) {
        if(_anchorTextEntityDao == null) {
          _anchorTextEntityDao = new AnchorTextEntityDao_Impl(this);
        }
        return _anchorTextEntityDao;
      }
    }
  }

  // Returns the single anchor avatar DAO, building it on the first call under the shared monitor.
  @Override
  public AnchorAvatarEntityDao getAnchorAvatarEntityDao() {
    if (_anchorAvatarEntityDao != null) {
      return _anchorAvatarEntityDao;
    } else {
      synchronized(this) {
        if(_anchorAvatarEntityDao == null) {
          _anchorAvatarEntityDao = new AnchorAvatarEntityDao_Impl(this);
        }
        return _anchorAvatarEntityDao;
      }
    }
  }

  // The game DAO is built on first request and reused afterwards.
  @Override
  public GameEntityDao getGameEntityDao() {
    if (_gameEntityDao != null) {
      return _gameEntityDao;
    } else {
      synchronized(this) {
        if(_gameEntityDao == null) {
          _gameEntityDao = new GameEntityDao_Impl(this);
        }
        return _gameEntityDao;
      }
    }
  }

  // Last lazy getter. It returns the one CoursePlayEntityDao_Impl tied to this database, created
  // under the same lock as the others.
  @Override
  public CoursePlayEntityDao getCoursePlayEntityDao() {
    if (_coursePlayEntityDao != null) {
      return _coursePlayEntityDao;
    } else {
      synchronized(this) {
        if(_coursePlayEntityDao == null) {
          _coursePlayEntityDao = new CoursePlayEntityDao_Impl(this);
        }
        return _coursePlayEntityDao;
      }
    }
  }
}
