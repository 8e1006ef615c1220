/*
 * Gives Room-generated access to AnchorTextEntity rows: insert that overwrites on conflict, delete
 * by primary key, and lookups by textId or parentId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.AnchorTextEntity

@Dao
interface AnchorTextEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: AnchorTextEntity)

    @Delete
    fun delete(stageEntity: AnchorTextEntity)

    /**
     * Oldest first, so createTime values 30, 10, 20 come back as 10, 20, 30.
     */
    @Query("SELECT * FROM AnchorTextEntity ORDER BY createTime ASC")
    fun getAll(): List<AnchorTextEntity>

    /**
     * Null when no textId matches.
     */
    @Query("SELECT * FROM AnchorTextEntity WHERE textId = :id")
    fun findByTextId(id: String): AnchorTextEntity?

    @Query("SELECT * FROM AnchorTextEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<AnchorTextEntity>

}
