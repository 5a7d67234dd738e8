package com.jalrezo.masterapp.projects.add_value

import com.jalrezo.masterapp.projects.ProjectsTabWalk.addReading
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-reading sheet from a batch's detail: the detail's "Add reading" button (under the notes) opens the sheet for
 * the batch; a value and a temperature typed there and added are the batch's next reading; an empty value is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AddValueFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun valuesTypedInTheAddSheetAreAddedToTheBatchsRecordingsAndAnEmptyValueIsRefused() {
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter, state = ProjectState.planned)
        runBlocking { projects.insert(batch) }
        fun readings(): List<ProjectData> =
            runBlocking { AppDatabase.getInstance(MasterApp.context)!!.projectDao().getAll() }.filter { it.projectId == batch.id }

        val (activity) = openBatchDetail(compose, "Stout")
        /** Opens the sheet from the detail, types [value] (when given) and [temperature] into its form and taps Add. */
        fun add(value: String?, temperature: String): AddValueFragment =
            addReading(compose, activity, value, temperature).also { assertEquals(activity.getString(R.string.add_reading), it.binding!!.appBar.toolbar.title) }

        add("1.052", "21.5")
        runUntil { shown(activity) is BatchDetailFragment && readings().size == 1 }
        add("1.048", "19")
        runUntil { shown(activity) is BatchDetailFragment && readings().size == 2 }
        assertEquals(listOf(1.052 to 21.5, 1.048 to 19.0), readings().sortedBy { it.createdAt }.map { (it.manualValue ?: it.measuredValue) to it.temperature })
        // The detail lists both.
        val detail = shown(activity) as BatchDetailFragment
        runUntil { detail.viewModel.projectDetailsLiveData.value?.data?.size == 2 }

        // No value: nothing stored, the sheet stays open.
        val sheet = add(null, "20")
        val end = System.currentTimeMillis() + 1_000
        runUntil { System.currentTimeMillis() > end }
        assertTrue(shown(activity) === sheet)
        assertEquals(2, readings().size)
    }
}
