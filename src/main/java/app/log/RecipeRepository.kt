package app.log

import androidx.lifecycle.LiveData
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID

/** The recipes as the screens read them; RecipeRepositoryImpl keeps them in the database and the cloud. */
interface RecipeRepository {
    suspend fun loadRecipes(): List<Recipe>?

    suspend fun getAll(): List<Recipe>

    suspend fun get(id: UUID): Recipe?

    fun getLive(id: UUID): LiveData<Recipe>

    fun getAllLiveWithData(sortOption: SortOption): LiveData<List<RecipeState>>

    fun getLiveWithStyle(id: UUID): LiveData<RecipeState>

    suspend fun numberOfRecipes(): Long

    /** The recipes not yet synced (created, modified or deleted here). */
    suspend fun getAllSyncable(): List<Recipe>
}
