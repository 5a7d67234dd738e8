/*
 * Keeps recipes in step between the local database, reached through RecipeDao, and the remote API,
 * on top of the shared logic in BaseSyncRepository. loadRecipes fetches the remote list, reads all
 * local rows, hands both to the inherited handleResponse to merge, then records a timestamp.
 * toApiModel and fromApiModel convert between the local and remote shapes for the base class, and
 * makeSyncRequest uploads converted recipes. The remaining read methods pass straight through to
 * the dao.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import logging.LogRepository
import app.log.RecipeRepository
import app.network.MasterApiService
import app.sync.repository.BaseSyncRepository
import app.ble.coroutines.MeasurementSettingsRepository
import app.style.fromStyleIcon
import app.style.toStyleIcon
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.SortOption
import java.util.Date
import java.util.UUID

class RecipeRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    private val recipeDao: RecipeDao,
    private val api: MasterApiService,
) : BaseSyncRepository<UUID, Recipe, APIRecipe>(logRepository, dataStoreRepository), RecipeRepository {
    val logTag: String get() = "RecipeRepositoryImpl"


    /**
     * Any exception, including a failed remote Result, is logged at error level and turns into a
     * null return, so callers must treat null as "load failed" rather than "no recipes".
     */
    override suspend fun loadRecipes(): List<Recipe>? {
        try {
            // getOrThrow turns a failed Result into an exception, so a network failure jumps to
            // the catch block before the local rows are read.
            val remoteRecipes = api.getRecipes().getOrThrow()
            val localRecipes = recipeDao.getAll()
            val result = handleResponse(localRecipes, remoteRecipes)
            // The timestamp is appended only after the merge has succeeded, so a failed load
            // records nothing.
            dataStoreRepository.appendTimestamp(Date().time)
            return result
        } catch (e: Exception) {
            val s = "getRecipes failed with error: $e"
            val error = LogLevel.error
            val logTag = this.logTag
            this.logRepository.log(s, error, logTag, null)

            return null
        }
    }

    /**
     * Every field is copied as is, except the style icon, which is converted by fromStyleIcon.
     */
    override suspend fun toApiModel(entity: Recipe) = APIRecipe(
        id = entity.id,
        name = entity.name,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        archivedAt = entity.archivedAt,
        deletedAt = entity.deletedAt,
        syncState = entity.syncState,
        projectCount = entity.projectCount,
        styleName = entity.styleName,
        colorSRM = entity.colorSRM,
        styleIcon = entity.styleIcon.fromStyleIcon(),
        originalGravitySG = entity.originalGravitySG,
        finalGravitySG = entity.finalGravitySG,
        abv = entity.abv,
        bitternessIBU = entity.bitternessIBU,
        fermentationDays = entity.fermentationDays,
        harvestBrix = entity.harvestBrix,
        sugarInHoney = entity.sugarInHoney,
        potentialAlcohol = entity.potentialAlcohol,
        totalAcid = entity.totalAcid,
        phValue = entity.phValue,
        residualSugar = entity.residualSugar,
        url = entity.url,
        notes = entity.notes,
    )

    /**
     * When existing is given it is changed in place and returned; otherwise a new Recipe is
     * created with the remote id. createdAt, updatedAt, archivedAt and deletedAt are not taken
     * from the remote copy and keep their local or default values.
     */
    override suspend fun fromApiModel(network: APIRecipe, existing: Recipe?) =
        (existing ?: Recipe(id = network.id)).apply {
            name = network.name
            projectCount = network.projectCount
            styleIcon = network.styleIcon.toStyleIcon()
            styleName = network.styleName
            originalGravitySG = network.originalGravitySG
            finalGravitySG = network.finalGravitySG
            abv = network.abv
            bitternessIBU = network.bitternessIBU
            colorSRM = network.colorSRM
            fermentationDays = network.fermentationDays
            url = network.url
            notes = network.notes
            harvestBrix = network.harvestBrix
            sugarInHoney = network.sugarInHoney
            potentialAlcohol = network.potentialAlcohol
            totalAcid = network.totalAcid
            phValue = network.phValue
            residualSugar = network.residualSugar
            // Marks the merged recipe as matching the server.
            syncState = SyncState.synced
        }

    override val dao: RecipeDao get() = recipeDao
    override suspend fun getAll() = dao.getAll()
    override suspend fun get(id: UUID): Recipe? = dao.get(id)
    override fun getLive(id: UUID): LiveData<Recipe> = dao.getLive(id)

    /**
     * The dao receives the position of the option within SortOption, so reordering the enum's
     * constants changes which sort is applied.
     */
    override fun getAllLiveWithData(sortOption: SortOption): LiveData<List<RecipeState>> =
        dao.getAllLiveWithData(sortOption.ordinal)

    override fun getLiveWithStyle(id: UUID) = dao.getLiveWithStyle(id)
    override suspend fun getAllSyncable() = dao.getAllSyncable()
    override suspend fun numberOfRecipes() = dao.numberOfRecipes()

    /**
     * The Result is passed back unchanged, and a failure is left to the base class to handle.
     */
    override suspend fun makeSyncRequest(entities: List<APIRecipe>): Result<List<APIRecipe>> =
        api.uploadRecipes(entities)
}
