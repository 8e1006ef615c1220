/*
 * Room migration from schema 10 to 11 that adds the AnchorAvatarEntity and GameEntity tables; IF
 * NOT EXISTS makes it harmless if a table is already there.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_10_11_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `AnchorAvatarEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `anchorId` TEXT, `parentId` TEXT, `avatarUrl` TEXT, `previewUrl` TEXT, `name` TEXT, `actions` TEXT, `createTime` INTEGER NOT NULL)");
    database.execSQL("CREATE TABLE IF NOT EXISTS `GameEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` TEXT, `parentId` TEXT, `name` TEXT, `preview` TEXT, `url` TEXT, `createTime` INTEGER NOT NULL)");
  }
}
