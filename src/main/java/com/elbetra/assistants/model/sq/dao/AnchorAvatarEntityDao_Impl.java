/*
 * Gives Room access to AnchorAvatarEntity rows through one insert-or-replace, one delete by id and
 * three reads. Each write goes through an adapter built once in the constructor and runs in its
 * own transaction on the shared RoomDatabase. Each read takes a pooled RoomSQLiteQuery and binds
 * its argument. It then copies every cursor row field by field into a new entity. Finally it
 * closes the cursor and releases the query, even when mapping throws. Null text columns stay null
 * in the entity, while createTime is bound and read with no null check.
 */
package com.elbetra.assistants.model.sq.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnchorAvatarEntityDao_Impl implements AnchorAvatarEntityDao {
  /**
   * Database handle that the adapters, transactions and queries below all run against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement. Its bind method fills the nine placeholders from one
   * entity.
   */
  private final EntityInsertionAdapter<AnchorAvatarEntity> __insertionAdapterOfAnchorAvatarEntity;

  /**
   * Holds the delete-by-id statement; only the entity's id is bound.
   */
  private final EntityDeletionOrUpdateAdapter<AnchorAvatarEntity> __deletionAdapterOfAnchorAvatarEntity;

  /**
   * Builds both adapters once against the given database. insert and delete reuse their SQL and
   * binding code on every call.
   */
  public AnchorAvatarEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnchorAvatarEntity = new EntityInsertionAdapter<AnchorAvatarEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a conflicting row, such as one with the same id, is removed and written
        // again with the new values instead of the insert failing.
        return "INSERT OR REPLACE INTO `AnchorAvatarEntity` (`id`,`anchorId`,`parentId`,`avatarUrl`,`previewUrl`,`name`,`actions`,`createTime`,`netResId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnchorAvatarEntity entity) {
        // Placeholders are numbered from 1 and follow the column list above, so id is 1 and
        // netResId is 9. A null id is bound as NULL. If id is the table's integer primary key,
        // SQLite then assigns a new key.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        if (entity.anchorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.anchorId);
        }
        if (entity.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.parentId);
        }
        if (entity.avatarUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.avatarUrl);
        }
        if (entity.previewUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.previewUrl);
        }
        if (entity.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.name);
        }
        if (entity.actions == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.actions);
        }
        // createTime is bound without a null check, unlike the other columns.
        stmt.bindLong(8, entity.createTime);
        if (entity.netResId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.netResId);
        }
      }
    };
    this.__deletionAdapterOfAnchorAvatarEntity = new EntityDeletionOrUpdateAdapter<AnchorAvatarEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only id is matched, so the other fields of the passed entity make no difference. A null
        // id binds NULL, and id = NULL never matches, so nothing is deleted.
        return "DELETE FROM `AnchorAvatarEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnchorAvatarEntity entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final AnchorAvatarEntity entity) {
    // Checks that no suspending transaction is open on this thread before starting a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnchorAvatarEntity.insert(entity);
      // Marks the transaction for commit. If insert throws, this line is skipped and
      // endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is always committed or rolled back and
      // then released.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AnchorAvatarEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's id and runs the delete. A missing row is not an error, and the count of
      // affected rows is discarded.
      __deletionAdapterOfAnchorAvatarEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnchorAvatarEntity> getAll() {
    // The columns are listed in a fixed order, so the loop below reads them by position 0 to 8
    // instead of looking up names. Rows come back oldest createTime first.
    final String _sql = "SELECT `AnchorAvatarEntity`.`id` AS `id`, `AnchorAvatarEntity`.`anchorId` AS `anchorId`, `AnchorAvatarEntity`.`parentId` AS `parentId`, `AnchorAvatarEntity`.`avatarUrl` AS `avatarUrl`, `AnchorAvatarEntity`.`previewUrl` AS `previewUrl`, `AnchorAvatarEntity`.`name` AS `name`, `AnchorAvatarEntity`.`actions` AS `actions`, `AnchorAvatarEntity`.`createTime` AS `createTime`, `AnchorAvatarEntity`.`netResId` AS `netResId` FROM AnchorAvatarEntity ORDER BY createTime ASC";
    // Takes a query object from Room's pool with zero bind arguments. It is returned to the pool
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly and not copied, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<AnchorAvatarEntity> _result = new ArrayList<AnchorAvatarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnchorAvatarEntity _item;
        _item = new AnchorAvatarEntity();
        final Long _tmpId;
        // id is read as a nullable Long, so a NULL id stays null instead of becoming 0.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _item.previewUrl = null;
        } else {
          _item.previewUrl = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(6);
        }
        // createTime is read with no isNull check, unlike the text columns.
        _item.createTime = _cursor.getLong(7);
        if (_cursor.isNull(8)) {
          _item.netResId = null;
        } else {
          _item.netResId = _cursor.getString(8);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run even when mapping throws, so neither the cursor nor the pooled
      // query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnchorAvatarEntity> findByParentId(final String id) {
    // SELECT * gives columns in table order, so each index is looked up by name below instead of
    // being assumed. Rows come newest createTime first, the reverse of getAll.
    final String _sql = "SELECT * FROM AnchorAvatarEntity WHERE parentId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and parentId = NULL is never true in SQL. So a null argument returns
    // an empty list, not the rows whose parentId is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the named column is absent from the result instead of
      // returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfNetResId = CursorUtil.getColumnIndexOrThrow(_cursor, "netResId");
      // Example: three rows with the given parentId and createTime 5, 9 and 7 are added in the
      // order 9, 7, 5.
      final List<AnchorAvatarEntity> _result = new ArrayList<AnchorAvatarEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnchorAvatarEntity _item;
        _item = new AnchorAvatarEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // id is set through setId, while the other fields are assigned directly.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _item.avatarUrl = null;
        } else {
          _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _item.previewUrl = null;
        } else {
          _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        if (_cursor.isNull(_cursorIndexOfNetResId)) {
          _item.netResId = null;
        } else {
          _item.netResId = _cursor.getString(_cursorIndexOfNetResId);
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
  public AnchorAvatarEntity findByAvatarId(final String id) {
    // The argument is matched against the anchorId column.
    final String _sql = "SELECT * FROM AnchorAvatarEntity WHERE anchorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findByParentId, a null argument matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfNetResId = CursorUtil.getColumnIndexOrThrow(_cursor, "netResId");
      final AnchorAvatarEntity _result;
      // Only the first row is mapped. There is no ORDER BY, so if several rows share the anchorId,
      // SQL does not fix which one comes first.
      if (_cursor.moveToFirst()) {
        _result = new AnchorAvatarEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _result.anchorId = null;
        } else {
          _result.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getString(_cursorIndexOfParentId);
        }
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _result.avatarUrl = null;
        } else {
          _result.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _result.previewUrl = null;
        } else {
          _result.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _result.actions = null;
        } else {
          _result.actions = _cursor.getString(_cursorIndexOfActions);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        if (_cursor.isNull(_cursorIndexOfNetResId)) {
          _result.netResId = null;
        } else {
          _result.netResId = _cursor.getString(_cursorIndexOfNetResId);
        }
      } else {
        // No matching row gives null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks which type converter classes this DAO needs. The list is empty because every column
   * here is bound and read directly as text or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
