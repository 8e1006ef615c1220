/*
 * Stores SportEntity rows, listed newest first, by sportId or by parentId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.SportEntity

@Dao
interface SportEntityDao {

    /**
     * Overwrites a clashing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: SportEntity)

    @Delete
    fun delete(stageEntity: SportEntity)

    /**
     * Descending createTime, so values 10, 30, 20 come back as 30, 20, 10.
     */
    @Query("SELECT * FROM SportEntity ORDER BY createTime DESC")
    fun getAll(): List<SportEntity>

    /**
     * Null when no row has this sportId.
     */
    @Query("SELECT * FROM SportEntity WHERE sportId = :id")
    fun findBySportId(id: String): SportEntity?

    @Query("SELECT * FROM SportEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<SportEntity>

}
