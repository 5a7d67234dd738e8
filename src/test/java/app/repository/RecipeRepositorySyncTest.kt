/*
 * Runs RecipeRepositoryImpl over an in-memory Room database and the server of CloudStubRule,
 * keeping every log call in logged as "level module message". One test sends a new recipe, wipes
 * the local table and loads it back. Another seeds a deleted copy on the server and expects
 * loadRecipes to remove the local row. A third stops the server and expects the recipe to stay in
 * the created state and be listed by getAllSyncable, while loadRecipes returns null.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.Recipe
import app.network.MasterApiService
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recipes written through RecipeRepositoryImpl, synced to the cloud stand-in and read back from it. */
@RunWith(RobolectricTestRunner::class)
class RecipeRepositorySyncTest {
    @get:Rule
    val cloud = CloudStubRule()
    /**
     * Read through the rule on each access, so tests always reach the server the rule currently
     * holds.
     */
    private val server get() = cloud.server
    private lateinit var db: AppDatabase
    private lateinit var repository: RecipeRepositoryImpl
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val logged = mutableListOf<String>()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {
                logged.add("$level $module $message")
            }

            override suspend fun flushPendingLogs() {}

            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
        val api = testApiService(log, json)
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") }
        repository = RecipeRepositoryImpl(log, MeasurementSettingsRepository(context, store), db.recipeDao(), api)
    }

    @After
    fun tearDown() {
        db.close()
    }

    private fun waitFor(what: String, condition: suspend () -> Boolean) = runBlocking {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aRecipeIsSyncedToTheServerAndReadBackFromIt() = runBlocking {
        val recipe = Recipe(name = "Dry Stout", styleName = "Irish Stout", abv = 4.2, fermentationDays = 10)
        repository.insert(recipe)
        // The insert is sent in the background; the server's answer marks the row synced.
        waitFor("the recipe to be synced") { repository.get(recipe.id)?.syncState == SyncState.synced }
        // Requests are recorded as method and path.
        assertTrue(server.requests.contains("POST /recipes"))

        // Empties the local table so loadRecipes has to take the recipe from the server.
        db.recipeDao().deleteAll()
        val loaded = repository.loadRecipes()!!
        // The dates are not taken from the server: a recipe new to this device is dated now.
        assertEquals(listOf(recipe.copy(syncState = SyncState.synced, createdAt = loaded.single().createdAt)), loaded)
        // The loaded recipes were also stored locally.
        assertEquals(loaded, repository.getAll())
    }

    @Test
    fun aRecipeDeletedOnTheServerIsRemovedLocallyWhenLoading() = runBlocking {
        val recipe = Recipe(name = "Saison", syncState = SyncState.synced)
        db.recipeDao().insert(recipe)
        // The server copy carries a deletedAt and the deleted sync state.
        val deleted = repository.toApiModel(recipe).copy(deletedAt = 5000, syncState = SyncState.deleted)
        // Encoded with the APIRecipe serializer and parsed to a JsonObject, the form that seed
        // takes for the recipes collection.
        server.seed("recipes", Json.parseToJsonElement(Json.encodeToString(APIRecipe.serializer(), deleted)).jsonObject)

        assertEquals(emptyList<Recipe>(), repository.loadRecipes())
        assertNull(db.recipeDao().get(recipe.id))
    }

    @Test
    fun aFailedSyncLeavesTheRowToBeSentAgain() = runBlocking {
        // Stopped before the insert, so the insert's background request fails.
        server.stop()
        val recipe = Recipe(name = "Porter")
        repository.insert(recipe)
        // The failure is observed through the log, so the test waits for a log call.
        waitFor("the failed request to be logged") { logged.isNotEmpty() }
        // A failed send leaves the row in the created state.
        assertEquals(SyncState.created, repository.get(recipe.id)!!.syncState)
        // It is still offered for the next sync.
        assertEquals(listOf(recipe), repository.getAllSyncable())
        // Loading without a server fails and is logged, and the local rows stay.
        assertNull(repository.loadRecipes())
        // The failing load logs "getRecipes failed with error" as its last message.
        assertTrue(logged.last().contains("getRecipes failed with error"))
    }
}
