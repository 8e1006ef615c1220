/*
 * Gives Room-generated access to PhantomLinkBgEntity rows, listed oldest first or fetched one per
 * bgId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity

@Dao
interface PhantomLinkBgEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: PhantomLinkBgEntity)

    @Delete
    fun delete(stageEntity: PhantomLinkBgEntity)

    @Query("SELECT * FROM PhantomLinkBgEntity ORDER BY createTime ASC")
    fun getAll(): List<PhantomLinkBgEntity>

    /**
     * Returns null for an unknown bgId; with several matching rows Room hands back only the first
     * it reads.
     */
    @Query("SELECT * FROM PhantomLinkBgEntity WHERE bgId = :id")
    fun findByBgId(id: String): PhantomLinkBgEntity?

}
