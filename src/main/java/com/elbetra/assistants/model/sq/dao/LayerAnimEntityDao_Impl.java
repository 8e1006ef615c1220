/*
 * Stores and reads LayerAnimEntity rows in SQLite through Room. The constructor builds one
 * insert-or-replace adapter and one delete-by-id adapter over the shared RoomDatabase, and insert
 * and delete each wrap a single adapter call in a transaction of their own. Reads take a pooled
 * RoomSQLiteQuery, copy each cursor row field by field into a new entity, then close the cursor
 * and release the statement in a finally block. getAll returns every row with no ORDER BY, while
 * findByParentId returns the rows for one parentId sorted by ascIndex.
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

import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LayerAnimEntityDao_Impl implements LayerAnimEntityDao {
  // Both adapters and every query in this class use this database, so all transactions and cursors
  // here come from it.
  private final RoomDatabase db;

  // Writes a whole entity. Because the statement is INSERT OR REPLACE, a row that clashes on a
  // unique key, such as an existing id, is replaced and the insert does not fail.
  private final EntityInsertionAdapter<LayerAnimEntity> insertionAdapter;

  // Deletes by primary key only, so every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<LayerAnimEntity> deletionAdapter;

  public LayerAnimEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<LayerAnimEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LayerAnimEntity` (`id`,`animId`,`parentId`,`ascIndex`,`duration`,`width`,`height`,`centerX`,`centerY`,`rotation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayerAnimEntity value) {
        // A null id is written as NULL instead of a number, so the key value comes from SQLite
        // rather than from the entity.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.animId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.animId);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        stmt.bindLong(4, value.ascIndex);
        stmt.bindDouble(5, value.duration);
        stmt.bindDouble(6, value.width);
        stmt.bindDouble(7, value.height);
        stmt.bindDouble(8, value.centerX);
        stmt.bindDouble(9, value.centerY);
        stmt.bindDouble(10, value.rotation);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LayerAnimEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LayerAnimEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayerAnimEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final LayerAnimEntity entity) {
    // Throws if the caller is already inside a suspending transaction, before this blocking
    // transaction is opened.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // Marking success before endTransaction makes it commit. If insert throws, this line is
      // skipped and endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final LayerAnimEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. The row count it returns is dropped, so deleting
      // a row that does not exist raises no error.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<LayerAnimEntity> getAll() {
    // The columns are listed and aliased in a fixed order, id at 0 through rotation at 9, which is
    // why the loop below reads them by position instead of by name.
    final String _sql = "SELECT `LayerAnimEntity`.`id` AS `id`, `LayerAnimEntity`.`animId` AS `animId`, `LayerAnimEntity`.`parentId` AS `parentId`, `LayerAnimEntity`.`ascIndex` AS `ascIndex`, `LayerAnimEntity`.`duration` AS `duration`, `LayerAnimEntity`.`width` AS `width`, `LayerAnimEntity`.`height` AS `height`, `LayerAnimEntity`.`centerX` AS `centerX`, `LayerAnimEntity`.`centerY` AS `centerY`, `LayerAnimEntity`.`rotation` AS `rotation` FROM LayerAnimEntity";
    // Takes a pooled statement with zero bind arguments. It has to go back to the pool through
    // release once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getCount makes the cursor count its rows before the loop starts. An empty table gives an
      // empty list, never null.
      final List<LayerAnimEntity> _result = new ArrayList<LayerAnimEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LayerAnimEntity _item;
        _item = new LayerAnimEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.animId = null;
        } else {
          _item.animId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        // ascIndex and the float columns are primitive fields and are read with no NULL check.
        _item.ascIndex = _cursor.getInt(3);
        _item.duration = _cursor.getFloat(4);
        _item.width = _cursor.getFloat(5);
        _item.height = _cursor.getFloat(6);
        _item.centerX = _cursor.getFloat(7);
        _item.centerY = _cursor.getFloat(8);
        _item.rotation = _cursor.getFloat(9);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, whether the method returns normally
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LayerAnimEntity> findByParentId(final String parentId) {
    // Binding a null parentId turns the condition into parentId = NULL, which matches nothing. A
    // null argument therefore returns an empty list, not the rows whose parentId is NULL.
    final String _sql = "SELECT * FROM LayerAnimEntity WHERE parentId = ? ORDER BY ascIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * fixes no column order, so each index is looked up by name once before the loop. A
      // missing column throws here instead of leading to wrong values being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnimId = CursorUtil.getColumnIndexOrThrow(_cursor, "animId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "centerY");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final List<LayerAnimEntity> _result = new ArrayList<LayerAnimEntity>(_cursor.getCount());
      // Rows arrive in ascending ascIndex order. For equal ascIndex values the query sets no
      // order.
      while(_cursor.moveToNext()) {
        final LayerAnimEntity _item;
        _item = new LayerAnimEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAnimId)) {
          _item.animId = null;
        } else {
          _item.animId = _cursor.getString(_cursorIndexOfAnimId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
        _item.width = _cursor.getFloat(_cursorIndexOfWidth);
        _item.height = _cursor.getFloat(_cursorIndexOfHeight);
        _item.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _item.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        _item.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that none of this entity's fields need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
