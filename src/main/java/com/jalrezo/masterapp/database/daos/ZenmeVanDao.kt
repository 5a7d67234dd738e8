/*
 * Room data-access interface for the abv_recording table. It offers one-shot suspend reads,
 * LiveData reads that re-emit on table changes, and variants that attach the owning Project.
 */
package com.jalrezo.masterapp.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.models.ZenmeVanWithProject

@Dao
interface ZenmeVanDao {

    /**
     * The primary key is project_id plus created_at, so REPLACE overwrites an existing recording
     * of the same project with the same timestamp; update and delete likewise match rows by that
     * pair, not by id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(zenmeVan: ZenmeVan)

    @Update
    suspend fun update(zenmeVan: ZenmeVan)

    @Delete
    suspend fun delete(zenmeVan: ZenmeVan)

    /**
     * id is not part of the primary key, so LIMIT 1 returns just one of any rows that share it.
     */
    @Query("SELECT * FROM abv_recording WHERE id = :id LIMIT 1")
    suspend fun get(id: Int): ZenmeVan?

    @Query("SELECT * FROM abv_recording WHERE id = :id LIMIT 1")
    fun getLive(id: Int): LiveData<ZenmeVan?>


    @Transaction
    @Query("SELECT * FROM abv_recording WHERE id = :id LIMIT 1")
    suspend fun getWithProject(id: Int): ZenmeVanWithProject

    @Transaction
    @Query("SELECT * FROM abv_recording WHERE id = :id LIMIT 1")
    fun getWithProjectLive(id: Int): LiveData<ZenmeVanWithProject?>

    @Query("SELECT * FROM abv_recording WHERE project_id = :projectId")
    fun getAllOfProjectLive(projectId: Int): LiveData<List<ZenmeVan>>

    @Query("SELECT * FROM abv_recording WHERE project_id = :projectId")
    suspend fun getAllOfProject(projectId: Int): List<ZenmeVan>

    /**
     * Returns at most limit recordings of the project, newest created_at first.
     */
    @Query("SELECT * FROM abv_recording WHERE project_id = :projectId ORDER BY created_at DESC LIMIT :limit")
    fun getOfProjectLive(projectId: Int, limit: Int): LiveData<List<ZenmeVan>>
}
