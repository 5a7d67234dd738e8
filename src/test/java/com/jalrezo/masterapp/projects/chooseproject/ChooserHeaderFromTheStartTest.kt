/*
 * Checks that the add button in the project chooser's header opens the add-batch dialog with the
 * chooser's measure type, and that the saved batch keeps that type. It reaches the chooser through
 * chooserForARecordingOfAmber, declared with MoveRecordingsFromTheStartTest in this package, with
 * a planned densitymeter "Bock" batch as the second project.
 */
package com.jalrezo.masterapp.projects.chooseproject

import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchName
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchSave
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The project chooser's header (the first commit's `ChooseProjectContent`): its add button adds a batch of the chooser's measure type. */
@RunWith(RobolectricTestRunner::class)
class ChooserHeaderFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Read from the app container on each use; the cast exposes projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun theChoosersHeaderAddsABatchOfTheChoosersMeasureType() {
        val (activity, _) = chooserForARecordingOfAmber(compose, ZenmeVanEntity(name = "Bock", measureType = MeasureType.densitymeter, state = ProjectState.planned))
        // The add button is found by its content description, the text of R.string.add.
        compose.onNodeWithContentDescription(MasterApp.context.getString(R.string.add)).performClick()
        runUntil { shown(activity) is AddBatchDialogFragment }
        // The dialog receives the type through its "measureType" argument.
        assertEquals(MeasureType.densitymeter, (shown(activity) as AddBatchDialogFragment).requireArguments().getSerializable("measureType"))
        addBatchName(compose).performTextInput("Doppelbock")
        addBatchSave(compose).performClick()
        // Polls until the save reaches the database; the next line then reads the stored row's
        // type.
        runUntil { runBlocking { projects.projectDao.getAll() }.any { it.name == "Doppelbock" } }
        assertEquals(MeasureType.densitymeter, runBlocking { projects.projectDao.getAll() }.single { it.name == "Doppelbock" }.measureType)
    }
}
