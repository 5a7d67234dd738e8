package com.jalrezo.masterapp.measurement.abv

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.measurement.abv.AbvScreenWalk.measuredFrom
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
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
 * Saving on the navigation generation's ABV screen (projects tab → batch → "Learn more"): after a measurement its
 * action button (MeasureAbvClickListener 8, projectLookupSuspend) saves the reading to the one active batch, or, with
 * more, opens the chooser and saves it to the batch tapped there; with none left, the chooser leads to adding one.
 * Opened again after a save, the screen measures again.
 */
@RunWith(RobolectricTestRunner::class)
class AbvSaveFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl
    private val abvReadings get() = AppDatabase.getInstance(MasterApp.context)!!.localDataDao()

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun theActionButtonSavesTheReadingToTheOneBatchAndItShowsInTheBatchsAbvReadings() {
        val batch = ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        runBlocking { projects.insert(batch) }
        val (activity, screen) = measuredFrom(compose, "Kölsch")
        // With a reading the save button is drawn enabled (the binding follows hasAbvValue)
        runUntil { screen.binding.mActionButton.isEnabled }
        assertTrue(screen.binding.mActionButton.isEnabled)

        screen.binding.mActionButton.performClick()
        runUntil { runBlocking { abvReadings.getAbvRecordingsByProject(batch.id) }.isNotEmpty() }
        val saved = runBlocking { abvReadings.getAbvRecordingsByProject(batch.id) }.single()
        // The screen's four readings (density, its temperature, nD, its temperature), each in its field
        assertEquals(listOf(1.0100, 20.0, 1.3420, 20.0), listOf(saved.density, saved.densitymeterTemperature, saved.refractiveIndex, saved.refractometerTemperature).map { Math.round(it * 10_000) / 10_000.0 })
        runUntil { activity.toastsByView[screen.viewName].orEmpty().any { it.label == "Saved to Kölsch" } }
        assertEquals(true, activity.toastsByView[screen.viewName].orEmpty().any { it.label == "Saved to Kölsch" })

        // Back to the batch: its ABV section's "Show all" lists the saved reading
        activity.onBackPressedDispatcher.onBackPressed()
        tap(compose, "Show all", scroll = true)
        runUntil { shown(activity) is ABVRecordingsFragment }
        val list = (shown(activity) as ABVRecordingsFragment).viewModel as abvrecordings.ABVRecordingsViewModel
        runUntil { list.uiState.value?.isNotEmpty() == true }
        assertEquals(listOf(saved.id), list.uiState.value!!.map { it.id })
        // Its row shows the ABV the screen showed (4.19 %), not the density (1.01 %)
        assertEquals("4.19", screen.viewModel.sampleValueState.value)
        runUntil { runCatching { compose.onNodeWithText("4.19 %").assertExists() }.isSuccess }
        compose.onNodeWithText("4.19 %").assertExists()
        compose.onNodeWithText("1.01 %").assertDoesNotExist()
    }

    @Test
    fun withTwoActiveBatchesTheChooserOpensAndTheReadingGoesToTheBatchTapped() {
        val opened = ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        val other = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        runBlocking { projects.insert(opened); projects.insert(other) }
        val (activity, screen) = measuredFrom(compose, "Kölsch")

        screen.binding.mActionButton.performClick()
        runUntil { shown(activity) is ChooseProjectFragment }
        tap(compose, "Porter")
        runUntil { runBlocking { abvReadings.getAbvRecordingsByProject(other.id) }.isNotEmpty() }
        assertEquals(1, runBlocking { abvReadings.getAbvRecordingsByProject(other.id) }.size)
        assertEquals(0, runBlocking { abvReadings.getAbvRecordingsByProject(opened.id) }.size)
        // Leaving the screen stops its measuring, which would otherwise keep the next test's Compose busy
        runUntil { shown(activity) is MeasureAbvFragment }
        activity.onBackPressedDispatcher.onBackPressed()

        // Back at the opened batch (still without readings), its ABV screen a second time measures again
        tap(compose, "Learn more", scroll = true)
        runUntil { (shown(activity) as? MeasureAbvFragment)?.takeIf { it !== screen }?.view != null }
        val again = shown(activity) as MeasureAbvFragment
        runUntil { again.viewModel.isFermenting.value && again.viewModel.isAltGravityVisible.value }
        again.binding.mStartBinding.root.performClick()
        runUntil { again.viewModel.isSampleSaved.value && !again.viewModel.thirdReading.isNaN() && !again.viewModel.startReading.isNaN() }
        assertEquals(1.3420, again.viewModel.thirdReading, 1e-4)
        activity.onBackPressedDispatcher.onBackPressed()
    }

    @Test
    fun withNoActiveBatchLeftTheChooserLeadsToAddingOne() {
        val batch = ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        runBlocking { projects.insert(batch) }
        val (activity, screen) = measuredFrom(compose, "Kölsch")
        // The screen opens only from a batch: here that batch is archived meanwhile (as an archive synced from another device)
        runBlocking { projects.projectDao.update(batch.copy(archivedAt = 1_700_000_000_000L)) }

        screen.binding.mActionButton.performClick()
        runUntil { shown(activity) is ChooseProjectFragment }
        compose.onNodeWithContentDescription(MasterApp.context.getString(R.string.add)).performClick()
        runUntil { shown(activity) is AddBatchDialogFragment }
        assertTrue(shown(activity) is AddBatchDialogFragment)
        // Off the screen (under the dialog and the chooser), so its measuring stops for the tests after
        activity.navController.popBackStack(R.id.measureABVFragment, true)
        runUntil { shown(activity) !is MeasureAbvFragment && shown(activity) !is AddBatchDialogFragment }
    }
}
