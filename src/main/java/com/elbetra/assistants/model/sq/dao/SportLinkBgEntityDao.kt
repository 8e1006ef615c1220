/*
 * Gives Room-generated access to SportLinkBgEntity rows, listed newest first or fetched one per
 * bgId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity

@Dao
interface SportLinkBgEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: SportLinkBgEntity)

    @Delete
    fun delete(stageEntity: SportLinkBgEntity)

    @Query("SELECT * FROM SportLinkBgEntity ORDER BY createTime DESC")
    fun getAll(): List<SportLinkBgEntity>

    /**
     * Null for an unknown bgId; if several rows share it, Room returns only the first it reads.
     */
    @Query("SELECT * FROM SportLinkBgEntity WHERE bgId = :id")
    fun findByBgId(id: String): SportLinkBgEntity?

}
