package app.measure3

import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ble.coroutines.MeasurementSettingsRepository
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The measuring mode, from the launcher: the settings tab's mode row opens the measuring-mode screen
 * (`measurementModeFragment`), the tapped mode is stored (`measuringModeFlow`) and shown on the row; the measure tab's
 * page (MeasureTabWalk.measuringPage) then measures in that mode. Once it has measured, the measure tab comes back to
 * that page after another tab (the measure graph then starts there).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasuringModeFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val meter = FakeEasyDens2().apply { density = 1.05f; temperature = 20f }

    /** Runs the looper, its clock going on (the page's measuring line sweeps by it), until [done] or 30 s. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) SettingsTabWalk.run(0)
    }

    /** Picks [mode] on the settings tab's mode screen and goes back to the settings. */
    private fun pick(activity: MainActivity, mode: MeasurementMode) {
        val settings = SettingsTabWalk.settingsTab(activity)
        settings.binding.postalField.root.performClick()
        SettingsTabWalk.idle()
        val repo = (MasterApp.context as MasterApp).appContainer.dataStoreRepository.get() as MeasurementSettingsRepository
        SettingsTabWalk.nodes(activity).first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == mode.title(activity) && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        SettingsTabWalk.runUntil { repo.measurementMode.first() == mode }
        activity.navigateBack()
        SettingsTabWalk.runUntil { SettingsTabWalk.settingsTab(activity).binding.postalField.customViewCustomFormElementStandardSecondText.text.toString() == mode.title(activity) }
        assertEquals(mode.title(activity), SettingsTabWalk.settingsTab(activity).binding.postalField.customViewCustomFormElementStandardSecondText.text.toString())
    }

    /** Picks [mode] on the settings tab's mode screen, then takes a reading on the measure tab's page. */
    private fun measureIn(mode: MeasurementMode): MeasureFragment {
        meter.advertise()
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        pick(activity, mode)
        val page = MeasureTabWalk.measuringPage(activity)
        page.binding.contentLayout.measurementButton.root.performClick()
        runUntil { page.viewModel.rawValue == 1.05f.toDouble() }
        return page
    }

    @Test
    fun inQuickModeOneReadingIsTakenPerTap() {
        val page = measureIn(MeasurementMode.quick)
        // The reading taken, the page stops the meter
        runUntil { !page.viewModel.isLoading.value && !meter.measuring }
        assertFalse(page.viewModel.isLoading.value)
        assertFalse(meter.measuring)
        meter.density = 1.04f
        SettingsTabWalk.run(2_000)
        assertEquals(1.05f.toDouble(), page.viewModel.rawValue!!, 1e-9)
        page.binding.contentLayout.measurementButton.root.performClick()
        runUntil { page.viewModel.rawValue == 1.04f.toDouble() }
        assertEquals(1.04f.toDouble(), page.viewModel.rawValue!!, 1e-9)
    }

    /**
     * Continuous, on the density meter's page after Restart: each change of the sample shows within three sweeps (2 s
     * each) with no tap; Stop stops the meter, and a later change doesn't show.
     */
    @Test
    fun inContinuousModeTheDensityMetersPageFollowsTheSampleUntilStopped() {
        meter.advertise()
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        pick(activity, MeasurementMode.continuous)
        val page = MeasureTabWalk.measuringPage(activity)
        page.binding.contentLayout.measurementButton.root.performClick()
        // % v/v of each sample (density in g/cm³, temperature in °C), as a quick reading of it shows
        for ((density, temperature, shown) in listOf(Triple(0.94805f, 20f, "40.0"), Triple(0.97f, 18f, "24.0"), Triple(0.955f, 22f, "34.8"))) {
            meter.density = density
            meter.temperature = temperature
            val end = SystemClock.uptimeMillis() + 6_000
            while (!page.binding.titleView.text.startsWith(shown) && SystemClock.uptimeMillis() < end) { SettingsTabWalk.run(0); page.binding.executePendingBindings() }
            assertTrue("$shown: ${page.binding.titleView.text}", page.binding.titleView.text.startsWith(shown))
        }
        assertEquals(MasterApp.context.getString(R.string.home_stop_measurement), page.viewModel.buttonText.value)

        page.binding.contentLayout.measurementButton.root.performClick()
        runUntil { !meter.measuring }
        assertFalse(page.viewModel.isLoading.value)
        assertEquals(0x02, meter.commands.last()[0].toInt())
        assertFalse(meter.measuring)
        meter.density = 0.97f
        SettingsTabWalk.run(3_000)
        page.binding.executePendingBindings()
        assertTrue(page.binding.titleView.text.startsWith("34.8"))
    }

    /** Continuous, on the refractometer's page after Restart: each change of the sample shows within three sweeps (3 s each). */
    @Test
    fun inContinuousModeTheRefractometersPageFollowsTheSample() {
        val refractometer = FakeSmartRef().apply { refractiveIndex = 1.34026f; temperature = 20f }
        refractometer.advertise()
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        pick(activity, MeasurementMode.continuous)
        val page = MeasureTabWalk.measuringPage(activity, BluetoothDeviceType.SMARTREF1)
        runUntil { page.viewModel.buttonText.value == MasterApp.context.getString(R.string.home_restart) }
        page.binding.contentLayout.measurementButton.root.performClick()
        for (index in listOf(1.34026f, 1.35568f, 1.36384f)) {
            refractometer.refractiveIndex = index
            val brix = "%.1f".format(java.util.Locale.US, MeasureResults.refractiveIndexToBrix(index.toDouble(), 20.0))
            val end = SystemClock.uptimeMillis() + 9_000
            while (!page.binding.titleView.text.startsWith(brix) && SystemClock.uptimeMillis() < end) { SettingsTabWalk.run(0); page.binding.executePendingBindings() }
            assertTrue("$brix: ${page.binding.titleView.text}", page.binding.titleView.text.startsWith(brix))
        }
        assertTrue(page.viewModel.isLoading.value)
    }

    /** Measuring, then the settings tab's mode set to continuous: the measure tab shows the measuring page again, which measures. */
    @Test
    fun afterAnotherTabTheMeasureTabShowsTheMeasuringPageAgain() {
        meter.advertise()
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        val first = MeasureTabWalk.measuringPage(activity)
        first.binding.contentLayout.measurementButton.root.performClick()
        runUntil { first.viewModel.rawValue == 1.05f.toDouble() }
        pick(activity, MeasurementMode.continuous)

        meter.density = 1.04f
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
        runUntil { (activity.currentShownFragment as? MeasurementRootFragment)?.currentFragment()?.view != null }
        val page = (activity.currentShownFragment as MeasurementRootFragment).currentFragment() as MeasureFragment
        // The page still measures: stopped and started, it reads again.
        if (page.viewModel.isLoading.value) page.binding.contentLayout.measurementButton.root.performClick()
        SettingsTabWalk.idle()
        page.binding.contentLayout.measurementButton.root.performClick()
        runUntil { page.viewModel.rawValue == 1.04f.toDouble() }
        assertEquals(1.04f.toDouble(), page.viewModel.rawValue!!, 1e-9)
    }
}
