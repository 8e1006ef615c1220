/*
 * Stores TextEntity rows, listed newest first overall or per parentId, or fetched by textId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.TextEntity

@Dao
interface TextEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: TextEntity)

    @Delete
    fun delete(stageEntity: TextEntity)

    @Query("SELECT * FROM TextEntity ORDER BY createTime DESC")
    fun getAll(): List<TextEntity>

    /**
     * Keeps the same newest-first order as getAll, narrowed to one parentId; an unknown parentId
     * gives an empty list.
     */
    @Query("SELECT * FROM TextEntity  WHERE parentId = :id ORDER BY createTime DESC")
    fun getTextsByParentId(id: String): List<TextEntity>

    /**
     * Null when no row has this textId.
     */
    @Query("SELECT * FROM TextEntity WHERE textId = :id")
    fun findByTextId(id: String): TextEntity?

}
