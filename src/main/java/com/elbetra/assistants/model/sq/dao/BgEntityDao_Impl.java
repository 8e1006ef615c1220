/*
 * Stores BgEntity objects as rows of the BgEntity table in a RoomDatabase and reads them back. It
 * covers insert-or-replace, delete by id and five read queries. Writes go through two statement
 * adapters built in the constructor, and each write runs in its own transaction. Reads borrow a
 * pooled RoomSQLiteQuery, bind any arguments, open a cursor, copy every column of each row into a
 * new BgEntity, and then close the cursor and release the query in a finally block. Booleans
 * travel as 0/1 integers, and liveToggle, layerList and layerAnim travel as text through three
 * converter instances that writes and reads share.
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

import com.elbetra.assistants.model.sq.converter.LayerEntityConverter;
import com.elbetra.assistants.model.sq.converter.LiveBgConfigBeanConverter;
import com.elbetra.assistants.model.sq.converter.StringConverter;
import com.elbetra.assistants.model.sq.enity.BgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BgEntityDao_Impl implements BgEntityDao {
  // Database that every statement and query runs against. Its transaction calls wrap both writes,
  // and DBUtil.query uses it to open the cursor for each read.
  private final RoomDatabase __db;

  // Built once per DAO and reused by each insert. It prepares the statement from createQuery and
  // calls bind to fill its 24 placeholders from one entity.
  private final EntityInsertionAdapter<BgEntity> __insertionAdapterOfBgEntity;

  // Used by delete. Only a DELETE keyed on id is defined for it, so despite the adapter type it
  // never updates a row.
  private final EntityDeletionOrUpdateAdapter<BgEntity> __deletionAdapterOfBgEntity;

  // Shared by insert and every reader. objectToString turns liveToggle into the text bound to
  // placeholder 14, and stringToObject turns the stored text back into an object when reading.
  private final LiveBgConfigBeanConverter __liveBgConfigBeanConverter = new LiveBgConfigBeanConverter();

  // Same round trip for layerList, which insert binds at placeholder 15 and getAll reads from
  // cursor position 14.
  private final LayerEntityConverter __layerEntityConverter = new LayerEntityConverter();

  // Same round trip for layerAnim, which insert binds at placeholder 16 and getAll reads from
  // cursor position 15.
  private final StringConverter __stringConverter = new StringConverter();

  // Creates both adapters against the given database. Building an adapter does not touch the
  // table, so a mismatch between these statements and the schema first shows when insert or delete
  // runs.
  public BgEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBgEntity = new EntityInsertionAdapter<BgEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row which collides with an existing row on a primary or
        // unique key deletes that row and takes its place, so insert also works as an overwrite.
        // The 24 columns listed here give bind indices 1 to 24 below their meaning. Reordering one
        // side without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `BgEntity` (`id`,`backgroundId`,`path`,`isSelect`,`isVideo`,`remarkName`,`selectIndex`,`groupId`,`groupName`,`isUserGroupProduct`,`groupSelectIndex`,`isHideLive`,`isRecord`,`liveToggle`,`layerList`,`layerAnim`,`isAutoPlayAnimPath`,`moduleType`,`isLoopPlayAnimPath`,`volume`,`loop`,`original`,`preUrl`,`editType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgEntity value) {
        // Statement bind indices start at 1. A null id is bound as SQL NULL. If id is the table's
        // integer primary key, SQLite then picks a new rowid; otherwise an existing id decides
        // which row gets replaced.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable string is checked on its own because bindString rejects null. Every null
        // becomes SQL NULL in its column.
        if (value.backgroundId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.backgroundId);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVideo ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.remarkName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.remarkName);
        }
        // selectIndex is a primitive bound directly as a long with no null branch, so this column
        // always gets a number from insert. findByGroupId and the two-argument findByBgName sort
        // by it in ascending order.
        stmt.bindLong(7, value.selectIndex);
        // groupId is the key that getAllGroup, findByGroupId and the two-argument findByBgName
        // filter or group on. Storing it as NULL puts the row outside every groupId = ? match.
        if (value.groupId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupId);
        }
        if (value.groupName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.groupName);
        }
        final int _tmp_2;
        _tmp_2 = value.isUserGroupProduct ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // groupSelectIndex is a plain long like selectIndex. getAllGroup and the one-argument
        // findByBgName sort by it in descending order.
        stmt.bindLong(11, value.groupSelectIndex);
        final int _tmp_3;
        _tmp_3 = value.isHideLive ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRecord ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // The converter's output decides what placeholder 14 gets. A null return stores NULL, and
        // the readers later pass a null string back to stringToObject.
        final String _tmp_5 = __liveBgConfigBeanConverter.objectToString(value.liveToggle);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        // Layer list converted to text. Whatever the converter produces must be something its
        // stringToObject can read back in the query methods.
        final String _tmp_6 = __layerEntityConverter.objectToString(value.layerList);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        // The layerAnim converter follows the same rule: a null result stores NULL at placeholder
        // 16.
        final String _tmp_7 = __stringConverter.objectToString(value.layerAnim);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.isAutoPlayAnimPath ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        // moduleType is a plain integer with no conversion. It is read back with getInt.
        stmt.bindLong(18, value.moduleType);
        final int _tmp_9;
        _tmp_9 = value.isLoopPlayAnimPath ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        // volume is bound as a double and read back with getFloat. Widening a float to a double is
        // exact, so a value such as 0.75f survives the round trip unchanged.
        stmt.bindDouble(20, value.volume);
        // loop and original are stored as the integers given, with no range check here.
        stmt.bindLong(21, value.loop);
        stmt.bindLong(22, value.original);
        if (value.preUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.preUrl);
        }
        // editType fills the 24th and last placeholder, matching the last column named in
        // createQuery.
        stmt.bindLong(24, value.editType);
      }
    };
    this.__deletionAdapterOfBgEntity = new EntityDeletionOrUpdateAdapter<BgEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row, so every other field of the entity passed in is ignored when
        // deleting.
        return "DELETE FROM `BgEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BgEntity value) {
        // A null id binds NULL, and id = NULL is never true in SQL. Deleting an entity that has no
        // id therefore removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Runs the insert in its own transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction in the finally block rolls the write back. The new row id is not
  // returned to the caller.
  @Override
  public void insert(final BgEntity entity) {
    // Fails fast if the call is made while a suspending (coroutine) Room transaction is active on
    // this thread. Without this check the blocking write could run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBgEntity.insert(entity);
      // Marking success has to come after the write and before endTransaction. Without it,
      // endTransaction discards the inserted row.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed and the database is
      // not left holding it.
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insert. handle returns the number of rows removed, which
  // this method drops, so a caller cannot tell whether any row matched.
  @Override
  public void delete(final BgEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBgEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row, with no filter and no ORDER BY, so the list comes back in whatever order
  // SQLite produces. An empty table gives an empty list, never null.
  @Override
  public List<BgEntity> getAll() {
    // Columns are named explicitly so that their positions are fixed. The reads below use
    // positions 0 to 23 directly instead of looking names up, so adding or moving a column here
    // means renumbering every read in this method.
    final String _sql = "SELECT `BgEntity`.`id` AS `id`, `BgEntity`.`backgroundId` AS `backgroundId`, `BgEntity`.`path` AS `path`, `BgEntity`.`isSelect` AS `isSelect`, `BgEntity`.`isVideo` AS `isVideo`, `BgEntity`.`remarkName` AS `remarkName`, `BgEntity`.`selectIndex` AS `selectIndex`, `BgEntity`.`groupId` AS `groupId`, `BgEntity`.`groupName` AS `groupName`, `BgEntity`.`isUserGroupProduct` AS `isUserGroupProduct`, `BgEntity`.`groupSelectIndex` AS `groupSelectIndex`, `BgEntity`.`isHideLive` AS `isHideLive`, `BgEntity`.`isRecord` AS `isRecord`, `BgEntity`.`liveToggle` AS `liveToggle`, `BgEntity`.`layerList` AS `layerList`, `BgEntity`.`layerAnim` AS `layerAnim`, `BgEntity`.`isAutoPlayAnimPath` AS `isAutoPlayAnimPath`, `BgEntity`.`moduleType` AS `moduleType`, `BgEntity`.`isLoopPlayAnimPath` AS `isLoopPlayAnimPath`, `BgEntity`.`volume` AS `volume`, `BgEntity`.`loop` AS `loop`, `BgEntity`.`original` AS `original`, `BgEntity`.`preUrl` AS `preUrl`, `BgEntity`.`editType` AS `editType` FROM BgEntity";
    // Borrows a pooled query object sized for zero bind arguments. It has to be returned with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null passes no cancellation
    // signal, so the read cannot be cancelled partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing the list to the row count avoids regrowth while the loop appends one entity per
      // row.
      final List<BgEntity> _result = new ArrayList<BgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BgEntity _item;
        // Every row gets a fresh entity, so no two list elements share an object.
        _item = new BgEntity();
        final Long _tmpId;
        // Cursor positions start at 0 while statement binds started at 1. For example, path is
        // bind index 3 on insert and cursor position 2 here. The null check keeps a NULL id as
        // null rather than the 0 a primitive read would give.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(2);
        }
        // Reads the stored integer and tests it against zero. A stored 1 reads back as true and 0
        // as false, and any other nonzero value, such as 2 written by other SQL, also reads as
        // true.
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        _tmpIsSelect = _tmp != 0;
        _item.isSelect = _tmpIsSelect;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(4);
        _tmpIsVideo = _tmp_1 != 0;
        _item.isVideo = _tmpIsVideo;
        if (_cursor.isNull(5)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(5);
        }
        // Primitive fields have no null branch, so the entity always receives a number for
        // selectIndex, even when the column itself holds NULL.
        _item.selectIndex = _cursor.getLong(6);
        if (_cursor.isNull(7)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(8);
        }
        final boolean _tmpIsUserGroupProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(9);
        _tmpIsUserGroupProduct = _tmp_2 != 0;
        _item.isUserGroupProduct = _tmpIsUserGroupProduct;
        _item.groupSelectIndex = _cursor.getLong(10);
        final boolean _tmpIsHideLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(11);
        _tmpIsHideLive = _tmp_3 != 0;
        _item.isHideLive = _tmpIsHideLive;
        final boolean _tmpIsRecord;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(12);
        _tmpIsRecord = _tmp_4 != 0;
        _item.isRecord = _tmpIsRecord;
        // The text is held in a temporary so that a NULL column can reach the converter as null
        // instead of being read with getString.
        final String _tmp_5;
        if (_cursor.isNull(13)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(13);
        }
        // What liveToggle becomes for a NULL column is decided by stringToObject, not by this
        // method.
        _item.liveToggle = __liveBgConfigBeanConverter.stringToObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(14)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(14);
        }
        _item.layerList = __layerEntityConverter.stringToObject(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(15)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(15);
        }
        _item.layerAnim = __stringConverter.stringToObject(_tmp_7);
        final boolean _tmpIsAutoPlayAnimPath;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(16);
        _tmpIsAutoPlayAnimPath = _tmp_8 != 0;
        _item.isAutoPlayAnimPath = _tmpIsAutoPlayAnimPath;
        _item.moduleType = _cursor.getInt(17);
        final boolean _tmpIsLoopPlayAnimPath;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(18);
        _tmpIsLoopPlayAnimPath = _tmp_9 != 0;
        _item.isLoopPlayAnimPath = _tmpIsLoopPlayAnimPath;
        // Cursor position 19 is volume, read narrowed to float to match the field. It was stored
        // as a double at bind index 20.
        _item.volume = _cursor.getFloat(19);
        _item.loop = _cursor.getInt(20);
        _item.original = _cursor.getInt(21);
        if (_cursor.isNull(22)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(22);
        }
        // Position 23 is the last column of the select list. The next line adds the finished
        // entity in cursor order.
        _item.editType = _cursor.getInt(23);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not a read throws. Releasing
      // returns the query object to the pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one entity per distinct groupId, highest groupSelectIndex first. For example, groups
  // whose chosen rows carry 9, 5 and 3 come back in that order. An empty table gives an empty
  // list.
  @Override
  public List<BgEntity> getAllGroup() {
    // WHERE 1 keeps every row. With GROUP BY groupId and no aggregate, SQLite takes all other
    // columns from one row of each group, and the query does not say which row, so path,
    // selectIndex and the rest describe a single member rather than the whole group. All rows with
    // a NULL groupId fall into one shared group. The sort then uses the groupSelectIndex of each
    // chosen row.
    final String _sql = "SELECT `BgEntity`.`id` AS `id`, `BgEntity`.`backgroundId` AS `backgroundId`, `BgEntity`.`path` AS `path`, `BgEntity`.`isSelect` AS `isSelect`, `BgEntity`.`isVideo` AS `isVideo`, `BgEntity`.`remarkName` AS `remarkName`, `BgEntity`.`selectIndex` AS `selectIndex`, `BgEntity`.`groupId` AS `groupId`, `BgEntity`.`groupName` AS `groupName`, `BgEntity`.`isUserGroupProduct` AS `isUserGroupProduct`, `BgEntity`.`groupSelectIndex` AS `groupSelectIndex`, `BgEntity`.`isHideLive` AS `isHideLive`, `BgEntity`.`isRecord` AS `isRecord`, `BgEntity`.`liveToggle` AS `liveToggle`, `BgEntity`.`layerList` AS `layerList`, `BgEntity`.`layerAnim` AS `layerAnim`, `BgEntity`.`isAutoPlayAnimPath` AS `isAutoPlayAnimPath`, `BgEntity`.`moduleType` AS `moduleType`, `BgEntity`.`isLoopPlayAnimPath` AS `isLoopPlayAnimPath`, `BgEntity`.`volume` AS `volume`, `BgEntity`.`loop` AS `loop`, `BgEntity`.`original` AS `original`, `BgEntity`.`preUrl` AS `preUrl`, `BgEntity`.`editType` AS `editType` FROM BgEntity WHERE 1 GROUP BY groupId ORDER BY groupSelectIndex DESC";
    // No bind arguments, so the pooled query holds zero slots, as in getAll.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The select list matches getAll column for column, so the mapping below reads the same
      // fixed positions. A change to the column list must be made in both methods.
      final List<BgEntity> _result = new ArrayList<BgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BgEntity _item;
        _item = new BgEntity();
        final Long _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(0);
        }
        // Each group's entity carries the id of its chosen row, so the id can be passed to delete
        // to remove exactly that row.
        _item.setId(_tmpId);
        if (_cursor.isNull(1)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(2);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        _tmpIsSelect = _tmp != 0;
        _item.isSelect = _tmpIsSelect;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(4);
        _tmpIsVideo = _tmp_1 != 0;
        _item.isVideo = _tmpIsVideo;
        if (_cursor.isNull(5)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(5);
        }
        _item.selectIndex = _cursor.getLong(6);
        if (_cursor.isNull(7)) {
          _item.groupId = null;
        } else {
          // In every group except the single NULL-groupId group, this value differs from every
          // other entity in the result.
          _item.groupId = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(8);
        }
        final boolean _tmpIsUserGroupProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(9);
        _tmpIsUserGroupProduct = _tmp_2 != 0;
        _item.isUserGroupProduct = _tmpIsUserGroupProduct;
        // This is the value the ORDER BY sorted on, so the list's order can be checked against it.
        _item.groupSelectIndex = _cursor.getLong(10);
        final boolean _tmpIsHideLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(11);
        _tmpIsHideLive = _tmp_3 != 0;
        _item.isHideLive = _tmpIsHideLive;
        final boolean _tmpIsRecord;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(12);
        _tmpIsRecord = _tmp_4 != 0;
        _item.isRecord = _tmpIsRecord;
        final String _tmp_5;
        if (_cursor.isNull(13)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(13);
        }
        // Converted fields come from the chosen row as well, so liveToggle and the layer data
        // reflect one member of the group.
        _item.liveToggle = __liveBgConfigBeanConverter.stringToObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(14)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(14);
        }
        _item.layerList = __layerEntityConverter.stringToObject(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(15)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(15);
        }
        _item.layerAnim = __stringConverter.stringToObject(_tmp_7);
        final boolean _tmpIsAutoPlayAnimPath;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(16);
        _tmpIsAutoPlayAnimPath = _tmp_8 != 0;
        _item.isAutoPlayAnimPath = _tmpIsAutoPlayAnimPath;
        _item.moduleType = _cursor.getInt(17);
        final boolean _tmpIsLoopPlayAnimPath;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(18);
        _tmpIsLoopPlayAnimPath = _tmp_9 != 0;
        _item.isLoopPlayAnimPath = _tmpIsLoopPlayAnimPath;
        _item.volume = _cursor.getFloat(19);
        _item.loop = _cursor.getInt(20);
        _item.original = _cursor.getInt(21);
        if (_cursor.isNull(22)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(22);
        }
        _item.editType = _cursor.getInt(23);
        _result.add(_item);
      }
      // The list is in groupSelectIndex order as produced by SQLite. Ties between groups with
      // equal values have no defined order.
      return _result;
    } finally {
      // Releases resources on both the normal and the exception path, in the same way as getAll.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one group, ordered by selectIndex ascending; rows with selectIndex 2, 0
  // and 7 come back as 0, 2, 7. A null groupId binds NULL, and groupId = NULL matches nothing, so
  // null yields an empty list, not the rows without a group.
  @Override
  public List<BgEntity> findByGroupId(final String groupId) {
    // SELECT * leaves column positions to the table definition, which is why the reads below first
    // look each position up by name.
    final String _sql = "SELECT * FROM BgEntity WHERE groupId = ? ORDER BY selectIndex ASC";
    // One bind slot, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is missing from the result. A
      // table lacking any of these 24 columns therefore fails before any row is read, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectIndex");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfIsUserGroupProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGroupProduct");
      final int _cursorIndexOfGroupSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSelectIndex");
      final int _cursorIndexOfIsHideLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideLive");
      final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
      final int _cursorIndexOfLiveToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "liveToggle");
      final int _cursorIndexOfLayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "layerList");
      final int _cursorIndexOfLayerAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "layerAnim");
      final int _cursorIndexOfIsAutoPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoPlayAnimPath");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      final int _cursorIndexOfIsLoopPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoopPlayAnimPath");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      // Positions are resolved once, before the loop, so each row only does indexed reads.
      final List<BgEntity> _result = new ArrayList<BgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BgEntity _item;
        _item = new BgEntity();
        final Long _tmpId;
        // Same null handling as the fixed-position readers, but through the looked-up index. A
        // NULL id stays null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        // Boolean columns read through looked-up indices still use the nonzero test, so any value
        // other than 0 means true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.isSelect = _tmpIsSelect;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        _item.isVideo = _tmpIsVideo;
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        }
        // selectIndex is the sort key of this query, so the entities arrive with non-decreasing
        // selectIndex values.
        _item.selectIndex = _cursor.getLong(_cursorIndexOfSelectIndex);
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final boolean _tmpIsUserGroupProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserGroupProduct);
        _tmpIsUserGroupProduct = _tmp_2 != 0;
        _item.isUserGroupProduct = _tmpIsUserGroupProduct;
        _item.groupSelectIndex = _cursor.getLong(_cursorIndexOfGroupSelectIndex);
        final boolean _tmpIsHideLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideLive);
        _tmpIsHideLive = _tmp_3 != 0;
        _item.isHideLive = _tmpIsHideLive;
        final boolean _tmpIsRecord;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecord);
        _tmpIsRecord = _tmp_4 != 0;
        _item.isRecord = _tmpIsRecord;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLiveToggle)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLiveToggle);
        }
        // Converter calls match the fixed-position readers, so an entity from this method carries
        // the same converted values as one from getAll for the same row.
        _item.liveToggle = __liveBgConfigBeanConverter.stringToObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLayerList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLayerList);
        }
        _item.layerList = __layerEntityConverter.stringToObject(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLayerAnim)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLayerAnim);
        }
        _item.layerAnim = __stringConverter.stringToObject(_tmp_7);
        final boolean _tmpIsAutoPlayAnimPath;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsAutoPlayAnimPath);
        _tmpIsAutoPlayAnimPath = _tmp_8 != 0;
        _item.isAutoPlayAnimPath = _tmpIsAutoPlayAnimPath;
        _item.moduleType = _cursor.getInt(_cursorIndexOfModuleType);
        final boolean _tmpIsLoopPlayAnimPath;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoopPlayAnimPath);
        _tmpIsLoopPlayAnimPath = _tmp_9 != 0;
        _item.isLoopPlayAnimPath = _tmpIsLoopPlayAnimPath;
        _item.volume = _cursor.getFloat(_cursorIndexOfVolume);
        _item.loop = _cursor.getInt(_cursorIndexOfLoop);
        _item.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        _item.editType = _cursor.getInt(_cursorIndexOfEditType);
        _result.add(_item);
      }
      // Empty when no row has this groupId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row, or null when none matches. With no LIMIT or ORDER BY, if
  // several rows share a backgroundId only one comes back, and the query does not fix which. A
  // null bgId matches nothing and returns null.
  @Override
  public BgEntity findByBgId(final String bgId) {
    // backgroundId is compared with =, so case and every character must match exactly.
    final String _sql = "SELECT * FROM BgEntity WHERE backgroundId = ?";
    // One slot, for the backgroundId value bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups run even when no row matches, so a missing column throws here before the
      // empty case can return null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectIndex");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfIsUserGroupProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGroupProduct");
      final int _cursorIndexOfGroupSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSelectIndex");
      final int _cursorIndexOfIsHideLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideLive");
      final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
      final int _cursorIndexOfLiveToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "liveToggle");
      final int _cursorIndexOfLayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "layerList");
      final int _cursorIndexOfLayerAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "layerAnim");
      final int _cursorIndexOfIsAutoPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoPlayAnimPath");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      final int _cursorIndexOfIsLoopPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoopPlayAnimPath");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      final BgEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Rows after
      // the first are never read.
      if(_cursor.moveToFirst()) {
        // Fields are written straight onto _result because at most one entity is built.
        _result = new BgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
          _result.backgroundId = null;
        } else {
          _result.backgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _result.isSelect = _tmpIsSelect;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        _result.isVideo = _tmpIsVideo;
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _result.remarkName = null;
        } else {
          _result.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        }
        _result.selectIndex = _cursor.getLong(_cursorIndexOfSelectIndex);
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.groupId = null;
        } else {
          _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.groupName = null;
        } else {
          _result.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final boolean _tmpIsUserGroupProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserGroupProduct);
        _tmpIsUserGroupProduct = _tmp_2 != 0;
        _result.isUserGroupProduct = _tmpIsUserGroupProduct;
        _result.groupSelectIndex = _cursor.getLong(_cursorIndexOfGroupSelectIndex);
        final boolean _tmpIsHideLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideLive);
        _tmpIsHideLive = _tmp_3 != 0;
        _result.isHideLive = _tmpIsHideLive;
        final boolean _tmpIsRecord;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecord);
        _tmpIsRecord = _tmp_4 != 0;
        _result.isRecord = _tmpIsRecord;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLiveToggle)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLiveToggle);
        }
        _result.liveToggle = __liveBgConfigBeanConverter.stringToObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLayerList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLayerList);
        }
        _result.layerList = __layerEntityConverter.stringToObject(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLayerAnim)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLayerAnim);
        }
        _result.layerAnim = __stringConverter.stringToObject(_tmp_7);
        final boolean _tmpIsAutoPlayAnimPath;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsAutoPlayAnimPath);
        _tmpIsAutoPlayAnimPath = _tmp_8 != 0;
        _result.isAutoPlayAnimPath = _tmpIsAutoPlayAnimPath;
        _result.moduleType = _cursor.getInt(_cursorIndexOfModuleType);
        final boolean _tmpIsLoopPlayAnimPath;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoopPlayAnimPath);
        _tmpIsLoopPlayAnimPath = _tmp_9 != 0;
        _result.isLoopPlayAnimPath = _tmpIsLoopPlayAnimPath;
        _result.volume = _cursor.getFloat(_cursorIndexOfVolume);
        _result.loop = _cursor.getInt(_cursorIndexOfLoop);
        _result.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _result.preUrl = null;
        } else {
          _result.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        _result.editType = _cursor.getInt(_cursorIndexOfEditType);
      } else {
        // A caller must handle null here; the list methods return an empty list instead.
        _result = null;
      }
      // Either the single mapped entity or null. The cursor and query are released in the finally
      // block either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches remarkName with SQL LIKE across all groups and sorts the matches by groupSelectIndex,
  // highest first. The pattern is bound exactly as given, with no wildcards added, so a substring
  // search needs a value such as %sky%. A plain word matches only remarkName values equal to it,
  // ignoring ASCII case, and an underscore in the value matches any single character. A null name
  // gives an empty list.
  @Override
  public List<BgEntity> findByBgName(final String name) {
    // Rows whose remarkName is NULL never match, whatever the pattern, because LIKE against NULL
    // is not true.
    final String _sql = "SELECT * FROM BgEntity WHERE remarkName LIKE ? ORDER BY groupSelectIndex DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which makes the LIKE test unknown for every row, so nothing is
    // returned.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name because SELECT * does not promise the column order that
      // getAll's explicit list does.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectIndex");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfIsUserGroupProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGroupProduct");
      final int _cursorIndexOfGroupSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSelectIndex");
      final int _cursorIndexOfIsHideLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideLive");
      final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
      final int _cursorIndexOfLiveToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "liveToggle");
      final int _cursorIndexOfLayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "layerList");
      final int _cursorIndexOfLayerAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "layerAnim");
      final int _cursorIndexOfIsAutoPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoPlayAnimPath");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      final int _cursorIndexOfIsLoopPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoopPlayAnimPath");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      // Result size equals the number of matching rows. The loop maps them in groupSelectIndex
      // order.
      final List<BgEntity> _result = new ArrayList<BgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BgEntity _item;
        _item = new BgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.isSelect = _tmpIsSelect;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        _item.isVideo = _tmpIsVideo;
        // remarkName is read back as stored. Because it matched the LIKE pattern, it is never NULL
        // in this result.
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        }
        _item.selectIndex = _cursor.getLong(_cursorIndexOfSelectIndex);
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final boolean _tmpIsUserGroupProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserGroupProduct);
        _tmpIsUserGroupProduct = _tmp_2 != 0;
        _item.isUserGroupProduct = _tmpIsUserGroupProduct;
        // This field holds the value the query sorted by, so the first entity has the largest
        // groupSelectIndex among the matches.
        _item.groupSelectIndex = _cursor.getLong(_cursorIndexOfGroupSelectIndex);
        final boolean _tmpIsHideLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideLive);
        _tmpIsHideLive = _tmp_3 != 0;
        _item.isHideLive = _tmpIsHideLive;
        final boolean _tmpIsRecord;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecord);
        _tmpIsRecord = _tmp_4 != 0;
        _item.isRecord = _tmpIsRecord;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLiveToggle)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLiveToggle);
        }
        _item.liveToggle = __liveBgConfigBeanConverter.stringToObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLayerList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLayerList);
        }
        _item.layerList = __layerEntityConverter.stringToObject(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLayerAnim)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLayerAnim);
        }
        _item.layerAnim = __stringConverter.stringToObject(_tmp_7);
        final boolean _tmpIsAutoPlayAnimPath;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsAutoPlayAnimPath);
        _tmpIsAutoPlayAnimPath = _tmp_8 != 0;
        _item.isAutoPlayAnimPath = _tmpIsAutoPlayAnimPath;
        _item.moduleType = _cursor.getInt(_cursorIndexOfModuleType);
        final boolean _tmpIsLoopPlayAnimPath;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoopPlayAnimPath);
        _tmpIsLoopPlayAnimPath = _tmp_9 != 0;
        _item.isLoopPlayAnimPath = _tmpIsLoopPlayAnimPath;
        _item.volume = _cursor.getFloat(_cursorIndexOfVolume);
        _item.loop = _cursor.getInt(_cursorIndexOfLoop);
        _item.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        _item.editType = _cursor.getInt(_cursorIndexOfEditType);
        _result.add(_item);
      }
      // Empty when nothing matches, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the group filter of findByGroupId with the LIKE match of the one-argument overload,
  // ordered by selectIndex ascending. Both conditions must hold. A null for either argument binds
  // NULL and gives an empty list.
  @Override
  public List<BgEntity> findByBgName(final String groupId, final String name) {
    // The pattern rules of the one-argument findByBgName apply to name here, including that no
    // wildcards are added.
    final String _sql = "SELECT * FROM BgEntity WHERE groupId = ? and remarkName LIKE ? ORDER BY selectIndex ASC";
    // Two bind slots. groupId fills index 1 and name fills index 2, matching the order of the ?
    // marks in the query; swapping them would compare groupId against the pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The index moves to the second placeholder before name is bound.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved by name as in the other SELECT * readers, so this method keeps working if the
      // table's column order differs from the insert list.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkName");
      final int _cursorIndexOfSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectIndex");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfIsUserGroupProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGroupProduct");
      final int _cursorIndexOfGroupSelectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSelectIndex");
      final int _cursorIndexOfIsHideLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isHideLive");
      final int _cursorIndexOfIsRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecord");
      final int _cursorIndexOfLiveToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "liveToggle");
      final int _cursorIndexOfLayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "layerList");
      final int _cursorIndexOfLayerAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "layerAnim");
      final int _cursorIndexOfIsAutoPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoPlayAnimPath");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      final int _cursorIndexOfIsLoopPlayAnimPath = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoopPlayAnimPath");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
      final int _cursorIndexOfEditType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
      // Rows arrive already filtered to one group and ordered by selectIndex, so the list keeps
      // that order.
      final List<BgEntity> _result = new ArrayList<BgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BgEntity _item;
        _item = new BgEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
          _item.backgroundId = null;
        } else {
          _item.backgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.isSelect = _tmpIsSelect;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        _item.isVideo = _tmpIsVideo;
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _item.remarkName = null;
        } else {
          _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        }
        // Non-decreasing from one entity to the next, because the query sorts on it.
        _item.selectIndex = _cursor.getLong(_cursorIndexOfSelectIndex);
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final boolean _tmpIsUserGroupProduct;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserGroupProduct);
        _tmpIsUserGroupProduct = _tmp_2 != 0;
        _item.isUserGroupProduct = _tmpIsUserGroupProduct;
        _item.groupSelectIndex = _cursor.getLong(_cursorIndexOfGroupSelectIndex);
        final boolean _tmpIsHideLive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHideLive);
        _tmpIsHideLive = _tmp_3 != 0;
        _item.isHideLive = _tmpIsHideLive;
        final boolean _tmpIsRecord;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecord);
        _tmpIsRecord = _tmp_4 != 0;
        _item.isRecord = _tmpIsRecord;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLiveToggle)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLiveToggle);
        }
        _item.liveToggle = __liveBgConfigBeanConverter.stringToObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLayerList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLayerList);
        }
        _item.layerList = __layerEntityConverter.stringToObject(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLayerAnim)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLayerAnim);
        }
        // layerAnim is decoded the same way as in every other reader, so all methods agree on the
        // stored form.
        _item.layerAnim = __stringConverter.stringToObject(_tmp_7);
        final boolean _tmpIsAutoPlayAnimPath;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsAutoPlayAnimPath);
        _tmpIsAutoPlayAnimPath = _tmp_8 != 0;
        _item.isAutoPlayAnimPath = _tmpIsAutoPlayAnimPath;
        _item.moduleType = _cursor.getInt(_cursorIndexOfModuleType);
        final boolean _tmpIsLoopPlayAnimPath;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoopPlayAnimPath);
        _tmpIsLoopPlayAnimPath = _tmp_9 != 0;
        _item.isLoopPlayAnimPath = _tmpIsLoopPlayAnimPath;
        _item.volume = _cursor.getFloat(_cursorIndexOfVolume);
        _item.loop = _cursor.getInt(_cursorIndexOfLoop);
        _item.original = _cursor.getInt(_cursorIndexOfOriginal);
        if (_cursor.isNull(_cursorIndexOfPreUrl)) {
          _item.preUrl = null;
        } else {
          _item.preUrl = _cursor.getString(_cursorIndexOfPreUrl);
        }
        _item.editType = _cursor.getInt(_cursorIndexOfEditType);
        _result.add(_item);
      }
      // Empty when the group has no matching remarkName or either argument is null.
      return _result;
    } finally {
      // Runs on both the normal and the exception path: the cursor is closed first, then the query
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so Room has no converter instance to supply from outside. The three
  // converters used above come from this class's own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
