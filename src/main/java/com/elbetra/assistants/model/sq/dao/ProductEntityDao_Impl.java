/*
 * Stores and reads ProductEntity rows through Room. Booleans are kept as 0/1 integers and strings
 * as nullable text. The constructor builds an insert-or-replace adapter and a delete-by-id
 * adapter, and insert and delete each run one adapter call in a transaction of their own. getAll
 * returns every row with no ORDER BY. findByParentId returns the rows whose backgroundId equals
 * its argument. Both reads build a new entity per cursor row, then close the cursor and release
 * the pooled statement in finally.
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

import com.elbetra.assistants.model.sq.enity.ProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductEntityDao_Impl implements ProductEntityDao {
  // Both adapters and both queries in this class use this database.
  private final RoomDatabase db;

  // INSERT OR REPLACE: writing an entity whose id already exists replaces that whole row.
  private final EntityInsertionAdapter<ProductEntity> insertionAdapter;

  // Deletes purely by id. Every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> deletionAdapter;

  public ProductEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProductEntity` (`id`,`productId`,`path`,`isSelect`,`isVideo`,`duration`,`remarkName`,`selectIndex`,`backgroundId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        // SQLite has no boolean type, so isSelect is stored as 1 for true and 0 for false. isVideo
        // is handled the same way below.
        final int _tmp_4 = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        final int _tmp_5 = value.isVideo ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
        // duration and selectIndex are primitive fields and are bound directly, never as NULL.
        stmt.bindLong(6, value.duration);
        if (value.remarkName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remarkName);
        }
        stmt.bindLong(8, value.selectIndex);
        if (value.backgroundId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.backgroundId);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ProductEntity entity) {
    // Throws if the caller is inside a suspending transaction, before this blocking transaction
    // begins.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // Skipped if insert throws, in which case endTransaction rolls back and nothing is
      // committed.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The number of deleted rows is dropped, so removing a product that is not stored raises no
      // error.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ProductEntity> getAll() {
    // The explicit aliased column list fixes the positions the loop reads, from id at 0 through
    // backgroundId at 8. A column added to the table must be added here as well as to the index
    // reads.
    final String _sql = "SELECT `ProductEntity`.`id` AS `id`, `ProductEntity`.`productId` AS `productId`, `ProductEntity`.`path` AS `path`, `ProductEntity`.`isSelect` AS `isSelect`, `ProductEntity`.`isVideo` AS `isVideo`, `ProductEntity`.`duration` AS `duration`, `ProductEntity`.`remarkName` AS `remarkName`, `ProductEntity`.`selectIndex` AS `selectIndex`, `ProductEntity`.`backgroundId` AS `backgroundId` FROM ProductEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // An empty table gives an empty list, never null.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(2);
        }
        final int _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(3);
        // Any nonzero stored value reads as true. For example, 1 or 2 gives true and only 0 gives
        // false.
        _item.isSelect = _tmpIsSelect != 0;
        final int _tmpIsVideo;
        _tmpIsVideo = _cursor.getInt(4);
        _item.isVideo = _tmpIsVideo != 0;
        // duration comes back as a long and selectIndex as an int. Neither gets a NULL check.
        _item.duration = _cursor.getLong(5);
        if (_cursor.isNull(6)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(6);
        }
        _item.selectIndex = _cursor.getInt(7);
        if (_cursor.isNull(8)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(8);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> findByParentId(final String parentId) {
    // The filter is on the backgroundId column, using the parentId argument. There is no ORDER BY,
    // so the list order is not fixed by the query.
    final String _sql = "SELECT * FROM ProductEntity WHERE backgroundId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the test backgroundId = NULL, which matches no row, so the result is
    // an empty list.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * fixes no column order, so each index is resolved by name once before the loop.
      // This throws if a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectIndex");
      final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        _item = new ProductEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.productId = null;
        } else {
          _item.productId = _cursor.getString(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect);
        // Same rule as getAll: a nonzero integer means true.
        _item.isSelect = _tmpIsSelect != 0;
        final int _tmpIsVideo;
        _tmpIsVideo = _cursor.getInt(_cursorIndexOfIsVideo);
        _item.isVideo = _tmpIsVideo != 0;
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        }
        _item.selectIndex = _cursor.getInt(_cursorIndexOfSelectIndex);
        if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
        }
        _result.add(_item);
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
