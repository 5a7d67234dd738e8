package com.jalrezo.masterapp.projects.chooserecording

import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.tools.definitions.RefractometerBrixCorrectionTool
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tool's Import: the project chooser, then the recording chooser of the picked batch, whose tapped reading fills the input. */
@RunWith(RobolectricTestRunner::class)
class ToolImportFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun importFillsTheInputWithTheReadingPickedFromTheChosenBatch() {
        val app = MasterApp.context as MasterApp
        val batch = ZenmeVanEntity(name = "Riesling", measureType = MeasureType.refractometer, state = ProjectState.fermenting)
        val reading = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.3500, temperature = 20.0,
            deviceType = DeviceType.SMARTREF1.type, createdAt = 1_700_000_000_000L)
        runBlocking {
            (app.appContainer.configRepository.get() as ProjectRepositoryImpl).insert(batch)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(reading)
        }
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools
        shadowOf(Looper.getMainLooper()).idle()
        // This build's app lists only the converters: the tool's destination, as its row would open it.
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
            .navigate(RefractometerBrixCorrectionTool.navigation)
        runUntil { shown(activity) is ToolRefractometerBrixCorrectionFragment }
        val tool = shown(activity) as ToolRefractometerBrixCorrectionFragment

        tap(compose, MasterApp.context.getString(R.string.import_title))
        tap(compose, "Riesling")
        runUntil { shown(activity) is ChooseRecordingDialogFragment }
        assertEquals(ChooseRecordingDialogFragment::class, shown(activity)::class)
        runUntil { runCatching { compose.onNodeWithText("1.35", substring = true).assertExists() }.isSuccess }
        compose.onNodeWithText("1.35", substring = true).performClick()
        runUntil { tool.viewModel.valueCache[ToolRefractometerBrixCorrectionInputItem.brix] != null }
        // nD 1.3500 at 20 °C is 11.4 °Bx, the unit of the tool's Brix input.
        assertEquals("11.4", tool.viewModel.valueCache[ToolRefractometerBrixCorrectionInputItem.brix])
    }
}
