/*
 * Tests the recipe DAO on a fresh in-memory database for each test. One test writes, upserts,
 * counts and clears recipes. One checks that soft-deleted recipes are left out of lists and counts
 * but stay in the syncable set and in lookups by id. One reads the LiveData list under each sort
 * option and the recipe-with-style relation, with the style and project rows written through raw
 * SQL. query turns a LiveData into a plain value by observing it while pumping Robolectric's main
 * looper.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.Recipe
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recipe DAO of the new database, opened the way AppDatabase.getInstance opens it. */
@RunWith(RobolectricTestRunner::class)
class RecipeDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Defaults to a live, unsynced recipe with a fresh id. createdAt sets the order that the date
     * sorts produce.
     */
    private fun recipe(name: String, createdAt: Long, deletedAt: Long? = null, syncState: SyncState = SyncState.created) =
        Recipe(id = UUID.randomUUID(), name = name, createdAt = createdAt, deletedAt = deletedAt, syncState = syncState)

    @Test
    fun aRecipeIsWrittenUpsertedAndReadBack() = runBlocking {
        val dao = db.recipeDao()
        // abv, styleName and fermentationDays are set after construction, so the read-back
        // equality covers them too.
        val ipa = recipe("IPA", 1000).apply { abv = 6.5; styleName = "American IPA"; fermentationDays = 14 }
        dao.insert(ipa)
        assertEquals(ipa, dao.get(ipa.id))

        // This copy has ipa's id, so the upsert replaces its row. The Stout upsert has a new id
        // and adds a row, making 2.
        dao.upsert(ipa.copy(name = "West Coast IPA", syncState = SyncState.synced))
        dao.upsert(recipe("Stout", 2000))
        assertEquals("West Coast IPA", dao.get(ipa.id)!!.name)
        assertEquals(2L, dao.numberOfRecipes())

        // deleteAll removes the rows outright, so get finds nothing, unlike the soft delete in the
        // next test.
        dao.deleteAll()
        assertNull(dao.get(ipa.id))
    }

    @Test
    fun softDeletedRecipesAreLeftOutOfListsButStillSynced() = runBlocking {
        val dao = db.recipeDao()
        // kept is synced and live; deleted has deletedAt set and is in the deleted sync state.
        val kept = recipe("Kept", 1000, syncState = SyncState.synced)
        val deleted = recipe("Gone", 2000, deletedAt = 3000, syncState = SyncState.deleted)
        dao.insert(listOf(kept, deleted))

        // getAll and numberOfRecipes both leave out the row with deletedAt set.
        assertEquals(listOf(kept), dao.getAll())
        assertEquals(1L, dao.numberOfRecipes())
        // Only rows not yet synced go to the server, the deletion among them.
        assertEquals(listOf(deleted), dao.getAllSyncable())
        // A lookup by id does not filter on deletedAt.
        assertEquals(deleted, dao.get(deleted.id))
    }

    @Test
    fun theListWithDataIsSortedByTheChosenOptionAndCarriesStyleAndProjects() {
        // Names sort without regard to case ("bock" after "Alt").
        val dao = db.recipeDao()
        // Lowercase bock is older (1000) than Alt (2000), so the orders differ. By name, Alt comes
        // first; newest first, Alt comes first; oldest first, bock comes first.
        val b = recipe("bock", 1000).apply { styleName = "Bock" }
        val a = recipe("Alt", 2000)
        runBlocking { dao.insert(listOf(b, a)) }
        // Style and project rows go in through raw SQL on the writable database. The project's
        // recipeId ties it to b, and its syncState text "synced" is read back as SyncState.synced.
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO style (name, category) VALUES (?, ?)", arrayOf("Bock", "Lager"))
        sql.execSQL(
            "INSERT INTO project (id, name, measureType, projectState, recipeId, createdAt, syncState) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), "Batch 1", "densitymeter", "fermenting", b.id.toString(), 5000L, "synced"),
        )

        // getAllLiveWithData takes the sort option as its ordinal int.
        val byName = runBlocking { query(dao.getAllLiveWithData(SortOption.alphabeticallyAsc.ordinal)) }
        assertEquals(listOf("Alt", "bock"), byName.map { it.recipe.name })
        val newestFirst = runBlocking { query(dao.getAllLiveWithData(SortOption.createdAtDesc.ordinal)) }
        assertEquals(listOf("Alt", "bock"), newestFirst.map { it.recipe.name })
        val oldestFirst = runBlocking { query(dao.getAllLiveWithData(SortOption.createdAtAsc.ordinal)) }
        assertEquals(listOf("bock", "Alt"), oldestFirst.map { it.recipe.name })

        // b's styleName "Bock" matches the style row inserted above, so its style carries category
        // Lager. a has no styleName and gets a null style.
        val withStyle = runBlocking { dao.getWithStyle(b.id)!! }
        assertEquals("Lager", withStyle.style!!.category)
        assertEquals(listOf("Batch 1"), withStyle.projects.map { it.name })
        assertEquals(SyncState.synced, withStyle.projects.single().syncState)
        assertNull(runBlocking { dao.getWithStyle(a.id)!! }.style)
    }

    /**
     * Observes with observeForever, then idles the main looper every 10 ms until a value arrives
     * or 5 seconds pass. The observer is removed before returning, and the !! fails the test if
     * nothing came.
     */
    private fun <T> query(live: androidx.lifecycle.LiveData<T>): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        live.observeForever(observer)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        live.removeObserver(observer)
        return value!!
    }
}
