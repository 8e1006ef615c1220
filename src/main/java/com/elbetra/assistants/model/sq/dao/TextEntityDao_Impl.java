/*
 * Stores and reads TextEntity records in the SQLite table `TextEntity` through Room, keeping one
 * database handle and two reusable write adapters built once in the constructor. insert writes a
 * whole entity with INSERT OR REPLACE, and delete removes a row by matching its id; each runs
 * alone in its own transaction that is committed only if the statement did not throw. The three
 * reads (getAll, findByTextId, getTextsByParentId) each acquire a pooled query and copy every
 * column of each cursor row into a fresh TextEntity. They close the cursor and release the query
 * in a finally block. getAll and getTextsByParentId list rows newest first by createTime, and
 * findByTextId returns at most one row.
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

import com.elbetra.assistants.model.sq.enity.TextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TextEntityDao. Every method blocks the calling thread until SQLite finishes, and
 * every field of TextEntity is copied one by one in each direction, so a new column must be added
 * to the insert list, the insert bind, and all three readers.
 */
public final class TextEntityDao_Impl implements TextEntityDao {
  /**
   * Shared by every method, both for opening transactions around writes and for running the read
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert-or-replace statement; its bind fills all 26 placeholders from one entity, in
   * the column order of the query text.
   */
  private final EntityInsertionAdapter<TextEntity> __insertionAdapterOfTextEntity;

