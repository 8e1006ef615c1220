/*
 * Stores and reads RemoteDeviceEntity rows through Room. Each row holds a model, mac, address,
 * port, phone, type and createTime. The constructor builds an insert-or-replace adapter and a
 * delete-by-id adapter, and insert and delete each run inside a transaction of their own. getAll
 * returns all rows newest createTime first. findByAddressAndType returns one row matching both an
 * address and a type, or null. Each read closes its cursor and releases its pooled statement in
 * finally.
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

import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteDeviceEntityDao_Impl implements RemoteDeviceEntityDao {
  // Both adapters and both queries in this class use this database.
  private final RoomDatabase db;

  // INSERT OR REPLACE: storing an entity whose id is already present replaces the existing row.
  private final EntityInsertionAdapter<RemoteDeviceEntity> insertionAdapter;

  // Deletes the row with the entity's id. No other field is used.
  private final EntityDeletionOrUpdateAdapter<RemoteDeviceEntity> deletionAdapter;

  public RemoteDeviceEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RemoteDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteDeviceEntity` (`id`,`model`,`mac`,`createTime`,`address`,`port`,`phone`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteDeviceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.model == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.model);
        }
        if (value.mac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mac);
        }
        stmt.bindLong(4, value.createTime);
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
        stmt.bindLong(6, value.port);
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        stmt.bindLong(8, value.type);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RemoteDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RemoteDeviceEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteDeviceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final RemoteDeviceEntity entity) {
    // Throws if called inside a suspending transaction, before this blocking transaction starts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final RemoteDeviceEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting an unknown device is silent.
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<RemoteDeviceEntity> getAll() {
    // ORDER BY createTime DESC puts the latest device first. The aliases fix positions id 0
    // through type 7, which the loop reads directly.
    final String _sql = "SELECT `RemoteDeviceEntity`.`id` AS `id`, `RemoteDeviceEntity`.`model` AS `model`, `RemoteDeviceEntity`.`mac` AS `mac`, `RemoteDeviceEntity`.`createTime` AS `createTime`, `RemoteDeviceEntity`.`address` AS `address`, `RemoteDeviceEntity`.`port` AS `port`, `RemoteDeviceEntity`.`phone` AS `phone`, `RemoteDeviceEntity`.`type` AS `type` FROM RemoteDeviceEntity ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // No rows gives an empty list, never null.
      final List<RemoteDeviceEntity> _result = new ArrayList<RemoteDeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemoteDeviceEntity _item;
        _item = new RemoteDeviceEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.mac = null;
        } else {
          _item.mac = _cursor.getString(2);
        }
        _item.createTime = _cursor.getLong(3);
        if (_cursor.isNull(4)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(4);
        }
        _item.port = _cursor.getInt(5);
        if (_cursor.isNull(6)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(6);
        }
        _item.type = _cursor.getInt(7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RemoteDeviceEntity findByAddressAndType(final String address, final int type) {
    // Both conditions must hold. There is no ORDER BY or LIMIT, so if several rows match, only the
    // first the cursor yields is returned, and the query does not fix which one that is.
    final String _sql = "SELECT * FROM RemoteDeviceEntity WHERE address = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null address binds NULL, and address = NULL matches no row, so the method then returns
    // null whatever the type.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    // Placeholders are numbered in SQL order, so type goes into the second one.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * fixes no column order, so each index is looked up by name. This throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final RemoteDeviceEntity _result;
      // moveToFirst is false when nothing matched, and the method then returns null.
      if(_cursor.moveToFirst()) {
        _result = new RemoteDeviceEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null;
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _result.mac = null;
        } else {
          _result.mac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null;
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.port = _cursor.getInt(_cursorIndexOfPort);
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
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
