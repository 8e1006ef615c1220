/*
 * Persists and reads AnchorTextEntity rows through a Room database. Writes go through two
 * statement adapters built once in the constructor. Reads build pooled queries and copy each
 * cursor row into a fresh entity. Inserts and deletes each run inside their own transaction, which
 * commits only if the adapter call returns without throwing. Each read closes its cursor and
 * releases its pooled statement in finally.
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

import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AnchorTextEntityDao_Impl implements AnchorTextEntityDao {
  /**
   * Shared by both adapters and every query, so all statements in this class run against this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by every insert call; binds all six columns of an entity in table
   * order.
   */
  private final EntityInsertionAdapter<AnchorTextEntity> __insertionAdapterOfAnchorTextEntity;

  /**
   * Used only by delete; its statement needs nothing but the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<AnchorTextEntity> __deletionAdapterOfAnchorTextEntity;

  public AnchorTextEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnchorTextEntity = new EntityInsertionAdapter<AnchorTextEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing key overwrites that row
        // instead of raising a constraint error. For example, inserting id 5 twice leaves one row
        // holding the second entity's values.
        return "INSERT OR REPLACE INTO `AnchorTextEntity` (`id`,`textId`,`parentId`,`text`,`createTime`,`textToggle`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorTextEntity value) {
        // Placeholder positions are 1-based and follow the column list above. Nullable object
        // fields are bound as SQL NULL when unset.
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
        if (value.text == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.text);
        }
        // createTime and textToggle are primitives, so they are bound with no null check; the int
        // textToggle widens to long.
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.textToggle);
      }
    };
    this.__deletionAdapterOfAnchorTextEntity = new EntityDeletionOrUpdateAdapter<AnchorTextEntity>(__db) {
      @Override
      public String createQuery() {
        // If the id is null, the clause becomes id = NULL, which SQL never treats as true, so
        // nothing is deleted.
        return "DELETE FROM `AnchorTextEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorTextEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final AnchorTextEntity entity) {
    // Room check that throws if this blocking call is made from a coroutine context carried over
    // from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnchorTextEntity.insert(entity);
      // Success is marked only after the adapter returns. An exception skips this line, and
      // endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on every path, whether committed or rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AnchorTextEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here, so deleting an entity
      // with no matching row is not an error.
      __deletionAdapterOfAnchorTextEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnchorTextEntity> getAll() {
    // Columns are listed explicitly, so their positions are fixed at 0 to 5, and the loop below
    // reads them by those positions. Reordering this list without updating the getters would load
    // values into the wrong fields. Rows come back with the smallest createTime first.
    final String _sql = "SELECT `AnchorTextEntity`.`id` AS `id`, `AnchorTextEntity`.`textId` AS `textId`, `AnchorTextEntity`.`parentId` AS `parentId`, `AnchorTextEntity`.`text` AS `text`, `AnchorTextEntity`.`createTime` AS `createTime`, `AnchorTextEntity`.`textToggle` AS `textToggle` FROM AnchorTextEntity ORDER BY createTime ASC";
    // Takes a pooled statement with zero arguments; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count, so an empty table yields an empty list, never null.
      final List<AnchorTextEntity> _result = new ArrayList<AnchorTextEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnchorTextEntity _item;
        _item = new AnchorTextEntity();
        final Long _tmpId;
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
        if (_cursor.isNull(3)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(3);
        }
        _item.createTime = _cursor.getLong(4);
        _item.textToggle = _cursor.getInt(5);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnchorTextEntity> findByParentId(final String id) {
    // Largest createTime comes first, the reverse of getAll; for example, times 100, 300, 200 come
    // back as 300, 200, 100.
    final String _sql = "SELECT * FROM AnchorTextEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and parentId = NULL matches no rows, so the result is an empty list
    // rather than the rows that have no parent.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, this code does not assume a column order, so each index is looked up by
      // name. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTextToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "textToggle");
      final List<AnchorTextEntity> _result = new ArrayList<AnchorTextEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnchorTextEntity _item;
        _item = new AnchorTextEntity();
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
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.textToggle = _cursor.getInt(_cursorIndexOfTextToggle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AnchorTextEntity findByTextId(final String id) {
    // There is no ORDER BY or LIMIT. If several rows share a textId, only the first one the cursor
    // yields is mapped, and which one that is is not fixed.
    final String _sql = "SELECT * FROM AnchorTextEntity WHERE textId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfTextToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "textToggle");
      final AnchorTextEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AnchorTextEntity();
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
        if (_cursor.isNull(_cursorIndexOfText)) {
          _result.text = null;
        } else {
          _result.text = _cursor.getString(_cursorIndexOfText);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.textToggle = _cursor.getInt(_cursorIndexOfTextToggle);
      } else {
        // Callers get null when no row has this textId, including whenever id itself is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to a Long, long, int or String, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
