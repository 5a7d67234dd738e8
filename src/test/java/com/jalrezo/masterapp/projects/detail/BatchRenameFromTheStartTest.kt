package com.jalrezo.masterapp.projects.detail

import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchCheck
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchName
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A batch renamed from its detail: the menu's edit opens the add-batch sheet on the batch; the name saved there is the batch's.
 * The top bar shows the shown batch's name, the new one after a rename.
 */
@RunWith(RobolectricTestRunner::class)
class BatchRenameFromTheStartTest {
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
    fun theNameSavedOnTheEditSheetRenamesTheBatch() {
        val batch = ZenmeVanEntity(name = "Bock", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        runBlocking { projects.insertAndSync(batch, false) }
        val (activity) = openBatchDetail(compose, "Bock")
        val title = activity.findViewById<TextView>(R.id.title)
        assertEquals("Bock", title.text.toString())
        shadowOf(activity).clickMenuItem(R.id.edit)
        runUntil { shown(activity) is AddBatchDialogFragment }
        // The form shows the batch's name once it has loaded the batch (a name typed before would be replaced).
        runUntil { compose.onAllNodes(hasSetTextAction() and hasText("Bock")).fetchSemanticsNodes().isNotEmpty() }

        // The sheet saves (not creates) the batch it was opened on, under the name typed.
        addBatchName(compose).performTextClearance()
        addBatchName(compose).performTextInput("Doppelbock")
        addBatchCheck(compose).performClick()
        runUntil { shown(activity) is BatchDetailFragment }
        runUntil { runBlocking { projects.projectDao.getAll() }.singleOrNull()?.name == "Doppelbock" }
        assertEquals(listOf(batch.id to "Doppelbock"), runBlocking { projects.projectDao.getAll() }.map { it.id to it.name })
        runUntil { compose.waitForIdle(); title.text.toString() == "Doppelbock" }
        assertEquals("Doppelbock", title.text.toString())

        // Back on the list, another batch's detail shows that batch's name.
        runBlocking { projects.insertAndSync(ZenmeVanEntity(name = "Helles", measureType = MeasureType.densitymeter, state = ProjectState.fermenting), false) }
        activity.onBackPressedDispatcher.onBackPressed()
        tap(compose, "Helles")
        runUntil { (shown(activity) as? BatchDetailFragment)?.navArgs?.batchName == "Helles" }
        assertEquals("Helles", title.text.toString())
    }
}
