/*
 * Stores and loads SportLinkBgEntity rows, each holding a sportId, a bgId and a creation time,
 * using the same pattern as the sport table. Insert and delete run in their own transactions
 * through adapters built once in the constructor, and reads map cursor rows back to objects.
 * getAll returns every row newest first, while findByBgId returns the first row for a bgId or
 * null.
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

import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportLinkBgEntityDao_Impl implements SportLinkBgEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportLinkBgEntity> __insertionAdapterOfSportLinkBgEntity;

  private final EntityDeletionOrUpdateAdapter<SportLinkBgEntity> __deletionAdapterOfSportLinkBgEntity;

  public SportLinkBgEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportLinkBgEntity = new EntityInsertionAdapter<SportLinkBgEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing; bind() fills the four
        // placeholders in the order the columns are listed.
        return "INSERT OR REPLACE INTO `SportLinkBgEntity` (`id`,`sportId`,`bgId`,`createTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportLinkBgEntity value) {
        // Null ids and strings bind as SQL NULL; createTime is a primitive long and is always
        // bound as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.sportId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sportId);
        }
        if (value.bgId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bgId);
        }
        stmt.bindLong(4, value.createTime);
      }
    };
    this.__deletionAdapterOfSportLinkBgEntity = new EntityDeletionOrUpdateAdapter<SportLinkBgEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is used; an entity whose id is null matches nothing, since id = NULL is never
        // true.
        return "DELETE FROM `SportLinkBgEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportLinkBgEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final SportLinkBgEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportLinkBgEntity.insert(entity);
      // Commits only if the insert returned normally; otherwise endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SportLinkBgEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so deleting a row that does not exist
      // succeeds without notice.
      __deletionAdapterOfSportLinkBgEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SportLinkBgEntity> getAll() {
    // Explicit aliased columns in a fixed order let the loop read by position 0 to 3.
    final String _sql = "SELECT `SportLinkBgEntity`.`id` AS `id`, `SportLinkBgEntity`.`sportId` AS `sportId`, `SportLinkBgEntity`.`bgId` AS `bgId`, `SportLinkBgEntity`.`createTime` AS `createTime` FROM SportLinkBgEntity ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, not null.
      final List<SportLinkBgEntity> _result = new ArrayList<SportLinkBgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLinkBgEntity _item;
        _item = new SportLinkBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.sportId = null;
        } else {
          _item.sportId = _cursor.getString(1);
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
  public SportLinkBgEntity findByBgId(final String id) {
    // SELECT * means columns are found by name below, and getColumnIndexOrThrow fails if one is
    // missing.
    final String _sql = "SELECT * FROM SportLinkBgEntity WHERE bgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bgId binds NULL, which bgId = ? never matches, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final SportLinkBgEntity _result;
      // Only the first row is read; when several rows share a bgId, SQLite picks which comes first
      // because no ORDER BY is given.
      if(_cursor.moveToFirst()) {
        _result = new SportLinkBgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSportId)) {
          _result.sportId = null;
        } else {
          _result.sportId = _cursor.getString(_cursorIndexOfSportId);
        }
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _result.bgId = null;
        } else {
          _result.bgId = _cursor.getString(_cursorIndexOfBgId);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
      } else {
        // A bgId with no row returns null, which callers must check.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed: every column maps to a Long, a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
