package app.measure3

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ble.coroutines.MeasurementSettingsRepository
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import java.time.Duration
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
 * Live measuring on the newer measuring screen (MeasureFragment): started from the launcher intent and the measure
 * tab (MeasureTabWalk, the density meter connected by the connect screen), the measure root's first page is the
 * density meter's group's screen; its measure button connects the instrument's commands and the stand-in's reading
 * shows in the stored unit; the unit picked in the picker its title opens is the unit of the next reading. The
 * refractometer's page shows °Brix from the refractive index, reading after reading, in either measuring mode.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasureFragmentReadingTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Taps the measure button (twice while a continuous measurement runs: stop, start) and waits for the title to show [expected]. */
    private fun measure(screen: MeasureFragment, expected: String) {
        if (screen.viewModel.isLoading.value) screen.binding.contentLayout.measurementButton.root.performClick()
        screen.binding.contentLayout.measurementButton.root.performClick()
        runUntil { screen.binding.executePendingBindings(); screen.binding.titleView.text.startsWith(expected) }
        assertTrue(screen.binding.titleView.text.toString(), screen.binding.titleView.text.startsWith(expected))
    }

    @Test
    fun aReadingShowsInTheStoredUnitAndFollowsTheUnitPickedInThePicker() {
        val meter = FakeEasyDens2()
        meter.density = 1.05f
        meter.temperature = 20f
        meter.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = MeasureTabWalk.measuringPage(activity)
        val settings = screen.viewModel.dataStoreRepository
        runBlocking { settings.saveDensityMeterDefaultUnit(UnitEnum.specificGravityBeerCoefficient) }

        // 1.0500 g/cm³ at 20 °C: SG 20/20 1.0519 (water is 0.99820 g/cm³)
        measure(screen, "1.05")
        assertEquals(1.05, screen.viewModel.rawValue!!, 1e-6)

        // The title opens the unit picker of the page's measure type; °Plato picked, back on the measuring screen
        screen.binding.titleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.currentShownFragment as MeasurementUnitDialogFragment
        val list: RecyclerView = picker.binding.formSelection.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val rows = (list.adapter as LayoutFormSelectionRecyclerViewAdapter<*>).currentList
        // The picker lists the density meter's units (UnitEnum.densityUnits), the proof units among them
        assertTrue(rows.containsAll(listOf(UnitEnum.proofUS, UnitEnum.proofUK)))
        list.findViewHolderForAdapterPosition(rows.indexOf(UnitEnum.plato))!!.itemView.performClick()
        runUntil { settings.getDefaultUnit(MeasureType.densitymeter) == UnitEnum.plato }
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { activity.navController.currentDestination!!.id == R.id.measureRootFragment && (activity.currentShownFragment as? MeasurementRootFragment)?.currentFragment()?.view != null }

        // 1.0500 g/cm³ at 20 °C is 12.8 °P (as the older screen shows it)
        measure((activity.currentShownFragment as MeasurementRootFragment).currentFragment() as MeasureFragment, "12.8")
    }

    @Test
    fun theRefractometersPageShowsBrixFromTheIndexReadingAfterReadingInEitherMode() {
        val refractometer = FakeSmartRef()
        refractometer.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = MeasureTabWalk.measuringPage(activity, BluetoothDeviceType.SMARTREF1)
        val settings = page.viewModel.dataStoreRepository as MeasurementSettingsRepository
        assertEquals(UnitEnum.brixByND, settings.getDefaultUnit(MeasureType.refractometer))

        for (mode in listOf(MeasurementMode.quick, MeasurementMode.continuous)) {
            runBlocking { settings.saveMeasurementMode(mode) }
            for ((index, temperature) in listOf(1.34783f to 20f, 1.36384f to 22f)) {
                refractometer.refractiveIndex = index
                refractometer.temperature = temperature
                val brix = MeasureResults.refractiveIndexToBrix(index.toDouble(), temperature.toDouble())
                measure(page, "%.1f".format(java.util.Locale.US, brix))
                assertTrue(page.binding.subtitleView.text.toString(), page.binding.subtitleView.text.endsWith("°Bx"))
            }
        }
        // 1.34783 at 20 °C is 10.0 °Brix
        assertEquals(10.0, MeasureResults.refractiveIndexToBrix(1.34783f.toDouble(), 20.0), 0.05)
    }
}
