/*
 * Exercises the project DAO from AppDatabase.dataDao on a fresh in-memory database for each test,
 * so no rows carry over. One test writes a ZenmeVanEntity, reads it back with its sync state and
 * upserts it after a state change. The other checks that archived and deleted projects drop out of
 * the active count and the barcode lookup but stay in getAll.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The projects (batches) of the new database. */
@RunWith(RobolectricTestRunner::class)
class ProjectDaoTest {
    /**
     * lateinit because it is assigned in open, which JUnit runs before each test and pairs with
     * close after it.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun aProjectIsWrittenAndReadBackWithEveryColumn() = runBlocking {
        val dao = db.dataDao()
        // Most fields are set away from their defaults, so the equality check after the insert
        // covers how each is stored.
        val project = ZenmeVanEntity(name = "Pale Ale", description = "first batch", originalGravityId = UUID.randomUUID(),
            measureType = MeasureType.densitymeter, zalraNexFactor = 1.04, fermentationMethod = FermentationEnum.standardBeer,
            state = ProjectState.fermenting, styleIcon = "icv_project_style_fish__3", barcode = "4006381333931",
            recipeId = UUID.randomUUID(), createdAt = 1000, rating = 4).apply { syncState = SyncState.synced }
        dao.insert(project)
        assertEquals(project, dao.get(project.id))
        // syncState is set after construction, so it gets its own check.
        assertEquals(SyncState.synced, dao.get(project.id)!!.syncState)

        // updateState changes only the object in memory. The upsert then writes it over the row
        // with the same id, so getAll still holds a single row.
        project.updateState(ProjectState.completed)
        dao.upsert(project)
        assertEquals(ProjectState.completed, dao.getAll().single().state)
    }

    @Test
    fun deletedAndArchivedProjectsAreNotActive() = runBlocking {
        val dao = db.dataDao()
        // active and deleted share barcode 123, so findActiveByBarcode has to skip the deleted row
        // to return active.
        val active = ZenmeVanEntity(name = "A", barcode = "123")
        val archived = ZenmeVanEntity(name = "B", barcode = "456", archivedAt = 2000)
        val deleted = ZenmeVanEntity(name = "C", barcode = "123", deletedAt = 3000)
        dao.insert(listOf(active, archived, deleted))

        // Only the row with neither archivedAt nor deletedAt set counts, giving 1 of 3.
        assertEquals(1, dao.countActive())
        assertEquals(active, dao.findActiveByBarcode("123"))
        // 456 belongs only to the archived project, so the lookup finds nothing.
        assertNull(dao.findActiveByBarcode("456"))
        // getAll applies neither filter and returns all three rows.
        assertEquals(3, dao.getAll().size)

        dao.deleteAllProjects()
        assertEquals(0, dao.getAll().size)
    }
}
