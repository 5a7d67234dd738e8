/*
 * Declares the reads and writes of recipes that RecipeDaoImpl carries out on top of SyncableDao;
 * the suspend functions answer once, and the LiveData functions keep emitting as the table
 * changes.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.sync.SyncableDao
import java.util.UUID

/** Room DAO of the `recipe` table; its SQL is in RecipeDaoImpl. */
interface RecipeDao : SyncableDao<Recipe> {
    suspend fun updateAll(recipes: List<Recipe>)

    suspend fun deleteAll()

    /**
     * Null when no row has the id, since the query callable keeps only the first row it reads.
     */
    suspend fun get(id: UUID): Recipe?

    fun getLive(id: UUID): LiveData<Recipe>

    suspend fun getAll(): List<Recipe>

    fun getAllLive(): LiveData<List<Recipe>>

    fun getAllLiveWithData(sortType: Int): LiveData<List<RecipeState>>

    suspend fun getAllSyncable(): List<Recipe>

    suspend fun getWithStyle(id: UUID): RecipeState?

    fun getLiveWithStyle(id: UUID): LiveData<RecipeState>

    suspend fun numberOfRecipes(): Long
}
