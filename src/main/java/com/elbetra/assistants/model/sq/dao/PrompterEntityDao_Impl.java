/*
 * Stores and reads PrompterEntity rows, each a title, a content string and a createTime, through
 * Room. An insert-or-replace adapter and a delete-by-id adapter are created once in the
 * constructor, and insert and delete each wrap one adapter call in a transaction of their own.
 * getAll lists all rows newest createTime first. findById returns the row with a given id, or null
 * when there is none.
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

import com.elbetra.assistants.model.sq.enity.PrompterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrompterEntityDao_Impl implements PrompterEntityDao {
  // Both adapters and both queries in this class use this database.
  private final RoomDatabase db;

  // INSERT OR REPLACE means saving an entity with an existing id overwrites that row.
  private final EntityInsertionAdapter<PrompterEntity> insertionAdapter;

  // Deletes by id alone. title, content and createTime on the passed entity are not used.
  private final EntityDeletionOrUpdateAdapter<PrompterEntity> deletionAdapter;

  public PrompterEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PrompterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrompterEntity` (`id`,`title`,`content`,`createTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrompterEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.createTime);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PrompterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PrompterEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrompterEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PrompterEntity entity) {
    // Throws if the caller is inside a suspending transaction, before this blocking transaction
    // opens.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // If insert throws, this is skipped and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final PrompterEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The deleted-row count is discarded, so a delete that matches nothing is silent.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PrompterEntity> getAll() {
    // ORDER BY createTime DESC puts the most recent entry first. The aliases fix the positions id
    // 0, title 1, content 2 and createTime 3, which the loop reads directly.
    final String _sql = "SELECT `PrompterEntity`.`id` AS `id`, `PrompterEntity`.`title` AS `title`, `PrompterEntity`.`content` AS `content`, `PrompterEntity`.`createTime` AS `createTime` FROM PrompterEntity ORDER By createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // No rows gives an empty list, never null.
      final List<PrompterEntity> _result = new ArrayList<PrompterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrompterEntity _item;
        _item = new PrompterEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(2);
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
  public PrompterEntity findById(final long prompterId) {
    // The id is bound from a primitive long, so there is no null case to handle here, unlike the
    // string lookups.
    final String _sql = "SELECT * FROM PrompterEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, prompterId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are resolved by name because SELECT * fixes no column order. This throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final PrompterEntity _result;
      // moveToFirst is false when no row has this id, and the method then returns null.
      if(_cursor.moveToFirst()) {
        _result = new PrompterEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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
