/*
 * Stores GameEntity rows, fetched all, by gameId or by parentId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.GameEntity

@Dao
interface GameEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: GameEntity)

    @Delete
    fun delete(stageEntity: GameEntity)

    /**
     * Ascending createTime, oldest first; rows with equal createTime come back in no set order.
     */
    @Query("SELECT * FROM GameEntity ORDER BY createTime ASC")
    fun getAll(): List<GameEntity>

    /**
     * Null when no row has this gameId.
     */
    @Query("SELECT * FROM GameEntity WHERE gameId = :id")
    fun findById(id: String): GameEntity?

    @Query("SELECT * FROM GameEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<GameEntity>

}
