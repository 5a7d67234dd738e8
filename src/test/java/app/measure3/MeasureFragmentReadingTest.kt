package app.measure3

import android.os.Looper
import androidx.core.os.bundleOf
import app.ble.coroutines.MeasurementSettingsRepository
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import instrumentstub.FakeEasyDens2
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
 * The newer measuring screen (MeasureFragment) on the running app: started from the launcher intent and the measure
 * tab (MeasureTabWalk, the density meter connected by the connect screen), the density meter's group's screen is
 * shown (nothing in the graph shows it yet: the test adds it); its measure button connects the instrument's commands
 * and the stand-in's reading shows in the stored unit.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasureFragmentReadingTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun theMeasureButtonShowsTheMetersReadingInTheStoredUnit() {
        val meter = FakeEasyDens2()
        meter.density = 1.05f
        meter.temperature = 20f
        meter.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MeasureTabWalk.measuringPage(activity)

        val screen = MeasureFragment().apply { arguments = bundleOf("deviceGroup" to "easydens") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val settings: MeasurementSettingsRepository = screen.viewModel.dataStoreRepository
        runBlocking { settings.saveDensityMeterDefaultUnit(UnitEnum.plato) }

        screen.binding.contentLayout.measurementButton.root.performClick()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && screen.viewModel.rawValue == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        screen.binding.executePendingBindings()

        assertEquals(1.05, screen.viewModel.rawValue!!, 1e-6)
        // 1.0500 g/cm³ at 20 °C is 12.8 °P (as the older screen shows it)
        assertTrue(screen.binding.titleView.text.toString(), screen.binding.titleView.text.startsWith("12.8"))
    }
}
