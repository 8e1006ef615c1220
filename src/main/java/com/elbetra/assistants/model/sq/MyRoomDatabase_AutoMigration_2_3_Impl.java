package com.elbetra.assistants.model.sq;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema step from version 2 to 3. Its statements are not known (the schema of version 2 is
 * not kept in the project), so it runs none; Room then checks the tables against the version 14
 * schema and reports a file that this leaves different. A new install starts at version 14 and
 * never runs this step.
 */
class MyRoomDatabase_AutoMigration_2_3_Impl extends Migration {
  public MyRoomDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
