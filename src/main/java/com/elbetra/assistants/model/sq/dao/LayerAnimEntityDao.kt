/*
 * Gives Room-generated access to LayerAnimEntity rows, which parentId groups and ascIndex orders
 * within the group.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.LayerAnimEntity

@Dao
interface LayerAnimEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: LayerAnimEntity)

    @Delete
    fun delete(entity: LayerAnimEntity)

    @Query("SELECT * FROM LayerAnimEntity")
    fun getAll(): List<LayerAnimEntity>

    /**
     * Sorted by ascIndex, so rows with ascIndex 2, 0, 1 come back as 0, 1, 2.
     */
    @Query("SELECT * FROM LayerAnimEntity WHERE parentId = :parentId ORDER BY ascIndex ASC")
    fun findByParentId(parentId: String): List<LayerAnimEntity>

}
