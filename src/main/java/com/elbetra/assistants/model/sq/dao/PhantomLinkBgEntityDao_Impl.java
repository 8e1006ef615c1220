/*
 * Stores and reads PhantomLinkBgEntity rows through Room. Each row pairs a phantomId with a bgId
 * and a createTime. Writes use an insert-or-replace adapter and a delete-by-id adapter, both built
 * in the constructor, and each write runs in a transaction of its own. getAll lists every row
 * oldest createTime first. findByBgId returns a single matching row or null, and each read closes
 * its cursor and releases its pooled statement in finally.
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

import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhantomLinkBgEntityDao_Impl implements PhantomLinkBgEntityDao {
  // Both adapters and both queries in this class use this database.
  private final RoomDatabase db;

  // INSERT OR REPLACE: an entity whose id already exists overwrites the stored row instead of
  // failing.
  private final EntityInsertionAdapter<PhantomLinkBgEntity> insertionAdapter;

  // Removes the row whose id equals the entity's id. The other fields are not consulted.
  private final EntityDeletionOrUpdateAdapter<PhantomLinkBgEntity> deletionAdapter;

  public PhantomLinkBgEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PhantomLinkBgEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PhantomLinkBgEntity` (`id`,`phantomId`,`bgId`,`createTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhantomLinkBgEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.phantomId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phantomId);
        }
        if (value.bgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bgId);
        }
        stmt.bindLong(4, value.createTime);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PhantomLinkBgEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PhantomLinkBgEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhantomLinkBgEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PhantomLinkBgEntity entity) {
    // Throws if the caller is already inside a suspending transaction, before this blocking
    // transaction starts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // If insert throws, this is skipped and endTransaction rolls the transaction back, so
      // partial writes are never committed.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final PhantomLinkBgEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an absent row is silent.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PhantomLinkBgEntity> getAll() {
    // Aliased columns give fixed positions, id 0, phantomId 1, bgId 2 and createTime 3, which the
    // loop reads directly. ORDER BY createTime ASC puts the earliest entry first.
    final String _sql = "SELECT `PhantomLinkBgEntity`.`id` AS `id`, `PhantomLinkBgEntity`.`phantomId` AS `phantomId`, `PhantomLinkBgEntity`.`bgId` AS `bgId`, `PhantomLinkBgEntity`.`createTime` AS `createTime` FROM PhantomLinkBgEntity ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // An empty table yields an empty list, never null.
      final List<PhantomLinkBgEntity> _result = new ArrayList<PhantomLinkBgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhantomLinkBgEntity _item;
        _item = new PhantomLinkBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.phantomId = null;
        } else {
          _item.phantomId = _cursor.getString(1);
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
  public PhantomLinkBgEntity findByBgId(final String id) {
    // No LIMIT or ORDER BY is used. If several rows share a bgId, only the first the cursor yields
    // is returned, and the query does not fix which one that is.
    final String _sql = "SELECT * FROM PhantomLinkBgEntity WHERE bgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and bgId = NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up by name because SELECT * fixes no order. This throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhantomId = CursorUtil.getColumnIndexOrThrow(_cursor, "phantomId");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final PhantomLinkBgEntity _result;
      // moveToFirst is false when no row matched, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new PhantomLinkBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPhantomId)) {
          _result.phantomId = null;
        } else {
          _result.phantomId = _cursor.getString(_cursorIndexOfPhantomId);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that none of this entity's fields need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
