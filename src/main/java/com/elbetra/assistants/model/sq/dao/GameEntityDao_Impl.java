/*
 * Implements GameEntityDao on Room. Inserts and deletes go through statement adapters inside a
 * transaction. Each query binds its argument, copies every matching row into a new GameEntity,
 * then closes the cursor and releases the statement. Rows are deleted by id, looked up by gameId
 * or parentId, and ordered by createTime. No state is kept beyond the database and the two
 * adapters.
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

import com.elbetra.assistants.model.sq.enity.GameEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameEntityDao_Impl implements GameEntityDao {
  // All statements run on this database; the adapters are bound to it and reuse their compiled
  // statements from it.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<GameEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<GameEntity> deletionAdapter;

  public GameEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on the primary key or a unique column is
        // replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `GameEntity` (`id`,`gameId`,`parentId`,`name`,`preview`,`url`,`createTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Placeholders count from 1 in the column order of the INSERT text, so each bind index
        // must match that list; a null field is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.gameId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.gameId);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.preview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.preview);
        }
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        // createTime is a primitive long and is bound without a null check. An entity never given
        // a time is stored as 0, so it sorts first in getAll and last in findByParentId.
        stmt.bindLong(7, value.createTime);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the entity's other fields play no part. A null id
        // binds NULL, which `id = ?` never matches, so nothing is deleted.
        return "DELETE FROM `GameEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final GameEntity entity) {
    // Throws IllegalStateException if called inside a suspending (coroutine) transaction, where
    // this blocking call is not allowed.
    db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back. When a transaction is already open, this one joins it.
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final GameEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that number is dropped here, so the caller
      // cannot tell whether any row matched.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<GameEntity> getAll() {
    // Columns are selected by name in a fixed order, so the loop below reads them by position 0 to
    // 6 without looking up indices. Rows come oldest first, and rows with equal times come in no
    // fixed order.
    final String _sql = "SELECT `GameEntity`.`id` AS `id`, `GameEntity`.`gameId` AS `gameId`, `GameEntity`.`parentId` AS `parentId`, `GameEntity`.`name` AS `name`, `GameEntity`.`preview` AS `preview`, `GameEntity`.`url` AS `url`, `GameEntity`.`createTime` AS `createTime` FROM GameEntity ORDER BY createTime ASC";
    // acquire takes a pooled query object for this SQL with no arguments, and release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false asks for no in-memory copy of the cursor, and the null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is sized from the row count up front; when no row exists it is empty, not null.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        final Long _tmpId;
        // Reading the id through isNull into a Long keeps a NULL id as null, where getLong alone
        // would give 0.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.gameId = null;
        } else {
          _item.gameId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.preview = null;
        } else {
          _item.preview = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(5);
        }
        // createTime is read with getLong directly, so a NULL in that column comes back as 0.
        _item.createTime = _cursor.getLong(6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameEntity findById(final String id) {
    final String _sql = "SELECT * FROM GameEntity WHERE gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `gameId = NULL` is never true in SQL, so findById(null)
    // returns null rather than the rows that have no gameId.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * does not fix the column order, so each index is looked up by name;
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final GameEntity _result;
      // Only the first matching row is read. When several rows share a gameId, which one comes
      // back is not fixed, because the query has no ORDER BY. When no row matches, the result is
      // null.
      if(_cursor.moveToFirst()) {
        _result = new GameEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _result.gameId = null;
        } else {
          _result.gameId = _cursor.getString(_cursorIndexOfGameId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _result.preview = null;
        } else {
          _result.preview = _cursor.getString(_cursorIndexOfPreview);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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

  @Override
  public List<GameEntity> findByParentId(final String id) {
    // Newest first: rows with createTime 100, 300 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM GameEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findById, a null id matches no row, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _item.gameId = null;
        } else {
          _item.gameId = _cursor.getString(_cursorIndexOfGameId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _item.preview = null;
        } else {
          _item.preview = _cursor.getString(_cursorIndexOfPreview);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every field is stored with one of SQLite's own types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