  /**
   * Holds the delete statement, whose single placeholder is filled only from the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TextEntity> __deletionAdapterOfTextEntity;

  /**
   * The adapters are built once here around the same database and reused for every insert and
   * delete this DAO performs.
   */
  public TextEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextEntity = new EntityInsertionAdapter<TextEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives the nth column named here, so the bind method below must keep
        // exactly this order; under OR REPLACE, SQLite deletes any existing row with a conflicting
        // primary-key or unique value and then inserts this one.
        return "INSERT OR REPLACE INTO `TextEntity` (`id`,`textId`,`parentId`,`isToggle`,`text`,`textTypePath`,`fontTypeId`,`textTypeName`,`anim`,`animSpeed`,`textColor`,`textColorAlpha`,`textSize`,`textStrokeType`,`textStrokeColor`,`textStrokeColorWidth`,`bgColor`,`bgColorAlpha`,`textAlign`,`startX`,`startY`,`createTime`,`textSpace`,`lineSpace`,`bgImagePath`,`bgImageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextEntity value) {
        // A null id is written as SQL NULL; otherwise the boxed Long is unboxed and bound as an
        // integer.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.textId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.textId);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn it back with a not-zero test.
        _tmp = value.isToggle ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        if (value.textTypePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.textTypePath);
        }
        if (value.fontTypeId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fontTypeId);
        }
        if (value.textTypeName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.textTypeName);
        }
        // Primitive int fields can never be null, so they are bound straight away with no null
        // branch.
        stmt.bindLong(9, value.anim);
        stmt.bindLong(10, value.animSpeed);
        if (value.textColor == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.textColor);
        }
        stmt.bindLong(12, value.textColorAlpha);
        stmt.bindLong(13, value.textSize);
        stmt.bindLong(14, value.textStrokeType);
        if (value.textStrokeColor == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.textStrokeColor);
        }
        stmt.bindLong(16, value.textStrokeColorWidth);
        if (value.bgColor == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.bgColor);
        }
        stmt.bindLong(18, value.bgColorAlpha);
        stmt.bindLong(19, value.textAlign);
        // The float coordinates widen to double for binding; the readers narrow them back with
        // getFloat.
        stmt.bindDouble(20, value.startX);
        stmt.bindDouble(21, value.startY);
        // createTime is the sort key used by getAll and getTextsByParentId, so a larger value
        // makes the row appear earlier in those lists.
        stmt.bindLong(22, value.createTime);
        stmt.bindLong(23, value.textSpace);
        stmt.bindLong(24, value.lineSpace);
        if (value.bgImagePath == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.bgImagePath);
        }
        if (value.bgImageId == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.bgImageId);
        }
      }
    };
    // The delete matches on id alone, so an entity whose other fields have changed since it was
    // loaded still removes the stored row.
    this.__deletionAdapterOfTextEntity = new EntityDeletionOrUpdateAdapter<TextEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TextEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextEntity value) {
        // With a null id the WHERE clause becomes `id = NULL`, which SQL never treats as true, so
        // deleting an entity without an id removes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final TextEntity entity) {
    // Room's check on the calling context, done before any database work begins.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction; if the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTextEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing only when it was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TextEntity entity) {
    // Same guard and transaction pattern as insert: the delete is committed only if handle returns
    // without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is discarded here, so a delete that
      // matched nothing looks the same to callers as one that succeeded.
      __deletionAdapterOfTextEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TextEntity> getAll() {
    // Each column is named and aliased explicitly, so its position is fixed from 0 to 25 and the
    // loop below reads by constant index without any name lookups.
    final String _sql = "SELECT `TextEntity`.`id` AS `id`, `TextEntity`.`textId` AS `textId`, `TextEntity`.`parentId` AS `parentId`, `TextEntity`.`isToggle` AS `isToggle`, `TextEntity`.`text` AS `text`, `TextEntity`.`textTypePath` AS `textTypePath`, `TextEntity`.`fontTypeId` AS `fontTypeId`, `TextEntity`.`textTypeName` AS `textTypeName`, `TextEntity`.`anim` AS `anim`, `TextEntity`.`animSpeed` AS `animSpeed`, `TextEntity`.`textColor` AS `textColor`, `TextEntity`.`textColorAlpha` AS `textColorAlpha`, `TextEntity`.`textSize` AS `textSize`, `TextEntity`.`textStrokeType` AS `textStrokeType`, `TextEntity`.`textStrokeColor` AS `textStrokeColor`, `TextEntity`.`textStrokeColorWidth` AS `textStrokeColorWidth`, `TextEntity`.`bgColor` AS `bgColor`, `TextEntity`.`bgColorAlpha` AS `bgColorAlpha`, `TextEntity`.`textAlign` AS `textAlign`, `TextEntity`.`startX` AS `startX`, `TextEntity`.`startY` AS `startY`, `TextEntity`.`createTime` AS `createTime`, `TextEntity`.`textSpace` AS `textSpace`, `TextEntity`.`lineSpace` AS `lineSpace`, `TextEntity`.`bgImagePath` AS `bgImagePath`, `TextEntity`.`bgImageId` AS `bgImageId` FROM TextEntity ORDER BY createTime DESC";
    // Takes a pooled query object with zero arguments; it must be released once the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned rather than a copied one, and there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<TextEntity> _result = new ArrayList<TextEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextEntity _item;
        _item = new TextEntity();
        final Long _tmpId;
        // The id column may be NULL, so it is read into a boxed Long rather than a primitive.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.textId = null;
        } else {
          _item.textId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // Any non-zero stored value reads as true, for example both 1 and 2, while only 0 reads as
        // false.
        _item.isToggle = _tmp != 0;
        if (_cursor.isNull(4)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.textTypePath = null;
        } else {
          _item.textTypePath = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.fontTypeId = null;
        } else {
          _item.fontTypeId = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.textTypeName = null;
        } else {
          _item.textTypeName = _cursor.getString(7);
        }
        // Integer columns are read without a null check because their fields are primitives.
        _item.anim = _cursor.getInt(8);
        _item.animSpeed = _cursor.getInt(9);
        if (_cursor.isNull(10)) {
          _item.textColor = null;
        } else {
          _item.textColor = _cursor.getString(10);
        }
        _item.textColorAlpha = _cursor.getInt(11);
        _item.textSize = _cursor.getInt(12);
        _item.textStrokeType = _cursor.getInt(13);
        if (_cursor.isNull(14)) {
          _item.textStrokeColor = null;
        } else {
          _item.textStrokeColor = _cursor.getString(14);
        }
        _item.textStrokeColorWidth = _cursor.getInt(15);
        if (_cursor.isNull(16)) {
          _item.bgColor = null;
        } else {
          _item.bgColor = _cursor.getString(16);
        }
        _item.bgColorAlpha = _cursor.getInt(17);
        _item.textAlign = _cursor.getInt(18);
        // Read as float to match the field type, mirroring the double binding used on insert.
        _item.startX = _cursor.getFloat(19);
        _item.startY = _cursor.getFloat(20);
        // Read as a long, because createTime is wider than an int.
        _item.createTime = _cursor.getLong(21);
        _item.textSpace = _cursor.getInt(22);
        _item.lineSpace = _cursor.getInt(23);
        if (_cursor.isNull(24)) {
          _item.bgImagePath = null;
        } else {
          _item.bgImagePath = _cursor.getString(24);
        }
        if (_cursor.isNull(25)) {
          _item.bgImageId = null;
        } else {
          _item.bgImageId = _cursor.getString(25);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool, whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TextEntity findByTextId(final String id) {
    // Uses SELECT *, so column positions are not fixed and are looked up by name below.
    final String _sql = "SELECT * FROM TextEntity WHERE textId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `textId = NULL` matches no row in SQL, so a null id always
    // leads to a null result rather than a row whose textId is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once, before any row is read, so the per-row reads below are
      // plain index lookups; as the name says, a missing column throws here rather than producing
      // a bad index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "isToggle");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextTypePath = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypePath");
      final int _cursorIndexOfFontTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontTypeId");
      final int _cursorIndexOfTextTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeName");
      final int _cursorIndexOfAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "anim");
      final int _cursorIndexOfAnimSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "animSpeed");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextColorAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "textColorAlpha");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextStrokeType = CursorUtil.getColumnIndexOrThrow(_cursor, "textStrokeType");
      final int _cursorIndexOfTextStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textStrokeColor");
      final int _cursorIndexOfTextStrokeColorWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "textStrokeColorWidth");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgColorAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColorAlpha");
      final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlign");
      final int _cursorIndexOfStartX = CursorUtil.getColumnIndexOrThrow(_cursor, "startX");
      final int _cursorIndexOfStartY = CursorUtil.getColumnIndexOrThrow(_cursor, "startY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTextSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "textSpace");
      final int _cursorIndexOfLineSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "lineSpace");
      final int _cursorIndexOfBgImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImagePath");
      final int _cursorIndexOfBgImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImageId");
      final TextEntity _result;
      // Only the first row is mapped. If several rows share the same textId, this query has no
      // ORDER BY, so which row is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new TextEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfTextId)) {
          _result.textId = null;
        } else {
          _result.textId = _cursor.getString(_cursorIndexOfTextId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsToggle);
        _result.isToggle = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _result.text = null;
        } else {
          _result.text = _cursor.getString(_cursorIndexOfText);
        }
        if (_cursor.isNull(_cursorIndexOfTextTypePath)) {
          _result.textTypePath = null;
        } else {
          _result.textTypePath = _cursor.getString(_cursorIndexOfTextTypePath);
        }
        if (_cursor.isNull(_cursorIndexOfFontTypeId)) {
          _result.fontTypeId = null;
        } else {
          _result.fontTypeId = _cursor.getString(_cursorIndexOfFontTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTextTypeName)) {
          _result.textTypeName = null;
        } else {
          _result.textTypeName = _cursor.getString(_cursorIndexOfTextTypeName);
        }
        _result.anim = _cursor.getInt(_cursorIndexOfAnim);
        _result.animSpeed = _cursor.getInt(_cursorIndexOfAnimSpeed);
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _result.textColor = null;
        } else {
          _result.textColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _result.textColorAlpha = _cursor.getInt(_cursorIndexOfTextColorAlpha);
        _result.textSize = _cursor.getInt(_cursorIndexOfTextSize);
        _result.textStrokeType = _cursor.getInt(_cursorIndexOfTextStrokeType);
        if (_cursor.isNull(_cursorIndexOfTextStrokeColor)) {
          _result.textStrokeColor = null;
        } else {
          _result.textStrokeColor = _cursor.getString(_cursorIndexOfTextStrokeColor);
        }
        _result.textStrokeColorWidth = _cursor.getInt(_cursorIndexOfTextStrokeColorWidth);
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _result.bgColor = null;
        } else {
          _result.bgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.bgColorAlpha = _cursor.getInt(_cursorIndexOfBgColorAlpha);
        _result.textAlign = _cursor.getInt(_cursorIndexOfTextAlign);
        _result.startX = _cursor.getFloat(_cursorIndexOfStartX);
        _result.startY = _cursor.getFloat(_cursorIndexOfStartY);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.textSpace = _cursor.getInt(_cursorIndexOfTextSpace);
        _result.lineSpace = _cursor.getInt(_cursorIndexOfLineSpace);
        if (_cursor.isNull(_cursorIndexOfBgImagePath)) {
          _result.bgImagePath = null;
        } else {
          _result.bgImagePath = _cursor.getString(_cursorIndexOfBgImagePath);
        }
        if (_cursor.isNull(_cursorIndexOfBgImageId)) {
          _result.bgImageId = null;
        } else {
          _result.bgImageId = _cursor.getString(_cursorIndexOfBgImageId);
        }
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextEntity> getTextsByParentId(final String id) {
    // Returns the children of one parent, newest first by createTime.
    final String _sql = "SELECT * FROM TextEntity  WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findByTextId, a null parentId binds NULL and matches nothing, so the result is an
    // empty list, not the rows whose parentId is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name because SELECT * does not promise any column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "isToggle");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextTypePath = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypePath");
      final int _cursorIndexOfFontTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontTypeId");
      final int _cursorIndexOfTextTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeName");
      final int _cursorIndexOfAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "anim");
      final int _cursorIndexOfAnimSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "animSpeed");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextColorAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "textColorAlpha");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextStrokeType = CursorUtil.getColumnIndexOrThrow(_cursor, "textStrokeType");
      final int _cursorIndexOfTextStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textStrokeColor");
      final int _cursorIndexOfTextStrokeColorWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "textStrokeColorWidth");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfBgColorAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColorAlpha");
      final int _cursorIndexOfTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlign");
      final int _cursorIndexOfStartX = CursorUtil.getColumnIndexOrThrow(_cursor, "startX");
      final int _cursorIndexOfStartY = CursorUtil.getColumnIndexOrThrow(_cursor, "startY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTextSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "textSpace");
      final int _cursorIndexOfLineSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "lineSpace");
      final int _cursorIndexOfBgImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImagePath");
      final int _cursorIndexOfBgImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImageId");
      // Sized to the number of matching rows; no match gives an empty list.
      final List<TextEntity> _result = new ArrayList<TextEntity>(_cursor.getCount());
      // Each row becomes a new TextEntity, with fields filled exactly as in getAll but through the
      // resolved indices.
      while(_cursor.moveToNext()) {
        final TextEntity _item;
        _item = new TextEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfTextId)) {
          _item.textId = null;
        } else {
          _item.textId = _cursor.getString(_cursorIndexOfTextId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsToggle);
        // The same not-zero rule as the other readers turns the stored integer back into the flag.
        _item.isToggle = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        if (_cursor.isNull(_cursorIndexOfTextTypePath)) {
          _item.textTypePath = null;
        } else {
          _item.textTypePath = _cursor.getString(_cursorIndexOfTextTypePath);
        }
        if (_cursor.isNull(_cursorIndexOfFontTypeId)) {
          _item.fontTypeId = null;
        } else {
          _item.fontTypeId = _cursor.getString(_cursorIndexOfFontTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfTextTypeName)) {
          _item.textTypeName = null;
        } else {
          _item.textTypeName = _cursor.getString(_cursorIndexOfTextTypeName);
        }
        _item.anim = _cursor.getInt(_cursorIndexOfAnim);
        _item.animSpeed = _cursor.getInt(_cursorIndexOfAnimSpeed);
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _item.textColor = null;
        } else {
          _item.textColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        _item.textColorAlpha = _cursor.getInt(_cursorIndexOfTextColorAlpha);
        _item.textSize = _cursor.getInt(_cursorIndexOfTextSize);
        _item.textStrokeType = _cursor.getInt(_cursorIndexOfTextStrokeType);
        if (_cursor.isNull(_cursorIndexOfTextStrokeColor)) {
          _item.textStrokeColor = null;
        } else {
          _item.textStrokeColor = _cursor.getString(_cursorIndexOfTextStrokeColor);
        }
        _item.textStrokeColorWidth = _cursor.getInt(_cursorIndexOfTextStrokeColorWidth);
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _item.bgColor = null;
        } else {
          _item.bgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _item.bgColorAlpha = _cursor.getInt(_cursorIndexOfBgColorAlpha);
        _item.textAlign = _cursor.getInt(_cursorIndexOfTextAlign);
        _item.startX = _cursor.getFloat(_cursorIndexOfStartX);
        _item.startY = _cursor.getFloat(_cursorIndexOfStartY);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.textSpace = _cursor.getInt(_cursorIndexOfTextSpace);
        _item.lineSpace = _cursor.getInt(_cursorIndexOfLineSpace);
        if (_cursor.isNull(_cursorIndexOfBgImagePath)) {
          _item.bgImagePath = null;
        } else {
          _item.bgImagePath = _cursor.getString(_cursorIndexOfBgImagePath);
        }
        if (_cursor.isNull(_cursorIndexOfBgImageId)) {
          _item.bgImageId = null;
        } else {
          _item.bgImageId = _cursor.getString(_cursorIndexOfBgImageId);
        }
        // Rows are added in cursor order, so the newest-first ordering from the query is kept in
        // the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, matching the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every TextEntity field maps directly to an SQLite integer, real, or text value,
   * so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
