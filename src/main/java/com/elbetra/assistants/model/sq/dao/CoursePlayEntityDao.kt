/*
 * Gives Room-generated access to CoursePlayEntity rows, looked up singly by courseId or as a
 * parentId group.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.CoursePlayEntity

@Dao
interface CoursePlayEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: CoursePlayEntity)

    /**
     * Room matches the row to delete by its primary key; deleting one that is not stored changes
     * nothing.
     */
    @Delete
    fun delete(stageEntity: CoursePlayEntity)

    /**
     * Oldest createTime first.
     */
    @Query("SELECT * FROM CoursePlayEntity ORDER BY createTime ASC")
    fun getAll(): List<CoursePlayEntity>

    /**
     * Null when no courseId matches.
     */
    @Query("SELECT * FROM CoursePlayEntity WHERE courseId = :id")
    fun findByCourseId(id: String): CoursePlayEntity?

    @Query("SELECT * FROM CoursePlayEntity WHERE parentId = :id ORDER BY createTime DESC")
    fun findByParentId(id: String): List<CoursePlayEntity>

}
