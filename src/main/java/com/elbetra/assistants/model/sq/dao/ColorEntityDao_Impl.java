/*
 * Stores and loads ColorEntity rows in a Room database. One insert adapter and one delete adapter
 * are created in the constructor, and three read methods turn cursor rows into new ColorEntity
 * objects. Each write runs in its own transaction that commits only when the adapter call
 * completes. Reads copy four nullable columns with null checks, and five double values plus
 * createTime without them. getAll reads columns by position, while findById and findByParentId
 * select with * and look columns up by name.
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

import com.elbetra.assistants.model.sq.enity.ColorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ColorEntityDao_Impl implements ColorEntityDao {
  /**
   * Single database handle used by both adapters and all three queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds ten values per entity and is reused on every insert call.
   */
  private final EntityInsertionAdapter<ColorEntity> __insertionAdapterOfColorEntity;

  /**
   * Keyed on id alone; the other fields of the passed entity play no part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ColorEntity> __deletionAdapterOfColorEntity;

  public ColorEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorEntity = new EntityInsertionAdapter<ColorEntity>(__db) {
      @Override
      public String createQuery() {
        // The ten columns and ten placeholders are in the same order. Adding a column means
        // changing this list, the bind indexes below and both read paths. Because of OR REPLACE,
        // an entity whose key already exists overwrites the stored row, so insert also acts as a
        // full-row update.
        return "INSERT OR REPLACE INTO `ColorEntity` (`id`,`colorId`,`parentId`,`name`,`sewenValue`,`baoheduValue`,`sediaoValue`,`duibiduValue`,`liangduValue`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        // Index 1 is id; a null id is bound as NULL rather than skipped, so every placeholder
        // still receives a value.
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
        // The five value getters return primitives, so positions 5 to 9 are bound with bindDouble
        // and need no null branch.
        stmt.bindDouble(5, value.getSewenValue());
        stmt.bindDouble(6, value.getBaoheduValue());
        stmt.bindDouble(7, value.getSediaoValue());
        stmt.bindDouble(8, value.getDuibiduValue());
        stmt.bindDouble(9, value.getLiangduValue());
        // createTime takes position 10, the last placeholder in the statement.
        stmt.bindLong(10, value.createTime);
      }
    };
    this.__deletionAdapterOfColorEntity = new EntityDeletionOrUpdateAdapter<ColorEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity with a null id produces id = NULL, which SQL never treats as true, so it
        // deletes nothing.
        return "DELETE FROM `ColorEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ColorEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorEntity.insert(entity);
      // Reached only if the insert did not throw; without this call, endTransaction would roll the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ColorEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any row count is accepted, including zero when no row has this id.
      __deletionAdapterOfColorEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ColorEntity> getAll() {
    // The explicit column order fixes positions 0 through 9 for the getters below. Rows are
    // returned oldest createTime first, so rows stored at 300, 100, 200 come back as 100, 200,
    // 300.
    final String _sql = "SELECT `ColorEntity`.`id` AS `id`, `ColorEntity`.`colorId` AS `colorId`, `ColorEntity`.`parentId` AS `parentId`, `ColorEntity`.`name` AS `name`, `ColorEntity`.`sewenValue` AS `sewenValue`, `ColorEntity`.`baoheduValue` AS `baoheduValue`, `ColorEntity`.`sediaoValue` AS `sediaoValue`, `ColorEntity`.`duibiduValue` AS `duibiduValue`, `ColorEntity`.`liangduValue` AS `liangduValue`, `ColorEntity`.`createTime` AS `createTime` FROM ColorEntity ORDER BY createTime ASC";
    // The pooled query takes no arguments and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, not null.
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorEntity _item;
        _item = new ColorEntity();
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
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(3);
        }
        final double _tmpSewenValue;
        // Each double is staged in a local and passed to its setter, while string columns are
        // assigned to fields directly. Positions 4 to 8 follow the SELECT list order.
        _tmpSewenValue = _cursor.getDouble(4);
        _item.setSewenValue(_tmpSewenValue);
        final double _tmpBaoheduValue;
        _tmpBaoheduValue = _cursor.getDouble(5);
        _item.setBaoheduValue(_tmpBaoheduValue);
        final double _tmpSediaoValue;
        _tmpSediaoValue = _cursor.getDouble(6);
        _item.setSediaoValue(_tmpSediaoValue);
        final double _tmpDuibiduValue;
        _tmpDuibiduValue = _cursor.getDouble(7);
        _item.setDuibiduValue(_tmpDuibiduValue);
        final double _tmpLiangduValue;
        _tmpLiangduValue = _cursor.getDouble(8);
        _item.setLiangduValue(_tmpLiangduValue);
        // Position 9 is the last selected column.
        _item.createTime = _cursor.getLong(9);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled statement is returned, whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ColorEntity findById(final String id) {
    // Filters on the colorId string column, not on the numeric id that the delete statement
    // matches.
    final String _sql = "SELECT * FROM ColorEntity WHERE colorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null binds NULL; colorId = NULL matches nothing, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes come from column names in the SELECT * result. If the table lacks any of these ten
      // columns, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSewenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sewenValue");
      final int _cursorIndexOfBaoheduValue = CursorUtil.getColumnIndexOrThrow(_cursor, "baoheduValue");
      final int _cursorIndexOfSediaoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sediaoValue");
      final int _cursorIndexOfDuibiduValue = CursorUtil.getColumnIndexOrThrow(_cursor, "duibiduValue");
      final int _cursorIndexOfLiangduValue = CursorUtil.getColumnIndexOrThrow(_cursor, "liangduValue");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final ColorEntity _result;
      // Only the first row is mapped. With no ORDER BY, which row comes first is not defined when
      // several rows share a colorId.
      if(_cursor.moveToFirst()) {
        _result = new ColorEntity();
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
        final double _tmpSewenValue;
        _tmpSewenValue = _cursor.getDouble(_cursorIndexOfSewenValue);
        _result.setSewenValue(_tmpSewenValue);
        final double _tmpBaoheduValue;
        _tmpBaoheduValue = _cursor.getDouble(_cursorIndexOfBaoheduValue);
        _result.setBaoheduValue(_tmpBaoheduValue);
        final double _tmpSediaoValue;
        _tmpSediaoValue = _cursor.getDouble(_cursorIndexOfSediaoValue);
        _result.setSediaoValue(_tmpSediaoValue);
        final double _tmpDuibiduValue;
        _tmpDuibiduValue = _cursor.getDouble(_cursorIndexOfDuibiduValue);
        _result.setDuibiduValue(_tmpDuibiduValue);
        final double _tmpLiangduValue;
        _tmpLiangduValue = _cursor.getDouble(_cursorIndexOfLiangduValue);
        _result.setLiangduValue(_tmpLiangduValue);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
      } else {
        // No match gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> findByParentId(final String id) {
    // Descending createTime puts the largest value first, the opposite of getAll; for example,
    // times 50, 20, 80 return as 80, 50, 20.
    final String _sql = "SELECT * FROM ColorEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parent binds NULL, and parentId = NULL is never true, so rows lacking a parentId are
    // not returned and the list is empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSewenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sewenValue");
      final int _cursorIndexOfBaoheduValue = CursorUtil.getColumnIndexOrThrow(_cursor, "baoheduValue");
      final int _cursorIndexOfSediaoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sediaoValue");
      final int _cursorIndexOfDuibiduValue = CursorUtil.getColumnIndexOrThrow(_cursor, "duibiduValue");
      final int _cursorIndexOfLiangduValue = CursorUtil.getColumnIndexOrThrow(_cursor, "liangduValue");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Capacity is taken from the row count so the list does not grow while filling.
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorEntity _item;
        _item = new ColorEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfColorId)) {
          _item.colorId = null;
        } else {
          _item.colorId = _cursor.getString(_cursorIndexOfColorId);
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
        final double _tmpSewenValue;
        _tmpSewenValue = _cursor.getDouble(_cursorIndexOfSewenValue);
        _item.setSewenValue(_tmpSewenValue);
        final double _tmpBaoheduValue;
        _tmpBaoheduValue = _cursor.getDouble(_cursorIndexOfBaoheduValue);
        _item.setBaoheduValue(_tmpBaoheduValue);
        final double _tmpSediaoValue;
        _tmpSediaoValue = _cursor.getDouble(_cursorIndexOfSediaoValue);
        _item.setSediaoValue(_tmpSediaoValue);
        final double _tmpDuibiduValue;
        _tmpDuibiduValue = _cursor.getDouble(_cursorIndexOfDuibiduValue);
        _item.setDuibiduValue(_tmpDuibiduValue);
        final double _tmpLiangduValue;
        _tmpLiangduValue = _cursor.getDouble(_cursorIndexOfLiangduValue);
        _item.setLiangduValue(_tmpLiangduValue);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the columns map straight to Long, String, double and long, so no
   * type converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
