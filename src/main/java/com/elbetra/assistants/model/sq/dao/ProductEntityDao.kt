/*
 * Stores ProductEntity rows, listed whole or filtered by backgroundId.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.ProductEntity

@Dao
interface ProductEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: ProductEntity)

    @Delete
    fun delete(stageEntity: ProductEntity)

    @Query("SELECT * FROM ProductEntity")
    fun getAll(): List<ProductEntity>

    /**
     * The parentId argument is compared with the backgroundId column; results have no set order,
     * and an unknown id gives an empty list.
     */
    @Query("SELECT * FROM ProductEntity WHERE backgroundId = :parentId")
    fun findByParentId(parentId: String): List<ProductEntity>

}
