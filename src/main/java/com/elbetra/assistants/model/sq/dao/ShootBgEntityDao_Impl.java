/*
 * Stores and reads ShootBgEntity rows through Room. insert writes all nine columns with INSERT OR
 * REPLACE, and delete removes a row by id; each runs inside its own transaction. getAll and
 * findByParentId copy cursor rows into new ShootBgEntity objects, sorted by selectIndex from
 * highest to lowest. Both adapters are built once in the constructor and share the one
 * RoomDatabase with the query methods.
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

import com.elbetra.assistants.model.sq.enity.ShootBgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShootBgEntityDao_Impl implements ShootBgEntityDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ShootBgEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ShootBgEntity> deletionAdapter;

  public ShootBgEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // With OR REPLACE, inserting a row whose id already exists overwrites that row instead of
    // failing on the key constraint.
    this.insertionAdapter = new EntityInsertionAdapter<ShootBgEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShootBgEntity` (`id`,`bgId`,`path`,`isSelect`,`name`,`selectIndex`,`parentId`,`parentName`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShootBgEntity value) {
        // Placeholder numbers follow the column list in the query, from 1 for id to 9 for type, so
        // a new column must be added to both with matching positions.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.bgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bgId);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        // The boolean is stored as 1 or 0, and the read methods turn any non-zero value back into
        // true.
        final int _tmp_4 = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        // selectIndex and type are primitives, so they have no null branch.
        stmt.bindLong(6, value.selectIndex);
        if (value.parentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.parentId);
        }
        if (value.parentName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.parentName);
        }
        stmt.bindLong(9, value.type);
      }
    };
    // Matches only on id; the other fields of the passed entity are not used.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ShootBgEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ShootBgEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShootBgEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity that
        // was never inserted removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ShootBgEntity entity) {
    // Room fails here if the call is made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // Marking success before endTransaction commits the write; if the adapter throws, the
      // finally block ends the transaction unmarked and it rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ShootBgEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method ignores.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ShootBgEntity> getAll() {
    // The select list fixes the column order, so the loop below reads by position: 0 is id and 8
    // is type. Reordering these columns means renumbering every read.
    final String _sql = "SELECT `ShootBgEntity`.`id` AS `id`, `ShootBgEntity`.`bgId` AS `bgId`, `ShootBgEntity`.`path` AS `path`, `ShootBgEntity`.`isSelect` AS `isSelect`, `ShootBgEntity`.`name` AS `name`, `ShootBgEntity`.`selectIndex` AS `selectIndex`, `ShootBgEntity`.`parentId` AS `parentId`, `ShootBgEntity`.`parentName` AS `parentName`, `ShootBgEntity`.`type` AS `type` FROM ShootBgEntity ORDER BY selectIndex DESC";
    // The query takes no arguments. The pooled statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is sized to the row count, and an empty table gives an empty list, not null.
      final List<ShootBgEntity> _result = new ArrayList<ShootBgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShootBgEntity _item;
        _item = new ShootBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.bgId = null;
        } else {
          _item.bgId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(2);
        }
        final int _tmpIsSelect;
        // There is no null check here, so a NULL isSelect reads as 0 through getInt and becomes
        // false.
        _tmpIsSelect = _cursor.getInt(3);
        _item.isSelect = _tmpIsSelect != 0;
        if (_cursor.isNull(4)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(4);
        }
        // A NULL selectIndex reads as 0 in the same way.
        _item.selectIndex = _cursor.getLong(5);
        if (_cursor.isNull(6)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.parentName = null;
        } else {
          _item.parentName = _cursor.getString(7);
        }
        _item.type = _cursor.getInt(8);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both even when mapping throws
      // partway.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShootBgEntity> findByParentId(final String parentId) {
    // Because this uses SELECT *, column positions are looked up by name below rather than
    // assumed.
    final String _sql = "SELECT * FROM ShootBgEntity WHERE parentId = ? ORDER BY selectIndex DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId binds NULL, and `parentId = NULL` matches no row, so the result is an empty
    // list and not the rows whose parentId is null.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Throws if the result has no column with this name, which stops the mapping before any rows
      // are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectIndex");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<ShootBgEntity> _result = new ArrayList<ShootBgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShootBgEntity _item;
        _item = new ShootBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _item.bgId = null;
        } else {
          _item.bgId = _cursor.getString(_cursorIndexOfBgId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmpIsSelect != 0;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        // Read without a null check like getAll, so NULL gives 0.
        _item.selectIndex = _cursor.getLong(_cursorIndexOfSelectIndex);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfParentName)) {
          _item.parentName = null;
        } else {
          _item.parentName = _cursor.getString(_cursorIndexOfParentName);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The entity's columns map to SQLite types directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
