package com.jalrezo.masterapp.projects.add_value

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-reading sheet from a batch's detail: the detail's "Add reading" button (under the notes) opens the sheet for
 * the batch. (Its form's setup did not run under Robolectric within a minute here, so nothing is typed: see README.)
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
    fun theDetailsAddReadingButtonOpensTheAddSheetForTheBatch() {
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter, state = ProjectState.planned)
        runBlocking { projects.insert(batch) }

        val (activity) = openBatchDetail(compose, "Stout")
        tap(compose, "Add reading", scroll = true)
        runUntil { shown(activity) is AddValueFragment }
        val sheet = shown(activity) as AddValueFragment

        // The add form (no recording passed) over this batch and its measure type.
        assertEquals(batch.id, sheet.requireArguments().getSerializable("projectId"))
        assertEquals(MeasureType.densitymeter, sheet.requireArguments().getSerializable("measureType"))
        assertEquals(null, sheet.requireArguments().getSerializable("recordingId"))
        assertEquals(R.id.addValueFragment, activity.navController.currentDestination?.id)
    }
}
