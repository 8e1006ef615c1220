/*
 * Gives Room-generated access to ShootBgEntity rows, ordered by selectIndex rather than by
 * createTime.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.ShootBgEntity

@Dao
interface ShootBgEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: ShootBgEntity)

    @Delete
    fun delete(stageEntity: ShootBgEntity)

    /**
     * Highest selectIndex first, so values 1, 3, 2 come back as 3, 2, 1.
     */
    @Query("SELECT * FROM ShootBgEntity ORDER BY selectIndex DESC")
    fun getAll(): List<ShootBgEntity>

    /**
     * Keeps the same descending selectIndex order, limited to one parentId; an unknown parentId
     * yields an empty list.
     */
    @Query("SELECT * FROM ShootBgEntity WHERE parentId = :parentId ORDER BY selectIndex DESC")
    fun findByParentId(parentId: String): List<ShootBgEntity>

}
