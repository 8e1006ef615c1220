/*
 * Room migration from schema 13 to 14 that only creates the CoursePlayEntity table.
 */
package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MyRoomDatabase_AutoMigration_13_14_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // playDuration, createTime and speed are NOT NULL, so each insert must supply them; id is
    // assigned automatically.
    database.execSQL("CREATE TABLE IF NOT EXISTS `CoursePlayEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `courseId` TEXT, `parentId` TEXT, `playDuration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `speed` REAL NOT NULL)");
  }
}
