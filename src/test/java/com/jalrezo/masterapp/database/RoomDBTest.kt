/*
 * Uses the RoomDB facade, initialised with the Robolectric application, to store a Project with
 * two ProjectData readings. It then reads back the project with its data, its original gravity and
 * its active readings. A second test drives the log buffer through insert, save, read and deletion
 * of old entries. Each test calls RoomDB.init before any access.
 */
package com.jalrezo.masterapp.database

import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomDBTest {

    @Test
    fun projectWithItsReadingsIsWrittenAndReadBack() = runBlocking {
        RoomDB.init(ApplicationProvider.getApplicationContext<MasterApp>())
        // insert returns the new row id as a Long, which is converted to Int for the later calls.
        val projectId = RoomDB.Project.insert(
            Project(name = "Pale ale", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter)
        ).toInt()
        // Only this reading is active. The test expects the inactive one inserted next to get id
        // ogId + 1.
        val ogId = RoomDB.ProjectData.insert(
            ProjectData(projectId = projectId, temperature = 20.0, density = 1.050, date = 2000L, active = true)
        ).toInt()
        RoomDB.ProjectData.insert(ProjectData(projectId = projectId, density = 1.010, date = 3000L, active = false))
        // Points the original gravity at the first reading. The final gravity id stays 0, so
        // finalGravity reads back null.
        RoomDB.Project.updateOriginalGravityProjectDataId(projectId, ogId)
        RoomDB.Project.updateState(projectId, ProjectState.fermenting)

        val withData = RoomDB.Project.getWithData(projectId)
        assertEquals("Pale ale", withData.project.name)
        assertEquals(ProjectState.fermenting, withData.project.projectState)
        // data holds both readings, whether active or not.
        assertEquals(2, withData.data.size)
        assertEquals(1.050, withData.originalGravity!!.density, 0.0)
        assertNull(withData.finalGravity)
        // getAllActiveOfProject returns only the active reading's id.
        assertEquals(listOf(ogId), RoomDB.ProjectData.getAllActiveOfProject(projectId).map { it.id })
        // An inactive reading is not returned as active.
        assertNull(RoomDB.ProjectData.getActive(ogId + 1))
        // getWithProject joins the reading to the project it belongs to.
        assertEquals(projectId, RoomDB.ProjectData.getWithProject(ogId).project.id)
    }

    @Test
    fun logsAreBufferedThenSavedAndOldOnesDeleted() = runBlocking {
        RoomDB.init(ApplicationProvider.getApplicationContext<MasterApp>())
        // The first insert after an empty buffer saves at once.
        RoomDB.Log.insert("old", date = 0L)
        // This entry stays buffered until saveCurrentLogs writes it, which has to happen before
        // readAll sees it.
        RoomDB.Log.insert("new")
        RoomDB.Log.saveCurrentLogs()
        assertEquals(listOf("old", "new"), RoomDB.Log.readAll().map { it.text })
        // The entry dated 0 is the only one old enough. deleteOldLogs returns the number removed,
        // 1, and leaves "new".
        assertEquals(1, RoomDB.Log.deleteOldLogs())
        assertEquals(listOf("new"), RoomDB.Log.readAll().map { it.text })
    }
}
