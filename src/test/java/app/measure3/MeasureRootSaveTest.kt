/*
 * One end-to-end test of the measure root's save, with the main looper paused. It advertises a
 * FakeEasyDens2 reading 1.05 g/cm³ at 20 °C, switches Bluetooth on, launches MainActivity and
 * opens the measuring page through MeasureTabWalk. A reading is taken first, then a batch is
 * inserted and its id is written to the measure root's back stack entry. The test then polls the
 * project data DAO and the activity's toasts for the result. The id is handed over only once
 * rawValue is set, so the save has a reading to store.
 */
package app.measure3

import android.os.Looper
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import instrumentstub.FakeEasyDens2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The measure root's save of its newer page's reading (MeasureRootCallbacks kind 0): from the launcher intent and the
 * measure tab (MeasureTabWalk), the root's shown page is the newer measuring screen; once the page holds the meter's reading, the batch
 * the chooser hands back to the root under "projectId" gets the reading, and the page tells where it was saved.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasureRootSaveTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun theBatchChosenForTheRootGetsItsPagesReading() {
        val meter = FakeEasyDens2().apply { density = 1.05f; temperature = 20f }
        meter.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val page = MeasureTabWalk.measuringPage(activity)
        val root = activity.currentShownFragment as MeasurementRootFragment
        // Identity, not equality: the root's settingsFragment must be this very page object.
        assertTrue(root.settingsFragment === page)
        // Plato is the shown unit, yet the stored value below is still 1.05, so the save keeps the
        // raw density rather than the displayed figure.
        runBlocking { page.viewModel.dataStoreRepository.saveDensityMeterDefaultUnit(UnitEnum.plato) }

        page.binding.contentLayout.measurementButton.root.performClick()
        // The measure button's reading arrives asynchronously; this waits until the page holds it.
        runUntil { page.viewModel.rawValue != null }
        val projects = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl
        val stout = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter)
        runBlocking { projects.projectDao.insert(stout) }

        // getBackStackEntry throws if measureRootFragment is not on the back stack; the key
        // "projectId" is the one the root reads the chosen batch from.
        activity.navController.getBackStackEntry(R.id.measureRootFragment).savedStateHandle["projectId"] = stout.id
        // Polls only for at least one row; single() below then fails if the save stored the
        // reading twice.
        runUntil { runBlocking { page.viewModel.database.projectDataDao.getByProjectId(stout.id) }.isNotEmpty() }

        val saved = runBlocking { page.viewModel.database.projectDataDao.getByProjectId(stout.id) }.single()
        assertEquals(1.05, saved.measuredValue!!, 1e-6)
        assertEquals(20.0, saved.temperature, 1e-6)
        assertEquals(DeviceType.ED2.type, saved.deviceType)
        // The label carries the batch's name; orEmpty covers a page that has shown no toast yet.
        runUntil { activity.toastsByView[page.viewName].orEmpty().any { it.label == "Saved to Stout" } }
        assertTrue(activity.toastsByView[page.viewName].orEmpty().any { it.label == "Saved to Stout" })
    }
}
