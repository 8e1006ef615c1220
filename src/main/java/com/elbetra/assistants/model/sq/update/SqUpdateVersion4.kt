/*
 * Tells Room's automatic migration to drop the bgIds column from the LayerEntity table.
 */
package com.elbetra.assistants.model.sq.update

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(tableName = "LayerEntity", columnName = "bgIds")
class SqUpdateVersion4 : AutoMigrationSpec {
}
