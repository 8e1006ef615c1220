/*
 * Queries LayerEntity rows filtered by parentId, type, a set of types, layerId or tag; the
 * parentId and single-type filters come in both createTime directions.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.LayerEntity

@Dao
interface LayerEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: LayerEntity)

    @Delete
    fun delete(stageEntity: LayerEntity)

    @Query("SELECT * FROM LayerEntity")
    fun getAll(): List<LayerEntity>

    /**
     * Uses the same filter as findByParentId but returns the oldest first; the two differ only in
     * sort direction.
     */
    @Query("SELECT * FROM LayerEntity WHERE parentId = :parentId ORDER BY createTime ASC")
    fun findByParentIdASC(parentId: String): List<LayerEntity>

    @Query("SELECT * FROM LayerEntity WHERE parentId = :parentId ORDER BY createTime DESC")
    fun findByParentId(parentId: String): List<LayerEntity>

    @Query("SELECT * FROM LayerEntity WHERE type = :type ORDER BY createTime ASC")
    fun findByType(type: Int): List<LayerEntity>

    @Query("SELECT * FROM LayerEntity WHERE type = :type ORDER BY createTime DESC")
    fun findByTypeDesc(type: Int): List<LayerEntity>

    /**
     * Room expands the array into one placeholder per element, so [1, 3] becomes IN (?, ?) and
     * matches either type; an empty array matches nothing.
     */
    @Query("SELECT * FROM LayerEntity WHERE type IN (:types) ORDER BY createTime ASC")
    fun findByType(types: Array<Int>): List<LayerEntity>

    /**
     * Null when no layer has this layerId; if several share it, Room returns the first row it
     * reads.
     */
    @Query("SELECT * FROM LayerEntity WHERE layerId = :layerId")
    fun findByLayerId(layerId: String): LayerEntity?

    @Query("SELECT * FROM LayerEntity WHERE layerId = :layerId and parentId = :parentId")
    fun findById(layerId: String, parentId: String): LayerEntity?

    @Query("SELECT * FROM LayerEntity WHERE tag = :tag ORDER BY createTime DESC")
    fun findByTag(tag: String): List<LayerEntity>

}
