/*
 * Stores, removes and lists links between a colorId string and a bgId string in the
 * ColorLinkBgEntity table of a Room database. The constructor builds one insert adapter and one
 * delete adapter on the shared database handle, and insert and delete each run their adapter
 * inside their own transaction. getAll and findByBgId run read queries and copy each cursor row
 * into a new entity. Both read methods close the cursor and release the pooled query in finally
 * blocks, so an exception while mapping a row does not leak them.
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

import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorLinkBgEntityDao_Impl implements ColorLinkBgEntityDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ColorLinkBgEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ColorLinkBgEntity> deletionAdapter;

  public ColorLinkBgEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means an entity whose row conflicts with an existing one overwrites that
    // row instead of failing; placeholders 1 to 4 are filled by bind in column order.
    this.insertionAdapter = new EntityInsertionAdapter<ColorLinkBgEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ColorLinkBgEntity` (`id`,`colorId`,`bgId`,`createTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorLinkBgEntity value) {
        // Nullable fields are bound as SQL NULL rather than passed to bindLong or bindString;
        // createTime is a primitive, so it is always bound as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.colorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.colorId);
        }
        if (value.bgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bgId);
        }
        stmt.bindLong(4, value.createTime);
      }
    };
    // Deletes by id alone, so the other fields of the passed entity are ignored; a null id binds
    // NULL, and because id = NULL is never true in SQL, no row is removed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ColorLinkBgEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ColorLinkBgEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorLinkBgEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ColorLinkBgEntity entity) {
    db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ColorLinkBgEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same transaction pattern as insert, so a delete that fails leaves the table unchanged.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ColorLinkBgEntity> getAll() {
    // The explicit column list fixes the order id, colorId, bgId, createTime, which is why the
    // loop reads positions 0 to 3 rather than looking columns up by name; rows come back oldest
    // createTime first.
    final String _sql = "SELECT `ColorLinkBgEntity`.`id` AS `id`, `ColorLinkBgEntity`.`colorId` AS `colorId`, `ColorLinkBgEntity`.`bgId` AS `bgId`, `ColorLinkBgEntity`.`createTime` AS `createTime` FROM ColorLinkBgEntity ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // An empty table gives an empty list, not null.
      final List<ColorLinkBgEntity> _result = new ArrayList<ColorLinkBgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorLinkBgEntity _item;
        _item = new ColorLinkBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.colorId = null;
        } else {
          _item.colorId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.bgId = null;
        } else {
          _item.bgId = _cursor.getString(2);
        }
        _item.createTime = _cursor.getLong(3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ColorLinkBgEntity findByBgId(final String id) {
    // With SELECT * the column positions are resolved by name below, and getColumnIndexOrThrow
    // throws if a column is absent. A null id binds NULL, which bgId = ? never matches, so the
    // method then returns null.
    final String _sql = "SELECT * FROM ColorLinkBgEntity WHERE bgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final ColorLinkBgEntity _result;
      // Only the first row is mapped. The query has no ORDER BY, so when several rows share a
      // bgId, the query does not fix which one is returned; no matching row gives null.
      if(_cursor.moveToFirst()) {
        _result = new ColorLinkBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfColorId)) {
          _result.colorId = null;
        } else {
          _result.colorId = _cursor.getString(_cursorIndexOfColorId);
        }
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _result.bgId = null;
        } else {
          _result.bgId = _cursor.getString(_cursorIndexOfBgId);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps through plain cursor getters and bind calls, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
