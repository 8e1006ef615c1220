/*
 * Stores PhantomEntity rows, fetched all, by phantomId or by parentId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.PhantomEntity

@Dao
interface PhantomEntityDao {

    /**
     * A clash on the primary key or a unique index makes this overwrite the stored row rather than
     * throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: PhantomEntity)

    @Delete
    fun delete(stageEntity: PhantomEntity)

    @Query("SELECT * FROM PhantomEntity ORDER BY createTime ASC")
    fun getAll(): List<PhantomEntity>

    /**
     * Null when no row has this phantomId.
     */
    @Query("SELECT * FROM PhantomEntity WHERE phantomId = :id")
    fun findById(id: String): PhantomEntity?

    @Query("SELECT * FROM PhantomEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<PhantomEntity>

}
