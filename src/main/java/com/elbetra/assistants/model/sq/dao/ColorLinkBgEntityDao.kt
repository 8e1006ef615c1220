/*
 * Stores ColorLinkBgEntity rows, fetched all together, oldest first, or one per bgId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity

@Dao
interface ColorLinkBgEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: ColorLinkBgEntity)

    @Delete
    fun delete(stageEntity: ColorLinkBgEntity)

    @Query("SELECT * FROM ColorLinkBgEntity ORDER BY createTime ASC")
    fun getAll(): List<ColorLinkBgEntity>

    /**
     * Returns one row or null; if several rows share the bgId, Room returns only the first the
     * query reads.
     */
    @Query("SELECT * FROM ColorLinkBgEntity WHERE bgId = :id")
    fun findByBgId(id: String): ColorLinkBgEntity?

}
