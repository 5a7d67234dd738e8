/*
 * Connects a fake EasyDens meter through the settings tab's manage-devices screen and checks the
 * dialogs shown for the battery level it reports. An 8 % meter gets the low-battery message and an
 * 80 % meter gets none. SettingsTabWalk.connect drives the paused looper by running the
 * instruments for the 6 s settle time.
 */
package com.jalrezo.masterapp.settings.device_settings

import android.widget.TextView
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.SettingsTabWalk
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Alerts an instrument raises when it is added from the settings tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceAlertsTest {
    private fun addMeterFromSettings(meter: FakeEasyDens2) {
        // Bluetooth is switched on and the meter advertises before the activity launches, so the
        // meter is in range when its section connects.
        Instruments.bluetoothOn()
        meter.advertise()
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.manageDevices(activity)
        SettingsTabWalk.connect(activity, DeviceGroup.easydens, 6_000)
    }

    @Test
    fun aMeterLowOnBatteryRaisesTheLowBatteryAlert() {
        addMeterFromSettings(FakeEasyDens2(batteryLevel = 8))

        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Low battery: 8 % remaining.", alert.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aWellChargedMeterRaisesNone() {
        addMeterFromSettings(FakeEasyDens2(batteryLevel = 80))

        // Checks every dialog shown, not just the latest. The null-safe calls skip dialogs that
        // have no message view.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Low battery") == true })
    }
}
