package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema step from version 1 to 2. Its statements are not known (the schema of version 1 is
 * not kept in the project), so it runs none; Room then checks the tables against the version 14
 * schema and reports a file that this leaves different. A new install starts at version 14 and
 * never runs this step.
 */
class MyRoomDatabase_AutoMigration_1_2_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
