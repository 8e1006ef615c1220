/*
 * Stores LayerEntity objects as rows of the LayerEntity table and reads them back, all through one
 * RoomDatabase handle. Writes use two adapters built once in the constructor: one binds all 49
 * fields into an INSERT OR REPLACE, and the other binds only the id for a DELETE; each write runs
 * inside its own explicit transaction. Every read takes a pooled RoomSQLiteQuery, binds its
 * arguments, runs it with DBUtil.query, copies each row field by field into a new LayerEntity, and
 * closes the cursor and releases the query in a finally block. List reads return an empty list
 * when nothing matches, while the two single-row lookups return null. The insert column list, the
 * bind indices and every read mapping must stay in step with the table's columns.
 */
package com.elbetra.assistants.model.sq.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elbetra.assistants.model.sq.enity.LayerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LayerEntityDao against the database passed to the constructor. All state is three
 * final fields set once at construction, so the instance holds no per-call data and every call
 * works only through its own local statement and cursor. Warnings are suppressed for the raw
 * generic and deprecated library calls used throughout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayerEntityDao_Impl implements LayerEntityDao {
  // The database every method talks to. It is used to open and close transactions in the write
  // methods, to check the transaction state before each call, and to run each read query. It is
  // also handed to both adapters, so all writes and reads share this one connection source.
  private final RoomDatabase __db;

  // Writes one entity with the INSERT OR REPLACE statement built below. It is created once per DAO
  // instance and reused by every insert call, so its SQL text and its bind method are the only
  // place that decides how fields map to insert parameters.
  private final EntityInsertionAdapter<LayerEntity> __insertionAdapterOfLayerEntity;

  // Deletes one entity by its id with the DELETE statement built below. Like the insertion adapter
  // it is built once and reused, and only the id field of the passed entity is ever read by it.
  private final EntityDeletionOrUpdateAdapter<LayerEntity> __deletionAdapterOfLayerEntity;

  // Builds both write adapters around the given database. No query is run here; the SQL strings
  // are only returned later when the adapters are first used. The database reference must be the
  // same one the table lives in, since every method of this class uses it.
  public LayerEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL text from createQuery with bind, which fills the 49
    // parameters from one entity. Bind must set every parameter from 1 to 49, because a parameter
    // left unset would keep whatever value the reused statement held before or stay NULL.
    this.__insertionAdapterOfLayerEntity = new EntityInsertionAdapter<LayerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row collides with an existing row on a unique or
        // primary key constraint, SQLite deletes the old row and inserts this one, so insert
        // doubles as an update of the whole row. The column list and the question marks both count
        // 49, and column n here must match index n in bind below; for example `isShow` is
        // thirteenth in the list and is bound at index 13.
        return "INSERT OR REPLACE INTO `LayerEntity` (`id`,`layerId`,`parentId`,`path`,`name`,`width`,`height`,`centerX`,`centerY`,`rotation`,`type`,`ascIndex`,`isShow`,`isCanDrag`,`isCanDelete`,`info`,`loop`,`full`,`volume`,`cutout`,`strength`,`greenMinColor`,`greenMaxColor`,`redMinColor`,`redMaxColor`,`blueMinColor`,`blueMaxColor`,`tag`,`createTime`,`duration`,`isSelect`,`animTime`,`animIndex`,`isLock`,`isContinue`,`delayTime`,`alpha`,`loop1`,`greenIntensity`,`greenSpill`,`greenSmooth`,`redIntensity`,`redSpill`,`redSmooth`,`blueIntensity`,`blueSpill`,`blueSmooth`,`original`,`preUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayerEntity value) {
        // The id is a boxed Long, so it may be null and is written as SQL NULL in that case
        // instead of being unboxed, which would throw a NullPointerException. The getter is called
        // twice, once for the check and once for the value, so it must return the same value on
        // both calls.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable String field follows the same rule: a null field becomes SQL NULL and any
        // other value is bound as text. Skipping the check is not an option, since binding a null
        // string directly is rejected by the statement.
        if (value.layerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.layerId);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        // The five geometry fields are floats and are widened to double for binding, because the
        // statement only offers a double binder. The value is stored exactly; for example 0.1f
        // becomes the double 0.10000000149011612, and reading it back with getFloat narrows it to
        // 0.1f again.
        stmt.bindDouble(6, value.width);
        stmt.bindDouble(7, value.height);
        stmt.bindDouble(8, value.centerX);
        stmt.bindDouble(9, value.centerY);
        stmt.bindDouble(10, value.rotation);
        // Integer fields are widened to long for binding. Unlike the String fields they have no
        // null check, so they are primitives and always produce a number in the row, with zero for
        // a field never set.
        stmt.bindLong(11, value.type);
        stmt.bindLong(12, value.ascIndex);
        // Booleans are stored as integers, 1 for true and 0 for false. For example an entity with
        // isShow true writes 1 at parameter 13. The readers below turn any nonzero value back into
        // true, so this encoding and that decoding must change together.
        final int _tmp;
        _tmp = value.isShow ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanDrag ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCanDelete ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        // info sits between the boolean group and the loop and full flags in the column list, so
        // its index 16 only works as long as that order is kept in the SQL text above.
        if (value.info == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.info);
        }
        // loop and full use the same 1 or 0 encoding as the earlier flags, at parameters 17 and
        // 18. Note that loop is a boolean while loop1 further down is bound as a number, so the
        // two are separate columns.
        final int _tmp_3;
        _tmp_3 = value.loop ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.full ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // volume, cutout, strength and the six colour range values are plain integers bound in
        // list order from 19 to 27. Any value fits, since an int always fits in the long the
        // binder takes.
        stmt.bindLong(19, value.volume);
        stmt.bindLong(20, value.cutout);
        stmt.bindLong(21, value.strength);
        stmt.bindLong(22, value.greenMinColor);
        stmt.bindLong(23, value.greenMaxColor);
        stmt.bindLong(24, value.redMinColor);
        stmt.bindLong(25, value.redMaxColor);
        stmt.bindLong(26, value.blueMinColor);
        stmt.bindLong(27, value.blueMaxColor);
        // tag is the column that findByTag filters on; storing a null tag here writes SQL NULL,
        // and such rows can never be found by that lookup because an equality test against NULL is
        // never true.
        if (value.tag == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.tag);
        }
        // createTime and duration are bound as longs without widening. createTime is also the sort
        // key for every ordered query in this class, so the value stored here decides where the
        // row appears in those result lists.
        stmt.bindLong(29, value.createTime);
        stmt.bindLong(30, value.duration);
        // isSelect, isLock and isContinue are further 1 or 0 flags at parameters 31, 34 and 35;
        // animTime and animIndex sit between them as integers at 32 and 33, so the order of these
        // five lines follows the column list exactly.
        final int _tmp_5;
        _tmp_5 = value.isSelect ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        stmt.bindLong(32, value.animTime);
        stmt.bindLong(33, value.animIndex);
        final int _tmp_6;
        _tmp_6 = value.isLock ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isContinue ? 1 : 0;
        stmt.bindLong(35, _tmp_7);
        // delayTime and alpha are floats widened to double for binding, like the geometry fields,
        // and are read back with getFloat so they round-trip to the same float.
        stmt.bindDouble(36, value.delayTime);
        stmt.bindDouble(37, value.alpha);
        // loop1 and the nine intensity, spill and smooth values for the three colour channels are
        // integers at parameters 38 to 47, followed by original at 48.
        stmt.bindLong(38, value.loop1);
        stmt.bindLong(39, value.greenIntensity);
        stmt.bindLong(40, value.greenSpill);
        stmt.bindLong(41, value.greenSmooth);
        stmt.bindLong(42, value.redIntensity);
        stmt.bindLong(43, value.redSpill);
        stmt.bindLong(44, value.redSmooth);
        stmt.bindLong(45, value.blueIntensity);
        stmt.bindLong(46, value.blueSpill);
        stmt.bindLong(47, value.blueSmooth);
        stmt.bindLong(48, value.original);
        // preUrl is the last column and uses the final index 49. Adding a column to the table
        // means extending the SQL list, the placeholder count and this sequence of binds together,
        // or the insert fails or writes values into the wrong columns.
        if (value.preUrl == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.preUrl);
        }
      }
    };
    // The deletion adapter binds only the id, so the other fields of the passed entity play no
    // part in which row is removed; two objects with the same id delete the same row.
    this.__deletionAdapterOfLayerEntity = new EntityDeletionOrUpdateAdapter<LayerEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the id column alone. At most the rows with that id are removed, and if none
        // exists the statement simply affects zero rows without raising an error.
        return "DELETE FROM `LayerEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayerEntity value) {
        // A null id is bound as SQL NULL. Because `id = NULL` is never true in SQL, deleting an
        // entity whose id is still null removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Inserts or replaces one entity. The steps run in a fixed order: check the transaction state,
  // open a transaction, write, mark success, and always end the transaction in finally.
  @Override
  public void insert(final LayerEntity entity) {
    // Throws if the calling thread is inside a coroutine-based Room transaction, because this
    // blocking call would run outside that transaction's scope. Every method in this class makes
    // the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    // An explicit transaction wraps the single write so the insert is committed as one unit, and
    // nested calls inside an outer transaction join it rather than committing on their own.
    __db.beginTransaction();
    try {
      // The adapter binds the entity with the bind method above and executes the statement. Any
      // SQL error, such as a constraint failure not covered by REPLACE, propagates from here and
      // skips the next line.
      __insertionAdapterOfLayerEntity.insert(entity);
      // Marks the transaction for commit. It is reached only when the insert did not throw;
      // without it, endTransaction below would roll the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing when success was marked and rolling back
      // otherwise, so a failed insert leaves the table unchanged and the transaction is never left
      // open.
      __db.endTransaction();
    }
  }

  // Deletes one entity by id, using the same check, open, write, mark and end sequence as insert,
  // so a failure rolls the delete back.
  @Override
  public void delete(final LayerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. It returns the number of rows removed, which this
      // method discards, so callers cannot tell from here whether any row matched.
      __deletionAdapterOfLayerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LayerEntity> getAll() {
    // Lists every column with an explicit alias in a fixed order, so cursor column i always holds
    // the ith field: id at 0 and preUrl at 48. The mapping below uses these fixed positions rather
    // than looking names up, so reordering this list requires renumbering every read. There is no
    // ORDER BY, so the row order is whatever SQLite produces and is not guaranteed.
    final String _sql = "SELECT `LayerEntity`.`id` AS `id`, `LayerEntity`.`layerId` AS `layerId`, `LayerEntity`.`parentId` AS `parentId`, `LayerEntity`.`path` AS `path`, `LayerEntity`.`name` AS `name`, `LayerEntity`.`width` AS `width`, `LayerEntity`.`height` AS `height`, `LayerEntity`.`centerX` AS `centerX`, `LayerEntity`.`centerY` AS `centerY`, `LayerEntity`.`rotation` AS `rotation`, `LayerEntity`.`type` AS `type`, `LayerEntity`.`ascIndex` AS `ascIndex`, `LayerEntity`.`isShow` AS `isShow`, `LayerEntity`.`isCanDrag` AS `isCanDrag`, `LayerEntity`.`isCanDelete` AS `isCanDelete`, `LayerEntity`.`info` AS `info`, `LayerEntity`.`loop` AS `loop`, `LayerEntity`.`full` AS `full`, `LayerEntity`.`volume` AS `volume`, `LayerEntity`.`cutout` AS `cutout`, `LayerEntity`.`strength` AS `strength`, `LayerEntity`.`greenMinColor` AS `greenMinColor`, `LayerEntity`.`greenMaxColor` AS `greenMaxColor`, `LayerEntity`.`redMinColor` AS `redMinColor`, `LayerEntity`.`redMaxColor` AS `redMaxColor`, `LayerEntity`.`blueMinColor` AS `blueMinColor`, `LayerEntity`.`blueMaxColor` AS `blueMaxColor`, `LayerEntity`.`tag` AS `tag`, `LayerEntity`.`createTime` AS `createTime`, `LayerEntity`.`duration` AS `duration`, `LayerEntity`.`isSelect` AS `isSelect`, `LayerEntity`.`animTime` AS `animTime`, `LayerEntity`.`animIndex` AS `animIndex`, `LayerEntity`.`isLock` AS `isLock`, `LayerEntity`.`isContinue` AS `isContinue`, `LayerEntity`.`delayTime` AS `delayTime`, `LayerEntity`.`alpha` AS `alpha`, `LayerEntity`.`loop1` AS `loop1`, `LayerEntity`.`greenIntensity` AS `greenIntensity`, `LayerEntity`.`greenSpill` AS `greenSpill`, `LayerEntity`.`greenSmooth` AS `greenSmooth`, `LayerEntity`.`redIntensity` AS `redIntensity`, `LayerEntity`.`redSpill` AS `redSpill`, `LayerEntity`.`redSmooth` AS `redSmooth`, `LayerEntity`.`blueIntensity` AS `blueIntensity`, `LayerEntity`.`blueSpill` AS `blueSpill`, `LayerEntity`.`blueSmooth` AS `blueSmooth`, `LayerEntity`.`original` AS `original`, `LayerEntity`.`preUrl` AS `preUrl` FROM LayerEntity";
    // Takes a query object from a shared pool, sized for zero arguments because this query binds
    // none. It must be given back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor; the false and null arguments ask for no copy of the
    // cursor and no cancellation signal. Any failure here happens before the try block, so the
    // cursor is never closed on that path and the query is not released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table gives an empty list rather
      // than null, so callers can iterate the result without a null check.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item;
        final Long _tmpId;
        // The id column is nullable, so it is checked before reading; reading with getLong on a
        // NULL would not give null, and the boxed value lets callers tell a missing id from zero.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        // The entity is built with its no-argument constructor and then filled. The id goes
        // through setId while every other field is assigned directly, so those fields must stay
        // accessible from this package.
        _item = new LayerEntity();
        _item.setId(_tmpId);
        // The four leading text columns use the same null check as id, so a NULL in the row gives
        // a null field instead of an empty or default string.
        if (_cursor.isNull(1)) {
          _item.layerId = null;
        } else {
          _item.layerId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(4);
        }
        // The geometry columns are read with getFloat at fixed positions 5 to 9. They were stored
        // as doubles widened from floats, so reading them as float recovers the original values.
        _item.width = _cursor.getFloat(5);
        _item.height = _cursor.getFloat(6);
        _item.centerX = _cursor.getFloat(7);
        _item.centerY = _cursor.getFloat(8);
        _item.rotation = _cursor.getFloat(9);
        // type and ascIndex are read as ints at positions 10 and 11; these primitive fields have
        // no null check, matching the insert, which always writes a number for them.
        _item.type = _cursor.getInt(10);
        _item.ascIndex = _cursor.getInt(11);
        final int _tmp;
        // Flags are read as ints and turned into booleans by testing against zero, so any nonzero
        // value reads as true. For example a row holding 2 in isShow still gives isShow true, and
        // 0 gives false.
        _tmp = _cursor.getInt(12);
        _item.isShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(13);
        _item.isCanDrag = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(14);
        _item.isCanDelete = _tmp_2 != 0;
        // info is at position 15, between the drag and delete flags and the loop flag, matching
        // its place in the select list.
        if (_cursor.isNull(15)) {
          _item.info = null;
        } else {
          _item.info = _cursor.getString(15);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(16);
        _item.loop = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(17);
        _item.full = _tmp_4 != 0;
        // volume through blueMaxColor occupy positions 18 to 26 and are copied straight into the
        // int fields.
        _item.volume = _cursor.getInt(18);
        _item.cutout = _cursor.getInt(19);
        _item.strength = _cursor.getInt(20);
        _item.greenMinColor = _cursor.getInt(21);
        _item.greenMaxColor = _cursor.getInt(22);
        _item.redMinColor = _cursor.getInt(23);
        _item.redMaxColor = _cursor.getInt(24);
        _item.blueMinColor = _cursor.getInt(25);
        _item.blueMaxColor = _cursor.getInt(26);
        if (_cursor.isNull(27)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(27);
        }
        // createTime and duration are read as longs to match how they were bound; reading them
        // with getInt would cut off values outside the int range.
        _item.createTime = _cursor.getLong(28);
        _item.duration = _cursor.getLong(29);
        // isSelect, isLock and isContinue are decoded the same way as the other flags, with
        // animTime and animIndex read as ints between them, at positions 30 to 34.
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(30);
        _item.isSelect = _tmp_5 != 0;
        _item.animTime = _cursor.getInt(31);
        _item.animIndex = _cursor.getInt(32);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(33);
        _item.isLock = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(34);
        _item.isContinue = _tmp_7 != 0;
        // delayTime and alpha are float columns at positions 35 and 36, followed by loop1 and the
        // nine colour intensity, spill and smooth values at 37 to 46 and original at 47.
        _item.delayTime = _cursor.getFloat(35);
        _item.alpha = _cursor.getFloat(36);
        _item.loop1 = _cursor.getInt(37);
        _item.greenIntensity = _cursor.getInt(38);
        _item.greenSpill = _cursor.getInt(39);
        _item.greenSmooth = _cursor.getInt(40);
        _item.redIntensity = _cursor.getInt(41);
        _item.redSpill = _cursor.getInt(42);
        _item.redSmooth = _cursor.getInt(43);
        _item.blueIntensity = _cursor.getInt(44);
        _item.blueSpill = _cursor.getInt(45);
        _item.blueSmooth = _cursor.getInt(46);
        _item.original = _cursor.getInt(47);
        // preUrl is the last position, 48, one below its bind index 49 because cursor columns
        // count from zero while statement parameters count from one.
        if (_cursor.isNull(48)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(48);
        }
        // Each entity is added in cursor order, so the list keeps the order in which SQLite
        // returned the rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both run in finally,
      // so they happen whether the loop finishes or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerEntity> findByType(final Integer[] types) {
    // The builder collects the fixed prefix, a run of placeholders and the fixed suffix, giving
    // one SQL string per call.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM LayerEntity WHERE type IN (");
    final int _inputSize = types.length;
    // Appends one question mark per array element, separated by commas. For example types {1, 3}
    // gives SELECT * FROM LayerEntity WHERE type IN (?,?) ORDER BY createTime ASC.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY createTime ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pooled query object has exactly
    // one slot per element; with {1, 3} that is 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Parameter indices start at 1, so the first element goes to index 1 and each later element to
    // the next index.
    int _argIndex = 1;
    // Each element is bound in array order. A null element becomes SQL NULL, and since `type IN
    // (NULL)` is never true for any row, a null element never matches, while duplicate values
    // simply match the same rows once.
    for (Integer _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The state check comes after binding but before the query runs, so an illegal call fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because this query selects with *, the position of each column depends on the table, so
      // each index is looked up by name once before the loop. A missing column throws
      // IllegalArgumentException here, before any entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // Presized to the cursor's row count; no matching type gives an empty list.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item_1;
        // A fresh entity per row, filled with the looked-up indexes; the mapping rules match those
        // in getAll, only the column positions come from the name lookups above.
        _item_1 = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _item_1.layerId = null;
        } else {
          _item_1.layerId = _cursor.getString(_cursorIndexOfLayerId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item_1.parentId = null;
        } else {
          _item_1.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item_1.path = null;
        } else {
          _item_1.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.width = _cursor.getFloat(_cursorIndexOfWidth);
        _item_1.height = _cursor.getFloat(_cursorIndexOfHeight);
        _item_1.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _item_1.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        _item_1.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _item_1.type = _cursor.getInt(_cursorIndexOfType);
        _item_1.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        // Here the flags are decoded with the same nonzero test as elsewhere, written inline or
        // through a temporary; both forms give the same result.
        _item_1.isShow = _cursor.getInt(_cursorIndexOfIsShow) != 0;
        final boolean _tmpIsCanDrag;
        _tmpIsCanDrag = _cursor.getInt(_cursorIndexOfIsCanDrag) != 0;
        _item_1.isCanDrag = _tmpIsCanDrag;
        final boolean _tmpIsCanDelete;
        _tmpIsCanDelete = _cursor.getInt(_cursorIndexOfIsCanDelete) != 0;
        _item_1.isCanDelete = _tmpIsCanDelete;
        // A NULL info stays null; every text column in this mapping checks for NULL first in the
        // same way.
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _item_1.info = null;
        } else {
          _item_1.info = _cursor.getString(_cursorIndexOfInfo);
        }
        final boolean _tmpLoop;
        _tmpLoop = _cursor.getInt(_cursorIndexOfLoop) != 0;
        _item_1.loop = _tmpLoop;
        final boolean _tmpFull;
        _tmpFull = _cursor.getInt(_cursorIndexOfFull) != 0;
        _item_1.full = _tmpFull;
        _item_1.volume = _cursor.getInt(_cursorIndexOfVolume);
        _item_1.cutout = _cursor.getInt(_cursorIndexOfCutout);
        _item_1.strength = _cursor.getInt(_cursorIndexOfStrength);
        _item_1.greenMinColor = _cursor.getInt(_cursorIndexOfGreenMinColor);
        _item_1.greenMaxColor = _cursor.getInt(_cursorIndexOfGreenMaxColor);
        _item_1.redMinColor = _cursor.getInt(_cursorIndexOfRedMinColor);
        _item_1.redMaxColor = _cursor.getInt(_cursorIndexOfRedMaxColor);
        _item_1.blueMinColor = _cursor.getInt(_cursorIndexOfBlueMinColor);
        _item_1.blueMaxColor = _cursor.getInt(_cursorIndexOfBlueMaxColor);
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item_1.tag = null;
        } else {
          _item_1.tag = _cursor.getString(_cursorIndexOfTag);
        }
        // createTime is copied exactly; it is the value this method's ORDER BY sorted on, so the
        // list is in ascending createTime order. Rows with equal createTime have no defined order
        // among themselves.
        _item_1.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.duration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
        _item_1.isSelect = _tmpIsSelect;
        _item_1.animTime = _cursor.getInt(_cursorIndexOfAnimTime);
        _item_1.animIndex = _cursor.getInt(_cursorIndexOfAnimIndex);
        final boolean _tmpIsLock;
        _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock) != 0;
        _item_1.isLock = _tmpIsLock;
        final boolean _tmpIsContinue;
        _tmpIsContinue = _cursor.getInt(_cursorIndexOfIsContinue) != 0;
        _item_1.isContinue = _tmpIsContinue;
        _item_1.delayTime = _cursor.getFloat(_cursorIndexOfDelayTime);
        _item_1.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _item_1.loop1 = _cursor.getInt(_cursorIndexOfLoop1);
        _item_1.greenIntensity = _cursor.getInt(_cursorIndexOfGreenIntensity);
        _item_1.greenSpill = _cursor.getInt(_cursorIndexOfGreenSpill);
        _item_1.greenSmooth = _cursor.getInt(_cursorIndexOfGreenSmooth);
        _item_1.redIntensity = _cursor.getInt(_cursorIndexOfRedIntensity);
        _item_1.redSpill = _cursor.getInt(_cursorIndexOfRedSpill);
        _item_1.redSmooth = _cursor.getInt(_cursorIndexOfRedSmooth);
        _item_1.blueIntensity = _cursor.getInt(_cursorIndexOfBlueIntensity);
        _item_1.blueSpill = _cursor.getInt(_cursorIndexOfBlueSpill);
        _item_1.blueSmooth = _cursor.getInt(_cursorIndexOfBlueSmooth);
        _item_1.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _item_1.preUrl = null;
        } else {
          _item_1.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        // Entities are appended in the sorted order the query returned.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerEntity> findByType(final int type) {
    // The sort is ascending on createTime, so the earliest stored row comes first; ties keep no
    // defined order.
    final String _sql = "SELECT * FROM LayerEntity WHERE type = ? ORDER BY createTime ASC";
    // One argument slot is reserved for the single type value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; a primitive cannot be null, so no null branch is
    // needed here.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are again looked up by name because the query uses *, so this method
      // keeps working if the table's column order changes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // An empty list, not null, is returned when no row has this type.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item;
        // Each row gets a new entity filled with the same rules as the other readers: nullable
        // text and id are checked for NULL first, and flags decode nonzero as true.
        _item = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        // createTime is copied as a long; the rows already arrive sorted on it in ascending order.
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
      // The list is returned before the finally block runs, so the cursor is closed and the query
      // released only after the result has been fully built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerEntity> findByTypeDesc(final int type) {
    // DESC puts the largest createTime at the head of the list; for example rows with createTime
    // 10, 30 and 20 come back as 30, 20, 10.
    final String _sql = "SELECT * FROM LayerEntity WHERE type = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is bound at the single parameter index 1.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // No match gives an empty list.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item;
        _item = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        // The descending sort on createTime applied before this point fixes the order in which
        // entities are appended.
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
        // Entities are appended in newest-first order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerEntity> findByTag(final String tag) {
    // Sorting is on createTime DESC, the same as findByTypeDesc.
    final String _sql = "SELECT * FROM LayerEntity WHERE tag = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag is bound as SQL NULL, and because `tag = NULL` is never true, passing null
    // returns an empty list rather than the rows whose tag is null.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, as in the other * queries, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // No matching tag gives an empty list.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item;
        _item = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        // The tag field is copied back from the row, so each returned entity's tag equals the
        // argument.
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
        // Entities are collected newest first.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerEntity> findByParentId(final String parentId) {
    // Descending createTime order; findByParentIdASC below runs the same filter with the opposite
    // order.
    final String _sql = "SELECT * FROM LayerEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId binds SQL NULL and matches no row, for the same reason as the null tag in
    // findByTag; rows without a parent cannot be listed through this method.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // An empty list comes back when the parent has no rows.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item;
        _item = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _item.layerId = null;
        } else {
          _item.layerId = _cursor.getString(_cursorIndexOfLayerId);
        }
        // The parentId read back equals the argument for every row in this result.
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
        // Entities are appended in descending createTime order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerEntity> findByParentIdASC(final String parentId) {
    // ASC is the only difference from findByParentId's SQL text; rows with equal createTime keep
    // no defined order.
    final String _sql = "SELECT * FROM LayerEntity WHERE parentId = ? ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with findByParentId, a null argument matches nothing.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // No match gives an empty list.
      final List<LayerEntity> _result = new ArrayList<LayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerEntity _item;
        _item = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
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
        // Entities are appended oldest first.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LayerEntity findByLayerId(final String layerId) {
    // The query has no LIMIT and no ORDER BY; if several rows share the layerId, only the first
    // one the cursor yields is mapped and which one that is is not defined.
    final String _sql = "SELECT * FROM LayerEntity WHERE layerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null layerId binds SQL NULL, which never matches, so passing null always returns null.
    if (layerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are resolved before the cursor is moved, so a missing column throws
      // even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // Declared final and assigned on exactly one of the two branches below, so every path sets
      // it before the return.
      final LayerEntity _result;
      // moveToFirst is false for an empty result, which selects the null branch; otherwise only
      // this one row is read and any later rows are ignored.
      if(_cursor.moveToFirst()) {
        // The single entity is filled with the same per-column rules as the list readers.
        _result = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _result.layerId = null;
        } else {
          _result.layerId = _cursor.getString(_cursorIndexOfLayerId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.width = _cursor.getFloat(_cursorIndexOfWidth);
        _result.height = _cursor.getFloat(_cursorIndexOfHeight);
        _result.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _result.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        _result.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShow);
        _result.isShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCanDrag);
        _result.isCanDrag = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCanDelete);
        _result.isCanDelete = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _result.info = null;
        } else {
          _result.info = _cursor.getString(_cursorIndexOfInfo);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLoop);
        _result.loop = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFull);
        _result.full = _tmp_4 != 0;
        _result.volume = _cursor.getInt(_cursorIndexOfVolume);
        _result.cutout = _cursor.getInt(_cursorIndexOfCutout);
        _result.strength = _cursor.getInt(_cursorIndexOfStrength);
        _result.greenMinColor = _cursor.getInt(_cursorIndexOfGreenMinColor);
        _result.greenMaxColor = _cursor.getInt(_cursorIndexOfGreenMaxColor);
        _result.redMinColor = _cursor.getInt(_cursorIndexOfRedMinColor);
        _result.redMaxColor = _cursor.getInt(_cursorIndexOfRedMaxColor);
        _result.blueMinColor = _cursor.getInt(_cursorIndexOfBlueMinColor);
        _result.blueMaxColor = _cursor.getInt(_cursorIndexOfBlueMaxColor);
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _result.tag = null;
        } else {
          _result.tag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelect);
        _result.isSelect = _tmp_5 != 0;
        _result.animTime = _cursor.getInt(_cursorIndexOfAnimTime);
        _result.animIndex = _cursor.getInt(_cursorIndexOfAnimIndex);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLock);
        _result.isLock = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContinue);
        _result.isContinue = _tmp_7 != 0;
        _result.delayTime = _cursor.getFloat(_cursorIndexOfDelayTime);
        _result.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _result.loop1 = _cursor.getInt(_cursorIndexOfLoop1);
        _result.greenIntensity = _cursor.getInt(_cursorIndexOfGreenIntensity);
        _result.greenSpill = _cursor.getInt(_cursorIndexOfGreenSpill);
        _result.greenSmooth = _cursor.getInt(_cursorIndexOfGreenSmooth);
        _result.redIntensity = _cursor.getInt(_cursorIndexOfRedIntensity);
        _result.redSpill = _cursor.getInt(_cursorIndexOfRedSpill);
        _result.redSmooth = _cursor.getInt(_cursorIndexOfRedSmooth);
        _result.blueIntensity = _cursor.getInt(_cursorIndexOfBlueIntensity);
        _result.blueSpill = _cursor.getInt(_cursorIndexOfBlueSpill);
        _result.blueSmooth = _cursor.getInt(_cursorIndexOfBlueSmooth);
        _result.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _result.preUrl = null;
        } else {
          _result.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
      } else {
        // No matching row: callers must handle null, because no exception is thrown for a missing
        // layer.
        _result = null;
      }
      // Returned before the finally block closes the cursor and releases the query; the entity
      // already holds copies of the values, so closing the cursor does not affect it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LayerEntity findById(final String layerId, final String parentId) {
    // Both conditions must hold. Without LIMIT or ORDER BY, if several rows match the pair, which
    // one is returned is not defined.
    final String _sql = "SELECT * FROM LayerEntity WHERE layerId = ? and parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // layerId goes to parameter 1; a null value binds SQL NULL and then no row can match.
    int _argIndex = 1;
    if (layerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerId);
    }
    // parentId goes to parameter 2, matching the second question mark in the SQL text; swapping
    // the two binds would compare each value against the other column.
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name before the cursor moves, the same as in findByLayerId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      final LayerEntity _result;
      // An empty result takes the null branch; otherwise only the first row is mapped.
      if(_cursor.moveToFirst()) {
        // The returned entity's layerId and parentId equal the two arguments, since both were
        // matched exactly.
        _result = new LayerEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _result.layerId = null;
        } else {
          _result.layerId = _cursor.getString(_cursorIndexOfLayerId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.width = _cursor.getFloat(_cursorIndexOfWidth);
        _result.height = _cursor.getFloat(_cursorIndexOfHeight);
        _result.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _result.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        _result.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShow);
        _result.isShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCanDrag);
        _result.isCanDrag = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCanDelete);
        _result.isCanDelete = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _result.info = null;
        } else {
          _result.info = _cursor.getString(_cursorIndexOfInfo);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLoop);
        _result.loop = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFull);
        _result.full = _tmp_4 != 0;
        _result.volume = _cursor.getInt(_cursorIndexOfVolume);
        _result.cutout = _cursor.getInt(_cursorIndexOfCutout);
        _result.strength = _cursor.getInt(_cursorIndexOfStrength);
        _result.greenMinColor = _cursor.getInt(_cursorIndexOfGreenMinColor);
        _result.greenMaxColor = _cursor.getInt(_cursorIndexOfGreenMaxColor);
        _result.redMinColor = _cursor.getInt(_cursorIndexOfRedMinColor);
        _result.redMaxColor = _cursor.getInt(_cursorIndexOfRedMaxColor);
        _result.blueMinColor = _cursor.getInt(_cursorIndexOfBlueMinColor);
        _result.blueMaxColor = _cursor.getInt(_cursorIndexOfBlueMaxColor);
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _result.tag = null;
        } else {
          _result.tag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelect);
        _result.isSelect = _tmp_5 != 0;
        _result.animTime = _cursor.getInt(_cursorIndexOfAnimTime);
        _result.animIndex = _cursor.getInt(_cursorIndexOfAnimIndex);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLock);
        _result.isLock = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsContinue);
        _result.isContinue = _tmp_7 != 0;
        _result.delayTime = _cursor.getFloat(_cursorIndexOfDelayTime);
        _result.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _result.loop1 = _cursor.getInt(_cursorIndexOfLoop1);
        _result.greenIntensity = _cursor.getInt(_cursorIndexOfGreenIntensity);
        _result.greenSpill = _cursor.getInt(_cursorIndexOfGreenSpill);
        _result.greenSmooth = _cursor.getInt(_cursorIndexOfGreenSmooth);
        _result.redIntensity = _cursor.getInt(_cursorIndexOfRedIntensity);
        _result.redSpill = _cursor.getInt(_cursorIndexOfRedSpill);
        _result.redSmooth = _cursor.getInt(_cursorIndexOfRedSmooth);
        _result.blueIntensity = _cursor.getInt(_cursorIndexOfBlueIntensity);
        _result.blueSpill = _cursor.getInt(_cursorIndexOfBlueSpill);
        _result.blueSmooth = _cursor.getInt(_cursorIndexOfBlueSmooth);
        _result.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _result.preUrl = null;
        } else {
          _result.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
      } else {
        // Null means no row has this layerId and parentId pair.
        _result = null;
      }
      // The entity or null is returned, and the cursor and pooled query are cleaned up in finally
      // afterward.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO depends on. The list is empty because every field maps to
  // a plain SQLite type through the binds and cursor reads above, with booleans stored as 1 or 0
  // and no custom conversion.
  public static List<Class<?>> getRequiredConverters() {
    // The shared immutable empty list is returned; callers that try to add to it get an
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
