/*
 * Drives the app under Robolectric from the projects tab to the ABV screen, using an empty Compose
 * rule and a cloud stub class rule. Before each test all projects are deleted through the
 * repository's DAO. The test then inserts one fermenting densitymeter batch and opens its detail
 * through ProjectsTabWalk. Next it taps "Learn more", scrolling to it, and polls until the top
 * fragment is a MeasureAbvFragment with a view. Last, it checks the binding class of that screen.
 */
package com.jalrezo.masterapp.measurement.abv

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import app.ui.binding.MeasureAbvBinding
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ABV screen of the navigation generation from the projects tab: a batch's ABV section's "Learn more" opens it. */
@RunWith(RobolectricTestRunner::class)
class AbvLearnMoreFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // As a class rule the cloud stub is set up once and shared by every test in the class.
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * The getter looks up the repository from the app container on each use. The cast to
     * ProjectRepositoryImpl exposes projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun learnMoreOnABatchOpensTheAbvScreen() {
        runBlocking { projects.insert(ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)) }
        val (activity, _) = openBatchDetail(compose, "Kölsch")
        tap(compose, "Learn more", scroll = true)
        // The safe cast yields null while another fragment is on top, so the loop keeps polling
        // until the ABV screen has a view.
        runUntil { (shown(activity) as? MeasureAbvFragment)?.view != null }
        val screen = shown(activity) as MeasureAbvFragment
        assertTrue(screen.binding is MeasureAbvBinding)
    }
}
