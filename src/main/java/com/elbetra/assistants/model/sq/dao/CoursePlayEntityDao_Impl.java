/*
 * Keeps playback records in the CoursePlayEntity table of a Room database, each holding a
 * courseId, a parentId, a playDuration, a createTime and a speed. Writes go through an INSERT OR
 * REPLACE adapter and a delete-by-id adapter, both built once in the constructor and each wrapped
 * in its own transaction. Reads come in three shapes: getAll returns every row oldest first,
 * findByParentId returns the rows under one parentId newest first, and findByCourseId returns a
 * single row or null. Each read maps cursor rows field by field into fresh entities and frees its
 * cursor and pooled query in finally.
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

import com.elbetra.assistants.model.sq.enity.CoursePlayEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoursePlayEntityDao_Impl implements CoursePlayEntityDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CoursePlayEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CoursePlayEntity> deletionAdapter;

  public CoursePlayEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means saving a record that conflicts with an existing row, such as an
    // entity carrying an id already in the table, replaces that row's values instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<CoursePlayEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoursePlayEntity` (`id`,`courseId`,`parentId`,`playDuration`,`createTime`,`speed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoursePlayEntity value) {
        // id, courseId and parentId may be null and are bound as SQL NULL; playDuration and
        // createTime are bound as 64-bit integers and speed as a double.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.courseId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.courseId);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        stmt.bindLong(4, value.playDuration);
        stmt.bindLong(5, value.createTime);
        // speed is written with bindDouble but read back with getFloat in the queries, so the
        // value round-trips at float precision.
        stmt.bindDouble(6, value.speed);
      }
    };
    // Matches rows by id alone, so the entity's other fields play no part; a null id matches
    // nothing because id = NULL is never true in SQL.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CoursePlayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoursePlayEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoursePlayEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final CoursePlayEntity entity) {
    db.assertNotSuspendingTransaction();
    // endTransaction must run even when the insert throws, and without setTransactionSuccessful it
    // rolls the insert back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CoursePlayEntity entity) {
    db.assertNotSuspendingTransaction();
    // Same transaction pattern as insert, so a failed delete leaves the table untouched.
    db.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CoursePlayEntity> getAll() {
    // The explicit column list fixes the order id, courseId, parentId, playDuration, createTime,
    // speed, and the loop relies on that order when it reads positions 0 to 5; ORDER BY createTime
    // ASC puts the oldest record first.
    final String _sql = "SELECT `CoursePlayEntity`.`id` AS `id`, `CoursePlayEntity`.`courseId` AS `courseId`, `CoursePlayEntity`.`parentId` AS `parentId`, `CoursePlayEntity`.`playDuration` AS `playDuration`, `CoursePlayEntity`.`createTime` AS `createTime`, `CoursePlayEntity`.`speed` AS `speed` FROM CoursePlayEntity ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Sizing the list to the row count avoids regrowth; an empty table gives an empty list.
      final List<CoursePlayEntity> _result = new ArrayList<CoursePlayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoursePlayEntity _item;
        _item = new CoursePlayEntity();
        final Long _tmpId;
        // The id is staged in a Long so a NULL column reaches setId as null rather than as 0.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.courseId = null;
        } else {
          _item.courseId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        _item.playDuration = _cursor.getLong(3);
        _item.createTime = _cursor.getLong(4);
        _item.speed = _cursor.getFloat(5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CoursePlayEntity> findByParentId(final String id) {
    // Unlike getAll, results come newest first. A null id binds NULL, which parentId = ? never
    // matches, so the list is then empty rather than holding the rows whose parentId is null.
    final String _sql = "SELECT * FROM CoursePlayEntity WHERE parentId = ? ORDER BY createTime DESC";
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
      // SELECT * leaves column positions to the table definition, so each index is looked up by
      // name once before the loop; getColumnIndexOrThrow throws if a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final List<CoursePlayEntity> _result = new ArrayList<CoursePlayEntity>(_cursor.getCount());
      // Each row becomes a new entity; for example, three matching rows with createTime 10, 30 and
      // 20 come back in the order 30, 20, 10.
      while(_cursor.moveToNext()) {
        final CoursePlayEntity _item;
        _item = new CoursePlayEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.courseId = null;
        } else {
          _item.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.playDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CoursePlayEntity findByCourseId(final String id) {
    // Returns at most one record per courseId. The query has no ORDER BY, so when more than one
    // row shares a courseId, the query does not fix which row is picked.
    final String _sql = "SELECT * FROM CoursePlayEntity WHERE courseId = ?";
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
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playDuration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final CoursePlayEntity _result;
      // moveToFirst returns false when nothing matches, and the method then returns null instead
      // of throwing; a null id also ends here.
      if(_cursor.moveToFirst()) {
        _result = new CoursePlayEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _result.courseId = null;
        } else {
          _result.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.playDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.speed = _cursor.getFloat(_cursorIndexOfSpeed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block runs after the return value is built, so the entity is handed back with
      // the cursor already closed and the statement already released.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no column needs a type converter; every field uses the built-in cursor getters
  // and bind methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
