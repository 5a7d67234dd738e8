/*
 * Stores a fermenting refractometer batch and sets the refractive-index unit to platoByND. It then
 * opens the batch's detail and checks the options menu: edit and export are visible, the wort and
 * alcohol corrections are hidden. It first confirms that the running app is proofMeister.
 */
package com.jalrezo.masterapp.projects.detail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.ProjectsTabWalk.optionsMenu
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail menu's corrections show, as in the older detail's menu, only for a refractometer batch read in a ByND
 * unit in BrewMeister: this build is ProofMeister (its application id), so even such a batch gets none.
 */
@RunWith(RobolectricTestRunner::class)
class BatchCorrectionsFromTheStartTest {
    /**
     * An empty rule: openBatchDetail starts the activity, and the rule only reads its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The class rule is set up once for the class.
     */
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun aRefractometerBatchReadInPlatoByNDGetsNoCorrectionsOutsideBrewMeister() {
        val projects = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl
        runBlocking {
            // Stored batches are cleared first, so the list shows only "Weizen".
            projects.projectDao.deleteAllProjects()
            projects.insertAndSync(ZenmeVanEntity(name = "Weizen", measureType = MeasureType.refractometer, state = ProjectState.fermenting), false)
        }
        // The unit preference is written before the detail opens, so the menu is built with it.
        SharedPreferencesUtil.setRefractiveIndexDefinedUnit(UnitEnum.platoByND.configName)
        val (activity) = openBatchDetail(compose, "Weizen")

        // The app is checked before the menu, so a failure points at the running app rather than
        // at the menu's rules.
        assertEquals(JalreZoApp.proofMeister, JalreZoApp.currentApp)
        val menu = optionsMenu(activity)
        // The expected flags follow the order of the ids in the second list.
        assertEquals(listOf(true, true, false, false),
            listOf(R.id.edit, R.id.export, R.id.wortCorrection, R.id.alcoholCorrection).map { menu.findItem(it).isVisible })
    }
}
