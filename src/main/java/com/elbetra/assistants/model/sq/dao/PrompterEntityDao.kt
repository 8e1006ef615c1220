/*
 * Gives Room-generated access to PrompterEntity rows, listed newest first or fetched by numeric
 * id.
 */
package com.elbetra.assistants.model.sq.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elbetra.assistants.model.sq.enity.PrompterEntity

@Dao
interface PrompterEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stageEntity: PrompterEntity)

    @Delete
    fun delete(stageEntity: PrompterEntity)

    @Query("SELECT * FROM PrompterEntity ORDER By createTime DESC")
    fun getAll(): List<PrompterEntity>

    /**
     * Takes a Long matched against the id column and returns null when no row has it.
     */
    @Query("SELECT * FROM PrompterEntity WHERE id = :prompterId")
    fun findById(prompterId:Long): PrompterEntity?

}
