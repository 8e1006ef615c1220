/*
 * Stores and loads BgBindLayerEntity rows in a SQLite table managed by Room, returning them as
 * plain lists. The constructor builds two statement adapters over the shared database handle: one
 * writes all fifty columns with INSERT OR REPLACE, and one deletes by id. insert and delete each
 * run their adapter inside a transaction. getAll, findByBgId and findByType run a pooled query,
 * walk the cursor and copy each row into a new entity. The bind order in the insert adapter and
 * the read order in every query follow one column list, so a change to the entity's columns has to
 * be made in all of them together.
 */
package com.elbetra.assistants.model.sq.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BgBindLayerEntityDao_Impl implements BgBindLayerEntityDao {
  // The single database handle used by both adapters, the two transactional writes and the three
  // queries.
  private final RoomDatabase __db;

  // Writes one entity per call through an INSERT OR REPLACE statement that binds every column, so
  // a call always stores the entity's complete state rather than a subset of fields.
  private final EntityInsertionAdapter<BgBindLayerEntity> __insertionAdapterOfBgBindLayerEntity;

  // Deletes by id alone; of the entity passed in it reads nothing but the id, so the other field
  // values have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<BgBindLayerEntity> __deletionAdapterOfBgBindLayerEntity;

  public BgBindLayerEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder number i receives the i-th column of the list in createQuery, so adding,
    // removing or reordering a column means changing the column list, the placeholder count and
    // the bind indices together; a mismatch would put values in the wrong columns or leave a
    // placeholder unbound.
    this.__insertionAdapterOfBgBindLayerEntity = new EntityInsertionAdapter<BgBindLayerEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, when the new row would break a uniqueness constraint, such as a key
        // already in use, SQLite drops the old row and inserts this one, so insert also serves as
        // a full overwrite of an existing row.
        return "INSERT OR REPLACE INTO `BgBindLayerEntity` (`id`,`bgId`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`,`isContinue`,`delayTime`,`alpha`,`loop1`,`greenIntensity`,`greenSpill`,`greenSmooth`,`redIntensity`,`redSpill`,`redSmooth`,`blueIntensity`,`blueSpill`,`blueSmooth`,`original`,`preUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgBindLayerEntity value) {
        // The id is read through its getter while every other field is read directly; a null id is
        // bound as SQL NULL instead of being skipped, which keeps the placeholder count at fifty.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // bindString rejects null, so each nullable text field is bound as SQL NULL when absent;
        // the queries below turn NULL back into null, so the value round-trips.
        if (value.bgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bgId);
        }
        if (value.layerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.layerId);
        }
        if (value.parentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentId);
        }
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        // Float fields are bound with bindDouble and read back with getFloat; widening a float to
        // double is exact, so a width of 1.5f is stored and reloaded as 1.5f.
        stmt.bindDouble(7, value.width);
        stmt.bindDouble(8, value.height);
        stmt.bindDouble(9, value.centerX);
        stmt.bindDouble(10, value.centerY);
        stmt.bindDouble(11, value.rotation);
        // findByType filters on this type column, so the value bound here is exactly what that
        // query compares against.
        stmt.bindLong(12, value.type);
        stmt.bindLong(13, value.ascIndex);
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers treat any nonzero value
        // as true, so a row holding 2 would also load as true.
        _tmp = value.isShow ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanDrag ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCanDelete ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        if (value.info == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.info);
        }
        final int _tmp_3;
        _tmp_3 = value.loop ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.full ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // Int fields are bound with bindLong, which widens them without loss; primitive fields
        // cannot be null, so they need no null branch.
        stmt.bindLong(20, value.volume);
        stmt.bindLong(21, value.cutout);
        stmt.bindLong(22, value.strength);
        stmt.bindLong(23, value.greenMinColor);
        stmt.bindLong(24, value.greenMaxColor);
        stmt.bindLong(25, value.redMinColor);
        stmt.bindLong(26, value.redMaxColor);
        stmt.bindLong(27, value.blueMinColor);
        stmt.bindLong(28, value.blueMaxColor);
        if (value.tag == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.tag);
        }
        // createTime is the sort key of findByBgId and findByType; it is written with bindLong and
        // read with getLong, so its full long range round-trips.
        stmt.bindLong(30, value.createTime);
        stmt.bindLong(31, value.duration);
        final int _tmp_5;
        _tmp_5 = value.isSelect ? 1 : 0;
        stmt.bindLong(32, _tmp_5);
        stmt.bindLong(33, value.animTime);
        stmt.bindLong(34, value.animIndex);
        final int _tmp_6;
        _tmp_6 = value.isLock ? 1 : 0;
        stmt.bindLong(35, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isContinue ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        stmt.bindDouble(37, value.delayTime);
        stmt.bindDouble(38, value.alpha);
        // loop1 through original are plain ints handled like the earlier int fields, bound in the
        // same order as the column list.
        stmt.bindLong(39, value.loop1);
        stmt.bindLong(40, value.greenIntensity);
        stmt.bindLong(41, value.greenSpill);
        stmt.bindLong(42, value.greenSmooth);
        stmt.bindLong(43, value.redIntensity);
        stmt.bindLong(44, value.redSpill);
        stmt.bindLong(45, value.redSmooth);
        stmt.bindLong(46, value.blueIntensity);
        stmt.bindLong(47, value.blueSpill);
        stmt.bindLong(48, value.blueSmooth);
        stmt.bindLong(49, value.original);
        // preUrl is placeholder 50, while the queries read it from cursor index 49, because
        // statement parameters count from 1 and cursor columns from 0.
        if (value.preUrl == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.preUrl);
        }
      }
    };
    // handle runs the DELETE once for the entity; delete below does not use the count of removed
    // rows, so deleting an id that has no row finishes without any signal.
    this.__deletionAdapterOfBgBindLayerEntity = new EntityDeletionOrUpdateAdapter<BgBindLayerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BgBindLayerEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgBindLayerEntity value) {
        // A null id is bound as NULL, and in SQL `id = NULL` is never true, so deleting an entity
        // whose id is null removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final BgBindLayerEntity entity) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the adapter returns normally; if binding or the
    // INSERT throws, endTransaction in the finally block rolls the write back and the exception
    // reaches the caller.
    try {
      __insertionAdapterOfBgBindLayerEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BgBindLayerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit rule as insert: only a normal return from handle marks the transaction
      // successful before endTransaction ends it.
      __deletionAdapterOfBgBindLayerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BgBindLayerEntity> getAll() {
    // The explicit column list fixes each column's position, which is why the loop below reads by
    // fixed indices 0 to 49 instead of looking columns up by name; this list and those indices
    // must stay in the same order.
    final String _sql = "SELECT `BgBindLayerEntity`.`id` AS `id`, `BgBindLayerEntity`.`bgId` AS `bgId`, `BgBindLayerEntity`.`layerId` AS `layerId`, `BgBindLayerEntity`.`parentId` AS `parentId`, `BgBindLayerEntity`.`path` AS `path`, `BgBindLayerEntity`.`name` AS `name`, `BgBindLayerEntity`.`width` AS `width`, `BgBindLayerEntity`.`height` AS `height`, `BgBindLayerEntity`.`centerX` AS `centerX`, `BgBindLayerEntity`.`centerY` AS `centerY`, `BgBindLayerEntity`.`rotation` AS `rotation`, `BgBindLayerEntity`.`type` AS `type`, `BgBindLayerEntity`.`ascIndex` AS `ascIndex`, `BgBindLayerEntity`.`isShow` AS `isShow`, `BgBindLayerEntity`.`isCanDrag` AS `isCanDrag`, `BgBindLayerEntity`.`isCanDelete` AS `isCanDelete`, `BgBindLayerEntity`.`info` AS `info`, `BgBindLayerEntity`.`loop` AS `loop`, `BgBindLayerEntity`.`full` AS `full`, `BgBindLayerEntity`.`volume` AS `volume`, `BgBindLayerEntity`.`cutout` AS `cutout`, `BgBindLayerEntity`.`strength` AS `strength`, `BgBindLayerEntity`.`greenMinColor` AS `greenMinColor`, `BgBindLayerEntity`.`greenMaxColor` AS `greenMaxColor`, `BgBindLayerEntity`.`redMinColor` AS `redMinColor`, `BgBindLayerEntity`.`redMaxColor` AS `redMaxColor`, `BgBindLayerEntity`.`blueMinColor` AS `blueMinColor`, `BgBindLayerEntity`.`blueMaxColor` AS `blueMaxColor`, `BgBindLayerEntity`.`tag` AS `tag`, `BgBindLayerEntity`.`createTime` AS `createTime`, `BgBindLayerEntity`.`duration` AS `duration`, `BgBindLayerEntity`.`isSelect` AS `isSelect`, `BgBindLayerEntity`.`animTime` AS `animTime`, `BgBindLayerEntity`.`animIndex` AS `animIndex`, `BgBindLayerEntity`.`isLock` AS `isLock`, `BgBindLayerEntity`.`isContinue` AS `isContinue`, `BgBindLayerEntity`.`delayTime` AS `delayTime`, `BgBindLayerEntity`.`alpha` AS `alpha`, `BgBindLayerEntity`.`loop1` AS `loop1`, `BgBindLayerEntity`.`greenIntensity` AS `greenIntensity`, `BgBindLayerEntity`.`greenSpill` AS `greenSpill`, `BgBindLayerEntity`.`greenSmooth` AS `greenSmooth`, `BgBindLayerEntity`.`redIntensity` AS `redIntensity`, `BgBindLayerEntity`.`redSpill` AS `redSpill`, `BgBindLayerEntity`.`redSmooth` AS `redSmooth`, `BgBindLayerEntity`.`blueIntensity` AS `blueIntensity`, `BgBindLayerEntity`.`blueSpill` AS `blueSpill`, `BgBindLayerEntity`.`blueSmooth` AS `blueSmooth`, `BgBindLayerEntity`.`original` AS `original`, `BgBindLayerEntity`.`preUrl` AS `preUrl` FROM BgBindLayerEntity";
    // acquire takes the SQL and its number of bind arguments, zero here; the pooled query object
    // is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor and null passes no cancellation signal, so the
    // loop reads straight from the returned cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing the list to the row count up front means adding the items never has to grow the
      // backing array.
      final List<BgBindLayerEntity> _result = new ArrayList<BgBindLayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BgBindLayerEntity _item;
        final Long _tmpId;
        // id is the only numeric column read with a null check, because it maps to a boxed Long; a
        // NULL id comes back as null rather than 0.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        // The entity is built with its no-argument constructor and filled field by field, the id
        // through setId and the rest by direct assignment.
        _item = new BgBindLayerEntity();
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.bgId = null;
        } else {
          _item.bgId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.layerId = null;
        } else {
          _item.layerId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(5);
        }
        // Primitive columns are read without a null check; the insert adapter always binds a value
        // for them, so rows written through it hold no NULL in these columns.
        _item.width = _cursor.getFloat(6);
        _item.height = _cursor.getFloat(7);
        _item.centerX = _cursor.getFloat(8);
        _item.centerY = _cursor.getFloat(9);
        _item.rotation = _cursor.getFloat(10);
        _item.type = _cursor.getInt(11);
        _item.ascIndex = _cursor.getInt(12);
        final int _tmp;
        _tmp = _cursor.getInt(13);
        // Comparing with 0 undoes the 1/0 encoding used when binding.
        _item.isShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(14);
        _item.isCanDrag = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(15);
        _item.isCanDelete = _tmp_2 != 0;
        if (_cursor.isNull(16)) {
          _item.info = null;
        } else {
          _item.info = _cursor.getString(16);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(17);
        _item.loop = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(18);
        _item.full = _tmp_4 != 0;
        _item.volume = _cursor.getInt(19);
        _item.cutout = _cursor.getInt(20);
        _item.strength = _cursor.getInt(21);
        _item.greenMinColor = _cursor.getInt(22);
        _item.greenMaxColor = _cursor.getInt(23);
        _item.redMinColor = _cursor.getInt(24);
        _item.redMaxColor = _cursor.getInt(25);
        _item.blueMinColor = _cursor.getInt(26);
        _item.blueMaxColor = _cursor.getInt(27);
        if (_cursor.isNull(28)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(28);
        }
        // createTime and duration are read as long to match bindLong in the insert adapter,
        // keeping values beyond the int range intact.
        _item.createTime = _cursor.getLong(29);
        _item.duration = _cursor.getLong(30);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(31);
        _item.isSelect = _tmp_5 != 0;
        _item.animTime = _cursor.getInt(32);
        _item.animIndex = _cursor.getInt(33);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(34);
        _item.isLock = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(35);
        _item.isContinue = _tmp_7 != 0;
        _item.delayTime = _cursor.getFloat(36);
        _item.alpha = _cursor.getFloat(37);
        _item.loop1 = _cursor.getInt(38);
        _item.greenIntensity = _cursor.getInt(39);
        _item.greenSpill = _cursor.getInt(40);
        _item.greenSmooth = _cursor.getInt(41);
        _item.redIntensity = _cursor.getInt(42);
        _item.redSpill = _cursor.getInt(43);
        _item.redSmooth = _cursor.getInt(44);
        _item.blueIntensity = _cursor.getInt(45);
        _item.blueSpill = _cursor.getInt(46);
        _item.blueSmooth = _cursor.getInt(47);
        _item.original = _cursor.getInt(48);
        if (_cursor.isNull(49)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(49);
        }
        // Each entity holds only primitives and Strings taken from the row, so the returned list
        // stays usable after the cursor is closed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls sit in finally, so the cursor is closed and the pooled query released even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BgBindLayerEntity> findByBgId(final String bgId) {
    final String _sql = "SELECT * FROM BgBindLayerEntity WHERE bgId = ? ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bgId is bound as NULL, and `bgId = NULL` is never true in SQL, so findByBgId(null)
    // returns an empty list, not the rows whose bgId is null.
    if (bgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bgId);
    }
    // The read runs outside any transaction, so it sees whatever committed state exists when the
    // query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves column order to the table definition, so each index is looked up by name
      // once, before the loop; getColumnIndexOrThrow throws if a column is missing, so a renamed
      // or dropped column fails here instead of loading wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "layerId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "centerY");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      final int _cursorIndexOfIsCanDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDrag");
      final int _cursorIndexOfIsCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDelete");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfCutout = CursorUtil.getColumnIndexOrThrow(_cursor, "cutout");
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfGreenMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "greenMinColor");
      final int _cursorIndexOfGreenMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "greenMaxColor");
      final int _cursorIndexOfRedMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "redMinColor");
      final int _cursorIndexOfRedMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "redMaxColor");
      final int _cursorIndexOfBlueMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "blueMinColor");
      final int _cursorIndexOfBlueMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "blueMaxColor");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfAnimTime = CursorUtil.getColumnIndexOrThrow(_cursor, "animTime");
      final int _cursorIndexOfAnimIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "animIndex");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "isContinue");
      final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfLoop1 = CursorUtil.getColumnIndexOrThrow(_cursor, "loop1");
      final int _cursorIndexOfGreenIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "greenIntensity");
      final int _cursorIndexOfGreenSpill = CursorUtil.getColumnIndexOrThrow(_cursor, "greenSpill");
      final int _cursorIndexOfGreenSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "greenSmooth");
      final int _cursorIndexOfRedIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "redIntensity");
      final int _cursorIndexOfRedSpill = CursorUtil.getColumnIndexOrThrow(_cursor, "redSpill");
      final int _cursorIndexOfRedSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "redSmooth");
      final int _cursorIndexOfBlueIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "blueIntensity");
      final int _cursorIndexOfBlueSpill = CursorUtil.getColumnIndexOrThrow(_cursor, "blueSpill");
      final int _cursorIndexOfBlueSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "blueSmooth");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
      final List<BgBindLayerEntity> _result = new ArrayList<BgBindLayerEntity>(_cursor.getCount());
      // Each pass builds one entity from the current row with the same null and boolean handling
      // as getAll, only through the indices looked up above.
      while (_cursor.moveToNext()) {
        final BgBindLayerEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new BgBindLayerEntity();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _item.bgId = null;
        } else {
          _item.bgId = _cursor.getString(_cursorIndexOfBgId);
        }
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _item.layerId = null;
        } else {
          _item.layerId = _cursor.getString(_cursorIndexOfLayerId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.width = _cursor.getFloat(_cursorIndexOfWidth);
        _item.height = _cursor.getFloat(_cursorIndexOfHeight);
        _item.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _item.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        _item.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShow);
        _item.isShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCanDrag);
        _item.isCanDrag = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCanDelete);
        _item.isCanDelete = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _item.info = null;
        } else {
          _item.info = _cursor.getString(_cursorIndexOfInfo);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLoop);
        _item.loop = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFull);
        _item.full = _tmp_4 != 0;
        _item.volume = _cursor.getInt(_cursorIndexOfVolume);
        _item.cutout = _cursor.getInt(_cursorIndexOfCutout);
        _item.strength = _cursor.getInt(_cursorIndexOfStrength);
        _item.greenMinColor = _cursor.getInt(_cursorIndexOfGreenMinColor);
        _item.greenMaxColor = _cursor.getInt(_cursorIndexOfGreenMaxColor);
        _item.redMinColor = _cursor.getInt(_cursorIndexOfRedMinColor);
        _item.redMaxColor = _cursor.getInt(_cursorIndexOfRedMaxColor);
        _item.blueMinColor = _cursor.getInt(_cursorIndexOfBlueMinColor);
        _item.blueMaxColor = _cursor.getInt(_cursorIndexOfBlueMaxColor);
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp_5 != 0;
        _item.animTime = _cursor.getInt(_cursorIndexOfAnimTime);
        _item.animIndex = _cursor.getInt(_cursorIndexOfAnimIndex);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLock);
        _item.isLock = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContinue);
        _item.isContinue = _tmp_7 != 0;
        _item.delayTime = _cursor.getFloat(_cursorIndexOfDelayTime);
        _item.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _item.loop1 = _cursor.getInt(_cursorIndexOfLoop1);
        _item.greenIntensity = _cursor.getInt(_cursorIndexOfGreenIntensity);
        _item.greenSpill = _cursor.getInt(_cursorIndexOfGreenSpill);
        _item.greenSmooth = _cursor.getInt(_cursorIndexOfGreenSmooth);
        _item.redIntensity = _cursor.getInt(_cursorIndexOfRedIntensity);
        _item.redSpill = _cursor.getInt(_cursorIndexOfRedSpill);
        _item.redSmooth = _cursor.getInt(_cursorIndexOfRedSmooth);
        _item.blueIntensity = _cursor.getInt(_cursorIndexOfBlueIntensity);
        _item.blueSpill = _cursor.getInt(_cursorIndexOfBlueSpill);
        _item.blueSmooth = _cursor.getInt(_cursorIndexOfBlueSmooth);
        _item.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        _result.add(_item);
      }
      // A bgId with no matching rows leaves the loop unrun and returns the empty presized list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BgBindLayerEntity> findByType(final int type) {
    final String _sql = "SELECT * FROM BgBindLayerEntity WHERE type = ? ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound with bindLong, matching how the insert adapter stores type, so passing 3
    // matches exactly the rows written with type 3.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name exactly as in findByBgId; a change to the entity's columns
      // has to be mirrored here, in findByBgId, in getAll and in the insert adapter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "layerId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "centerY");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      final int _cursorIndexOfIsCanDrag = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDrag");
      final int _cursorIndexOfIsCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDelete");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
      final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfCutout = CursorUtil.getColumnIndexOrThrow(_cursor, "cutout");
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfGreenMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "greenMinColor");
      final int _cursorIndexOfGreenMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "greenMaxColor");
      final int _cursorIndexOfRedMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "redMinColor");
      final int _cursorIndexOfRedMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "redMaxColor");
      final int _cursorIndexOfBlueMinColor = CursorUtil.getColumnIndexOrThrow(_cursor, "blueMinColor");
      final int _cursorIndexOfBlueMaxColor = CursorUtil.getColumnIndexOrThrow(_cursor, "blueMaxColor");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfAnimTime = CursorUtil.getColumnIndexOrThrow(_cursor, "animTime");
      final int _cursorIndexOfAnimIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "animIndex");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfIsContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "isContinue");
      final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfLoop1 = CursorUtil.getColumnIndexOrThrow(_cursor, "loop1");
      final int _cursorIndexOfGreenIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "greenIntensity");
      final int _cursorIndexOfGreenSpill = CursorUtil.getColumnIndexOrThrow(_cursor, "greenSpill");
      final int _cursorIndexOfGreenSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "greenSmooth");
      final int _cursorIndexOfRedIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "redIntensity");
      final int _cursorIndexOfRedSpill = CursorUtil.getColumnIndexOrThrow(_cursor, "redSpill");
      final int _cursorIndexOfRedSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "redSmooth");
      final int _cursorIndexOfBlueIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "blueIntensity");
      final int _cursorIndexOfBlueSpill = CursorUtil.getColumnIndexOrThrow(_cursor, "blueSpill");
      final int _cursorIndexOfBlueSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "blueSmooth");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
      final List<BgBindLayerEntity> _result = new ArrayList<BgBindLayerEntity>(_cursor.getCount());
      // The row-to-entity mapping matches findByBgId field for field, so both finders and getAll
      // return equal entities for the same stored row.
      while (_cursor.moveToNext()) {
        final BgBindLayerEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new BgBindLayerEntity();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _item.bgId = null;
        } else {
          _item.bgId = _cursor.getString(_cursorIndexOfBgId);
        }
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _item.layerId = null;
        } else {
          _item.layerId = _cursor.getString(_cursorIndexOfLayerId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.width = _cursor.getFloat(_cursorIndexOfWidth);
        _item.height = _cursor.getFloat(_cursorIndexOfHeight);
        _item.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _item.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        _item.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShow);
        _item.isShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCanDrag);
        _item.isCanDrag = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCanDelete);
        _item.isCanDelete = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _item.info = null;
        } else {
          _item.info = _cursor.getString(_cursorIndexOfInfo);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLoop);
        _item.loop = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFull);
        _item.full = _tmp_4 != 0;
        _item.volume = _cursor.getInt(_cursorIndexOfVolume);
        _item.cutout = _cursor.getInt(_cursorIndexOfCutout);
        _item.strength = _cursor.getInt(_cursorIndexOfStrength);
        _item.greenMinColor = _cursor.getInt(_cursorIndexOfGreenMinColor);
        _item.greenMaxColor = _cursor.getInt(_cursorIndexOfGreenMaxColor);
        _item.redMinColor = _cursor.getInt(_cursorIndexOfRedMinColor);
        _item.redMaxColor = _cursor.getInt(_cursorIndexOfRedMaxColor);
        _item.blueMinColor = _cursor.getInt(_cursorIndexOfBlueMinColor);
        _item.blueMaxColor = _cursor.getInt(_cursorIndexOfBlueMaxColor);
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp_5 != 0;
        _item.animTime = _cursor.getInt(_cursorIndexOfAnimTime);
        _item.animIndex = _cursor.getInt(_cursorIndexOfAnimIndex);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLock);
        _item.isLock = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContinue);
        _item.isContinue = _tmp_7 != 0;
        _item.delayTime = _cursor.getFloat(_cursorIndexOfDelayTime);
        _item.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _item.loop1 = _cursor.getInt(_cursorIndexOfLoop1);
        _item.greenIntensity = _cursor.getInt(_cursorIndexOfGreenIntensity);
        _item.greenSpill = _cursor.getInt(_cursorIndexOfGreenSpill);
        _item.greenSmooth = _cursor.getInt(_cursorIndexOfGreenSmooth);
        _item.redIntensity = _cursor.getInt(_cursorIndexOfRedIntensity);
        _item.redSpill = _cursor.getInt(_cursorIndexOfRedSpill);
        _item.redSmooth = _cursor.getInt(_cursorIndexOfRedSmooth);
        _item.blueIntensity = _cursor.getInt(_cursorIndexOfBlueIntensity);
        _item.blueSpill = _cursor.getInt(_cursorIndexOfBlueSpill);
        _item.blueSmooth = _cursor.getInt(_cursorIndexOfBlueSmooth);
        _item.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        _result.add(_item);
      }
      // The result is returned before the finally block runs; the list is already fully built, so
      // closing the cursor afterwards does not affect it.
      return _result;
    } finally {
      // Cleanup runs on both the normal and the exceptional path, as in the other two queries.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO depends on; the list is empty because every column maps
  // to a primitive, a boxed Long or a String, none of which needs a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
