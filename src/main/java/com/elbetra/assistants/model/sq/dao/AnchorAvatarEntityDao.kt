/*
 * Room generates the SQL behind this interface for stored AnchorAvatarEntity rows; the calls
 * block, so they belong off the main thread unless the database builder allows main-thread
 * queries.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity

@Dao
interface AnchorAvatarEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: AnchorAvatarEntity)

    @Delete
    fun delete(stageEntity: AnchorAvatarEntity)

    @Query("SELECT * FROM AnchorAvatarEntity ORDER BY createTime ASC")
    fun getAll(): List<AnchorAvatarEntity>

    /**
     * Returns null when no row has this anchorId; if several match, Room returns the first row it
     * reads.
     */
    @Query("SELECT * FROM AnchorAvatarEntity WHERE anchorId = :id")
    fun findByAvatarId(id: String): AnchorAvatarEntity?

    @Query("SELECT * FROM AnchorAvatarEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<AnchorAvatarEntity>

}
