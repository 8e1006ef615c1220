/*
 * Gives Room-generated access to ColorEntity rows, looked up singly by colorId or as a group by
 * parentId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.ColorEntity

@Dao
interface ColorEntityDao {

    /**
     * An insert that clashes on the primary key or a unique index replaces the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: ColorEntity)

    @Delete
    fun delete(stageEntity: ColorEntity)

    @Query("SELECT * FROM ColorEntity ORDER BY createTime ASC")
    fun getAll(): List<ColorEntity>

    @Query("SELECT * FROM ColorEntity WHERE colorId = :id")
    fun findById(id: String): ColorEntity?

    @Query("SELECT * FROM ColorEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<ColorEntity>

}
