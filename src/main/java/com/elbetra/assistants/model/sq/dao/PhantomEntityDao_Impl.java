/*
 * Stores and reads PhantomEntity rows in a Room-managed SQLite table named PhantomEntity,
 * implementing PhantomEntityDao against the RoomDatabase passed to the constructor. The
 * constructor builds two statement adapters once: one writes all 22 columns with INSERT OR
 * REPLACE, and one deletes by `id`. insert and delete each wrap their adapter call in a
 * transaction of their own. getAll, findById and findByParentId each take a pooled query, copy
 * cursor rows into new PhantomEntity objects, and close the cursor and release the query in a
 * finally block. Booleans are stored as 1 or 0 and read back as true for any nonzero value.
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

import com.elbetra.assistants.model.sq.enity.PhantomEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the database and both adapters for the life of the DAO, so each insert or delete reuses a
 * statement that was prepared once instead of rebuilding the SQL on every call.
 */
@SuppressWarnings("unchecked")
public final class PhantomEntityDao_Impl implements PhantomEntityDao {
  /**
   * Every query and transaction below goes through this database. Both adapters are built on it as
   * well, so writes and reads share the same connection handling.
   */
  private final RoomDatabase __db;

  /**
   * Binds one entity's fields to the INSERT OR REPLACE statement. insert() uses it, and the
   * placeholder positions in bind() must follow the column order in createQuery().
   */
  private final EntityInsertionAdapter<PhantomEntity> __insertionAdapterOfPhantomEntity;

  /**
   * Binds only the entity's id to the DELETE statement. It is used by delete() and ignores every
   * other field of the entity.
   */
  private final EntityDeletionOrUpdateAdapter<PhantomEntity> __deletionAdapterOfPhantomEntity;

