/*
 * Queries BgEntity rows by group, by remarkName pattern or by backgroundId, with group listings
 * sorted on groupSelectIndex and members on selectIndex.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.BgEntity

@Dao
interface BgEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: BgEntity)

    @Delete
    fun delete(stageEntity: BgEntity)

    @Query("SELECT * FROM BgEntity")
    fun getAll(): List<BgEntity>

    /**
     * Returns one row per distinct groupId, with SQLite taking the other columns from one row of
     * that group, so rows in groups A, A, B yield two results, sorted by groupSelectIndex high to
     * low.
     */
    @Query("SELECT * FROM BgEntity WHERE 1 GROUP BY groupId ORDER BY groupSelectIndex DESC")
    fun getAllGroup(): List<BgEntity>

    @Query("SELECT * FROM BgEntity WHERE groupId = :groupId ORDER BY selectIndex ASC")
    fun findByGroupId(groupId: String): List<BgEntity>

    @Query("SELECT * FROM BgEntity WHERE remarkName LIKE :name ORDER BY groupSelectIndex DESC")
    fun findByBgName(name: String): List<BgEntity>

    /**
     * LIKE takes the argument as given, so callers supply any % wildcards, in this overload and
     * the one above; without them this is an exact match that ignores ASCII case.
     */
    @Query("SELECT * FROM BgEntity WHERE groupId = :groupId and remarkName LIKE :name ORDER BY selectIndex ASC")
    fun findByBgName(groupId: String, name: String): List<BgEntity>

    @Query("SELECT * FROM BgEntity WHERE backgroundId = :bgId")
    fun findByBgId(bgId: String): BgEntity?

}
