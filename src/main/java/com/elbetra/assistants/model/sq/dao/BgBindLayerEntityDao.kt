/*
 * Reads and writes BgBindLayerEntity rows, unfiltered or filtered by bgId or by type.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity

@Dao
interface BgBindLayerEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BgBindLayerEntity)

    @Delete
    fun delete(entity: BgBindLayerEntity)

    /**
     * There is no ORDER BY, so row order is whatever SQLite yields and callers should not rely on
     * it.
     */
    @Query("SELECT * FROM BgBindLayerEntity")
    fun getAll(): List<BgBindLayerEntity>

    /**
     * Oldest createTime first; an unknown bgId gives an empty list, not null.
     */
    @Query("SELECT * FROM BgBindLayerEntity WHERE bgId = :bgId ORDER BY createTime ASC")
    fun findByBgId(bgId: String): List<BgBindLayerEntity>

    @Query("SELECT * FROM BgBindLayerEntity WHERE type = :type ORDER BY createTime ASC")
    fun findByType(type: Int): List<BgBindLayerEntity>

}
