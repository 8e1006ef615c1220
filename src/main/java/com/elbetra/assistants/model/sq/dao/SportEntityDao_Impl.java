/*
 * Stores and loads SportEntity rows in SQLite through Room. The constructor builds an insert
 * adapter and a delete adapter once, each bound to the shared RoomDatabase, and insert and delete
 * then run them inside their own transactions. Reads go the other way and rebuild SportEntity
 * objects field by field, turning booleans held as 1 or 0 integers back into true or false. getAll
 * and findByParentId return lists ordered newest first by createTime, while findBySportId returns
 * only the first matching row or null. Every read closes its cursor and releases its pooled query
 * in a finally block, so neither outlives the call.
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

import com.elbetra.assistants.model.sq.enity.SportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportEntityDao_Impl implements SportEntityDao {
  // Database handle shared by both adapters and every query; all transactions and cursors come
  // from it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so a row that collides on a key constraint is
  // replaced instead of raising an error.
  private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

  // Deletes by id alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<SportEntity> __deletionAdapterOfSportEntity;

  public SportEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
      @Override
      public String createQuery() {
        // The 18 columns listed here fix placeholder positions 1 to 18, which bind() must fill in
        // the same order; adding or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `SportEntity` (`id`,`sportId`,`parentId`,`ascIndex`,`path`,`name`,`isSelect`,`createTime`,`duration`,`position`,`rotation`,`scale`,`centerX`,`centerY`,`isLoop`,`alpha`,`isDelete`,`isEdit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEntity value) {
        // A null id is bound as SQL NULL rather than skipped, which keeps every later placeholder
        // index in place.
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
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        stmt.bindLong(4, value.ascIndex);
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.createTime);
        // Float fields widen to double for binding and are narrowed again by getFloat on read;
        // every float is exactly representable as a double, so a value such as 0.1f comes back as
        // 0.1f.
        stmt.bindDouble(9, value.duration);
        stmt.bindLong(10, value.position);
        stmt.bindDouble(11, value.rotation);
        stmt.bindDouble(12, value.scale);
        stmt.bindDouble(13, value.centerX);
        stmt.bindDouble(14, value.centerY);
        final int _tmp_1;
        _tmp_1 = value.isLoop ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindDouble(16, value.alpha);
        final int _tmp_2;
        _tmp_2 = value.isDelete ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isEdit ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    this.__deletionAdapterOfSportEntity = new EntityDeletionOrUpdateAdapter<SportEntity>(__db) {
      @Override
      public String createQuery() {
        // With a null id the condition id = NULL is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `SportEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final SportEntity entity) {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportEntity.insert(entity);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on failure as well so the transaction is always closed; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SportEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here, so a delete that
      // matches no id is not reported as an error.
      __deletionAdapterOfSportEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SportEntity> getAll() {
    // Columns are listed and aliased in a fixed order, which is why the loop below reads them by
    // position 0 to 17 instead of looking indices up by name.
    final String _sql = "SELECT `SportEntity`.`id` AS `id`, `SportEntity`.`sportId` AS `sportId`, `SportEntity`.`parentId` AS `parentId`, `SportEntity`.`ascIndex` AS `ascIndex`, `SportEntity`.`path` AS `path`, `SportEntity`.`name` AS `name`, `SportEntity`.`isSelect` AS `isSelect`, `SportEntity`.`createTime` AS `createTime`, `SportEntity`.`duration` AS `duration`, `SportEntity`.`position` AS `position`, `SportEntity`.`rotation` AS `rotation`, `SportEntity`.`scale` AS `scale`, `SportEntity`.`centerX` AS `centerX`, `SportEntity`.`centerY` AS `centerY`, `SportEntity`.`isLoop` AS `isLoop`, `SportEntity`.`alpha` AS `alpha`, `SportEntity`.`isDelete` AS `isDelete`, `SportEntity`.`isEdit` AS `isEdit` FROM SportEntity ORDER BY createTime DESC";
    // Pooled statement with no arguments; it is released in the finally block and must not be used
    // after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; with no rows the result is an empty list, never null.
      final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportEntity _item;
        _item = new SportEntity();
        final Long _tmpId;
        // id is a nullable Long, so a NULL column is checked first, because getLong has no way to
        // return null.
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
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        _item.ascIndex = _cursor.getInt(3);
        if (_cursor.isNull(4)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(5);
        }
        final int _tmp;
        _tmp = _cursor.getInt(6);
        // Any nonzero integer reads as true, matching the 1 or 0 written by the insertion adapter.
        _item.isSelect = _tmp != 0;
        _item.createTime = _cursor.getLong(7);
        _item.duration = _cursor.getFloat(8);
        _item.position = _cursor.getInt(9);
        _item.rotation = _cursor.getFloat(10);
        _item.scale = _cursor.getFloat(11);
        _item.centerX = _cursor.getFloat(12);
        _item.centerY = _cursor.getFloat(13);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(14);
        _item.isLoop = _tmp_1 != 0;
        _item.alpha = _cursor.getFloat(15);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(16);
        _item.isDelete = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(17);
        _item.isEdit = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here frees both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SportEntity findBySportId(final String id) {
    // SELECT * leaves column order to the table definition, so the indices are resolved by name
    // below.
    final String _sql = "SELECT * FROM SportEntity WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL, and sportId = NULL never matches, so a null argument always gives
    // a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result has no such column, so a missing column fails
      // here instead of a wrong one being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "centerY");
      final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoop");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
      final SportEntity _result;
      // Only the first row is mapped; if several rows share the sportId the rest are ignored, and
      // with no ORDER BY SQLite decides which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new SportEntity();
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
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _result.isSelect = _tmp != 0;
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.duration = _cursor.getFloat(_cursorIndexOfDuration);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _result.scale = _cursor.getFloat(_cursorIndexOfScale);
        _result.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _result.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoop);
        _result.isLoop = _tmp_1 != 0;
        _result.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        _result.isDelete = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEdit);
        _result.isEdit = _tmp_3 != 0;
      } else {
        // No matching row gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SportEntity> findByParentId(final String id) {
    // Newest first by createTime; for example, rows created at 300, 100 and 200 come back as 300,
    // 200, 100.
    final String _sql = "SELECT * FROM SportEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findBySportId, a null id binds NULL, which matches no row, so the result is an empty
    // list.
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
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "centerX");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "centerY");
      final int _cursorIndexOfIsLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoop");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
      // An empty list, not null, is returned when no row has this parentId.
      final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportEntity _item;
        _item = new SportEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfSportId)) {
          _item.sportId = null;
        } else {
          _item.sportId = _cursor.getString(_cursorIndexOfSportId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp != 0;
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.rotation = _cursor.getFloat(_cursorIndexOfRotation);
        _item.scale = _cursor.getFloat(_cursorIndexOfScale);
        _item.centerX = _cursor.getFloat(_cursorIndexOfCenterX);
        _item.centerY = _cursor.getFloat(_cursorIndexOfCenterY);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoop);
        _item.isLoop = _tmp_1 != 0;
        _item.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        _item.isDelete = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEdit);
        _item.isEdit = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every mapped field is a primitive, a Long or a String that SQLite stores
  // directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
