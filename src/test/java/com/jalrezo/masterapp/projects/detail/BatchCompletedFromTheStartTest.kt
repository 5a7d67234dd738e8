/*
 * Checks the completed-batch summary reached from a batch's detail. A density-meter batch is
 * stored with two °P readings linked as its original and final gravity. The test opens the batch's
 * detail through ProjectsTabWalk, taps the "Completed on" row and waits for
 * BatchCompletedFragment's view model to load the project. The attenuation text must equal what
 * ProjectData.formatApparentAttenuation gives for the same readings and settings. Choosing four
 * stars, typing notes and triggering Done must then store the rating, the notes as the
 * description, and the completed state.
 */
package com.jalrezo.masterapp.projects.detail

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import fermentation.FermentationMethodsFactory
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The completed-batch summary opened from the batch's detail: the attenuation the project reckons from the two
 * readings, a rating and notes stored with Done.
 */
@RunWith(RobolectricTestRunner::class)
class BatchCompletedFromTheStartTest {
    /**
     * An empty rule: the activity comes from openBatchDetail, and the rule only reads its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Both getters are computed on each access; the second casts to the implementation to reach
     * projectDao.
     */
    private val app get() = MasterApp.context as MasterApp
    private val projects get() = app.appContainer.configRepository.get() as ProjectRepositoryImpl

    /**
     * Clears every stored batch before the test, so the list holds only the "Porter" row that is
     * tapped.
     */
    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    /**
     * The unit is saved before anything opens, so both the screen and the expected value below
     * read °P.
     */
    @Test
    fun theSummaryShowsTheAttenuationAndDoneStoresRatingNotesAndState() {
        // The density meter's unit set to °P in the settings (one that supports fermentation); the readings typed in °P.
        runBlocking { (app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository).saveDensityMeterDefaultUnit(UnitEnum.plato) }
        val batch = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        // manualValue with manualUnit "plato" stores a typed reading rather than a measured one;
        // the final gravity below is the same kind.
        val og = ProjectData(id = UUID.randomUUID(), projectId = batch.id, manualValue = 12.0, manualUnit = "plato",
            temperature = 20.0, createdAt = 1_700_000_000_000L)
        val fg = ProjectData(id = UUID.randomUUID(), projectId = batch.id, manualValue = 3.0, manualUnit = "plato",
            temperature = 20.0, createdAt = 1_700_600_000_000L)
        // The ids are set before the insert, so the stored batch row carries both links the
        // summary reckons from.
        batch.originalGravityId = og.id
        batch.finalGravityId = fg.id
        runBlocking {
            projects.projectDao.insert(batch)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(og)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(fg)
        }

        // The detail's "Completed on …" row (under the batch's image, dated by its newest reading) opens the summary.
        val (activity) = openBatchDetail(compose, "Porter")
        // The row is below the batch's image, hence the scroll; the substring match skips the
        // date.
        tap(compose, "Completed on", scroll = true, substring = true)
        runUntil { shown(activity) is BatchCompletedFragment }
        val sheet = shown(activity) as BatchCompletedFragment
        // The attenuation text depends on the loaded project, so the test waits for the LiveData
        // before looking for it.
        runUntil { sheet.viewModel.projectLiveData.value != null }

        // The expected text comes from the same function, with the app's own unit factory,
        // fermentation methods and settings, so no number or format is hard-coded.
        val attenuation = ProjectData.formatApparentAttenuation(og, fg, batch,
            app.appContainer.searchService.get() as MeasureUnitFactory, app.appContainer.lazyBinder.get() as FermentationMethodsFactory,
            app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository)
        runUntil { runCatching { compose.onNodeWithText("$attenuation %").assertExists() }.isSuccess }
        compose.onNodeWithText("$attenuation %").assertExists()

        // The stars are found by content description; scrolling first brings the fourth one into
        // view before the click.
        compose.onNodeWithContentDescription("star 4").performScrollTo().performClick()
        // onNode fails unless exactly one node accepts text input, so the notes field must be the
        // sheet's only editable field.
        compose.onNode(hasSetTextAction()).performTextInput("Dry finish")
        // Runs the Done item's action directly, as a tap on the toolbar would.
        sheet.binding!!.appBar.toolbar.menu.performIdentifierAction(R.id.done, 0)
        // The projects tab's sync may already have marked the batch completed (it has a final gravity): wait for the rating.
        runUntil { runBlocking { projects.get(batch.id) }?.rating == 4 }
        // Reads the stored row once the rating is there; by then the completed state may have come
        // either from Done or from the sync.
        val stored = runBlocking { projects.get(batch.id) }!!
        assertEquals(ProjectState.completed, stored.state)
        assertEquals(4, stored.rating)
        assertEquals("Dry finish", stored.description)
    }
}
