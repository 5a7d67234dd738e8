package com.jalrezo.masterapp.settings.device_settings

import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.settings.device_settings.views.ManageDevicesFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Alerts an instrument raises when it is added from the settings tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceAlertsTest {
    private fun addMeterFromSettings(meter: FakeEasyDens2) {
        Instruments.bluetoothOn()
        meter.advertise()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.regionField.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as ManageDevicesFragment).binding.addNewDevice.root.performClick()
        Instruments.run(6_000)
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

        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Low battery") == true })
    }
}
