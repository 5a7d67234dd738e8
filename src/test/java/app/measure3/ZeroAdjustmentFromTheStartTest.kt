package app.measure3

import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The zero adjustment from the density meter's measuring page (MeasureTabWalk.measuringPage): its menu's Zero
 * adjustment, confirmed, adjusts the meter in water under the "adjusting" overlay; the meter's answer to the new offset
 * ends it on the page, long before the page's 3-minute timeout.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ZeroAdjustmentFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun overlayShown(activity: MainActivity) =
        activity.findViewById<View>(R.id.activity_main_overlay_loading_view).visibility == View.VISIBLE

    @Test
    fun theMeasuringPagesZeroAdjustmentEndsOnThePage() {
        // The meter in water at 20 °C reads 0.002 g/cm³ too light.
        val meter = FakeEasyDens2().apply { density = (CalculatorWrapper.densityOfWater(20.0) - 0.002).toFloat(); temperature = 20f }
        meter.advertise()
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        val page = MeasureTabWalk.measuringPage(activity)
        SettingsTabWalk.runUntil(30_000) { Instruments.run(50); page.currentDevice?.connected == true && !page.viewModel.isLoading.value }

        SettingsTabWalk.tapOptionsItem(activity, R.id.zeroAdjustment)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run()
        assertTrue(overlayShown(activity))
        val start = SystemClock.uptimeMillis()
        // 11 readings at 500 ms, 2 s before the new offset is written: well within 30 s of the looper's clock.
        while (overlayShown(activity) && SystemClock.uptimeMillis() - start < 30_000) SettingsTabWalk.run(0)

        assertFalse(overlayShown(activity))
        assertEquals(0.002, meter.offset.toDouble(), 1e-5)
        assertTrue(page.isAdjustmentComplete)
        val shown = activity.toastsByView[page.viewName].orEmpty().map { it.label }
        assertTrue(shown.toString(), activity.getString(R.string.adjustment_alert_successful_message, "EasyDens") in shown)
        assertTrue(page.optionsMenu!!.findItem(R.id.zeroAdjustment).isEnabled)

        // The page measures again.
        meter.density = 1.05f
        page.binding.contentLayout.measurementButton.root.performClick()
        SettingsTabWalk.runUntil(30_000) { Instruments.run(50); page.viewModel.rawValue == 1.05f.toDouble() }
        assertEquals(1.05f.toDouble(), page.viewModel.rawValue!!, 1e-9)
    }
}
