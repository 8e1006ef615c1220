/*
 * Stores RemoteDeviceEntity rows, listed newest first or looked up by address and type together.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity

@Dao
interface RemoteDeviceEntityDao {

    /**
     * With the replace strategy, inserting a device that clashes on the primary key or a unique
     * index overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: RemoteDeviceEntity)

    @Delete
    fun delete(stageEntity: RemoteDeviceEntity)

    /**
     * Newest createTime first.
     */
    @Query("SELECT * FROM RemoteDeviceEntity ORDER BY createTime DESC")
    fun getAll(): List<RemoteDeviceEntity>

    /**
     * Filters on address and type. If several rows share them, only the first is returned.
     */
    @Query("SELECT * FROM RemoteDeviceEntity WHERE address = :address AND type = :type")
    fun findByAddressAndType(address: String, type: Int): RemoteDeviceEntity?

}