  public PhantomEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhantomEntity = new EntityInsertionAdapter<PhantomEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key clashes with an existing row overwrite that row
        // instead of failing. The column list sets placeholder positions 1 to 22. If a column is
        // added or moved, bind() and the cursor reads in getAll() must change with it.
        return "INSERT OR REPLACE INTO `PhantomEntity` (`id`,`phantomId`,`parentId`,`ascIndex`,`isSelect`,`path`,`createTime`,`name`,`scale`,`hMove`,`vMove`,`front`,`hMirror`,`vMirror`,`origin`,`alpha`,`hAngle`,`vAngle`,`gradualT`,`gradualL`,`gradualB`,`gradualR`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhantomEntity value) {
        // The id comes from a nullable Long getter. It is checked for null before binding because
        // unboxing a null into bindLong would throw a NullPointerException, so a null id is
        // written as SQL NULL.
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
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        // ascIndex and createTime are bound with no null check, so the code treats them as
        // primitive fields that always carry a value.
        stmt.bindLong(4, value.ascIndex);
        final int _tmp;
        // SQLite has no boolean column type, so the flag is written as 1 or 0. Every read path
        // below turns it back into a boolean with "!= 0".
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.path == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.path);
        }
        stmt.bindLong(7, value.createTime);
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        // The float fields are widened to double for binding and read back with getFloat. A value
        // saved here therefore comes back at float precision. For example, 0.5f is written as 0.5
        // and read back as 0.5f.
        stmt.bindDouble(9, value.scale);
        stmt.bindDouble(10, value.hMove);
        stmt.bindDouble(11, value.vMove);
        final int _tmp_1;
        _tmp_1 = value.front ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.hMirror ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.vMirror ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.origin ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        stmt.bindDouble(16, value.alpha);
        stmt.bindDouble(17, value.hAngle);
        stmt.bindDouble(18, value.vAngle);
        stmt.bindDouble(19, value.gradualT);
        stmt.bindDouble(20, value.gradualL);
        stmt.bindDouble(21, value.gradualB);
        stmt.bindDouble(22, value.gradualR);
      }
    };
    // The delete adapter needs only the key. An entity with a null id binds NULL, and because `id
    // = NULL` is never true in SQL, that delete matches no rows.
    this.__deletionAdapterOfPhantomEntity = new EntityDeletionOrUpdateAdapter<PhantomEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PhantomEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhantomEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PhantomEntity entity) {
    // Room rejects this blocking call when a coroutine-based (suspending) transaction is active,
    // so the write cannot run outside that transaction's scope.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
    // endTransaction in the finally block rolls the write back and the exception still reaches the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhantomEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhantomEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the DELETE for this one entity. It reports how many rows were affected, but
      // that count is dropped here, so deleting a row that does not exist passes silently.
      __deletionAdapterOfPhantomEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PhantomEntity> getAll() {
    // Each column is named and aliased in a fixed order, so the loop below reads by position 0 to
    // 21 without looking columns up by name. Rows come out oldest createTime first. Rows with
    // equal createTime have no defined order between them.
    final String _sql = "SELECT `PhantomEntity`.`id` AS `id`, `PhantomEntity`.`phantomId` AS `phantomId`, `PhantomEntity`.`parentId` AS `parentId`, `PhantomEntity`.`ascIndex` AS `ascIndex`, `PhantomEntity`.`isSelect` AS `isSelect`, `PhantomEntity`.`path` AS `path`, `PhantomEntity`.`createTime` AS `createTime`, `PhantomEntity`.`name` AS `name`, `PhantomEntity`.`scale` AS `scale`, `PhantomEntity`.`hMove` AS `hMove`, `PhantomEntity`.`vMove` AS `vMove`, `PhantomEntity`.`front` AS `front`, `PhantomEntity`.`hMirror` AS `hMirror`, `PhantomEntity`.`vMirror` AS `vMirror`, `PhantomEntity`.`origin` AS `origin`, `PhantomEntity`.`alpha` AS `alpha`, `PhantomEntity`.`hAngle` AS `hAngle`, `PhantomEntity`.`vAngle` AS `vAngle`, `PhantomEntity`.`gradualT` AS `gradualT`, `PhantomEntity`.`gradualL` AS `gradualL`, `PhantomEntity`.`gradualB` AS `gradualB`, `PhantomEntity`.`gradualR` AS `gradualR` FROM PhantomEntity ORDER BY createTime ASC";
    // The query takes no arguments, so it is acquired with 0 bind slots. It comes from a shared
    // pool and must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, not a copied snapshot, and null means the query has
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<PhantomEntity> _result = new ArrayList<PhantomEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhantomEntity _item;
        _item = new PhantomEntity();
        final Long _tmpId;
        // The id column is checked with isNull so a missing key stays null instead of becoming 0,
        // matching how insert binds a null id.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        // id is set through its setter, while the other columns are assigned straight to the
        // entity's fields.
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.phantomId = null;
        } else {
          _item.phantomId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        _item.ascIndex = _cursor.getInt(3);
        final int _tmp;
        _tmp = _cursor.getInt(4);
        // Any nonzero stored value becomes true, so a row written by other code with, say, 2 in
        // this column still reads back as selected.
        _item.isSelect = _tmp != 0;
        if (_cursor.isNull(5)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(5);
        }
        // createTime is read with no null check because the entity field is assigned directly as a
        // number. It is also the column that getAll and findByParentId sort on.
        _item.createTime = _cursor.getLong(6);
        if (_cursor.isNull(7)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(7);
        }
        _item.scale = _cursor.getFloat(8);
        _item.hMove = _cursor.getFloat(9);
        _item.vMove = _cursor.getFloat(10);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(11);
        _item.front = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(12);
        _item.hMirror = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(13);
        _item.vMirror = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(14);
        _item.origin = _tmp_4 != 0;
        _item.alpha = _cursor.getFloat(15);
        _item.hAngle = _cursor.getFloat(16);
        _item.vAngle = _cursor.getFloat(17);
        _item.gradualT = _cursor.getFloat(18);
        _item.gradualL = _cursor.getFloat(19);
        _item.gradualB = _cursor.getFloat(20);
        _item.gradualR = _cursor.getFloat(21);
        // Each row becomes a new PhantomEntity. Callers get objects that are not linked to one
        // another or to the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released. Both steps run even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhantomEntity findById(final String id) {
    // The match is on phantomId, not on the numeric id key. SELECT * leaves column positions open,
    // so the code below finds each index by name. A null argument binds NULL, which matches no
    // row, so null is returned.
    final String _sql = "SELECT * FROM PhantomEntity WHERE phantomId = ?";
    // One bind slot is reserved for the single placeholder in the WHERE clause, and it is filled
    // at position 1 just below.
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
      // getColumnIndexOrThrow fails with an exception when a column is missing from the result. A
      // table that has lost a column therefore fails here instead of reading values from the wrong
      // positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhantomId = CursorUtil.getColumnIndexOrThrow(_cursor, "phantomId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfHMove = CursorUtil.getColumnIndexOrThrow(_cursor, "hMove");
      final int _cursorIndexOfVMove = CursorUtil.getColumnIndexOrThrow(_cursor, "vMove");
      final int _cursorIndexOfFront = CursorUtil.getColumnIndexOrThrow(_cursor, "front");
      final int _cursorIndexOfHMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "hMirror");
      final int _cursorIndexOfVMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "vMirror");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfHAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "hAngle");
      final int _cursorIndexOfVAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "vAngle");
      final int _cursorIndexOfGradualT = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualT");
      final int _cursorIndexOfGradualL = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualL");
      final int _cursorIndexOfGradualB = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualB");
      final int _cursorIndexOfGradualR = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualR");
      final PhantomEntity _result;
      // Only the first row is read. If several rows share the same phantomId, the query sets no
      // order, so which one comes back is undefined. When there is no match, the method returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = new PhantomEntity();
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
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _result.isSelect = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.scale = _cursor.getFloat(_cursorIndexOfScale);
        _result.hMove = _cursor.getFloat(_cursorIndexOfHMove);
        _result.vMove = _cursor.getFloat(_cursorIndexOfVMove);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFront);
        _result.front = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHMirror);
        _result.hMirror = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVMirror);
        _result.vMirror = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOrigin);
        _result.origin = _tmp_4 != 0;
        _result.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _result.hAngle = _cursor.getFloat(_cursorIndexOfHAngle);
        _result.vAngle = _cursor.getFloat(_cursorIndexOfVAngle);
        _result.gradualT = _cursor.getFloat(_cursorIndexOfGradualT);
        _result.gradualL = _cursor.getFloat(_cursorIndexOfGradualL);
        _result.gradualB = _cursor.getFloat(_cursorIndexOfGradualB);
        _result.gradualR = _cursor.getFloat(_cursorIndexOfGradualR);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The release happens in finally, so the pooled query goes back to the pool even if building
      // the entity threw.
      _statement.release();
    }
  }

  @Override
  public List<PhantomEntity> findByParentId(final String id) {
    // This returns the children of one parent, newest first, which is the opposite of getAll's
    // oldest-first order. A null id binds NULL, matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM PhantomEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The parent key is bound as text, so it matches only rows whose parentId holds the same
      // string.
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in findById, the indexes come from column names because SELECT * does not fix column
      // positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhantomId = CursorUtil.getColumnIndexOrThrow(_cursor, "phantomId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAscIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ascIndex");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
      final int _cursorIndexOfHMove = CursorUtil.getColumnIndexOrThrow(_cursor, "hMove");
      final int _cursorIndexOfVMove = CursorUtil.getColumnIndexOrThrow(_cursor, "vMove");
      final int _cursorIndexOfFront = CursorUtil.getColumnIndexOrThrow(_cursor, "front");
      final int _cursorIndexOfHMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "hMirror");
      final int _cursorIndexOfVMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "vMirror");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfHAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "hAngle");
      final int _cursorIndexOfVAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "vAngle");
      final int _cursorIndexOfGradualT = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualT");
      final int _cursorIndexOfGradualL = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualL");
      final int _cursorIndexOfGradualB = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualB");
      final int _cursorIndexOfGradualR = CursorUtil.getColumnIndexOrThrow(_cursor, "gradualR");
      // The list is sized to the row count, so a parent with no children gives an empty list
      // rather than null.
      final List<PhantomEntity> _result = new ArrayList<PhantomEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so every matching row is read exactly once, in the
      // DESC order set by the query.
      while(_cursor.moveToNext()) {
        final PhantomEntity _item;
        _item = new PhantomEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPhantomId)) {
          _item.phantomId = null;
        } else {
          _item.phantomId = _cursor.getString(_cursorIndexOfPhantomId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.ascIndex = _cursor.getInt(_cursorIndexOfAscIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.scale = _cursor.getFloat(_cursorIndexOfScale);
        _item.hMove = _cursor.getFloat(_cursorIndexOfHMove);
        _item.vMove = _cursor.getFloat(_cursorIndexOfVMove);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFront);
        _item.front = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHMirror);
        _item.hMirror = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVMirror);
        _item.vMirror = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOrigin);
        _item.origin = _tmp_4 != 0;
        _item.alpha = _cursor.getFloat(_cursorIndexOfAlpha);
        _item.hAngle = _cursor.getFloat(_cursorIndexOfHAngle);
        _item.vAngle = _cursor.getFloat(_cursorIndexOfVAngle);
        _item.gradualT = _cursor.getFloat(_cursorIndexOfGradualT);
        _item.gradualL = _cursor.getFloat(_cursorIndexOfGradualL);
        _item.gradualB = _cursor.getFloat(_cursorIndexOfGradualB);
        _item.gradualR = _cursor.getFloat(_cursorIndexOfGradualR);
        _result.add(_item);
      }
      // The list keeps the query's newest-first order, so a caller that needs oldest-first must
      // reverse it.
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query in finally means an exception while
      // reading rows does not leave either one open.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning this DAO needs no type converters: every column maps directly
   * onto a SQLite integer, real or text type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
