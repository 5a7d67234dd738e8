package com.jalrezo.masterapp.projects.detail

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import app.ui.binding.ComposeBindingBase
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

/** A batch's notes from the projects tab: the detail's notes section opens the notes sheet; a note saved there shows on the detail. */
@RunWith(RobolectricTestRunner::class)
class BatchNotesFromTheStartTest {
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
    fun aNoteSavedOnTheNotesSheetIsStoredAndShowsOnTheDetail() {
        val batch = ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        runBlocking { projects.insert(batch) }
        val (activity) = openBatchDetail(compose, "Kölsch")
        // No readings and no recipe: the notes section's button is the detail's only "Show".
        tap(compose, "Show", scroll = true)
        runUntil { shown(activity) is BatchNotesFragment }
        val sheet = shown(activity) as BatchNotesFragment
        // The sheet fills its field with the batch's stored notes once loaded: typed before, the text would be replaced.
        runUntil { sheet.viewModel.projectLiveData.value != null }
        compose.onNode(hasSetTextAction()).performTextInput("Dry hopped on day 4")
        (sheet.binding as ComposeBindingBase).appBar.toolbar.menu.performIdentifierAction(R.id.save, 0)

        runUntil { shown(activity) is BatchDetailFragment && runCatching { compose.onNodeWithText("Dry hopped on day 4").assertExists() }.isSuccess }
        compose.onNodeWithText("Dry hopped on day 4").assertExists()
        assertEquals("Dry hopped on day 4", runBlocking { projects.projectDao.getAll() }.single().description)
    }
}
