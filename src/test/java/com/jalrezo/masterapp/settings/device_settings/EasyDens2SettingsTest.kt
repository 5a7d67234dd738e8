package com.jalrezo.masterapp.settings.device_settings

import instrumentstub.FakeEasyDens2
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jalrezo.masterapp.MainActivity

import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.settings.device_settings.views.EasyDens2SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The EasyDens 2 settings: a confirmed factory reset reaches the meter. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EasyDens2SettingsTest {
    @Test
    fun theEasyDens2SettingsSendTheFactoryResetToTheMeter() {
        val meter = FakeEasyDens2()
        Instruments.bluetoothOn()
        meter.advertise()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = EasyDens2SettingsFragment().apply { bleDevice = Instruments.connect(activity.bluetoothDeviceManager!!) }
        activity.addFragment(settings)
        Instruments.run()

        settings.binding.resetButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Instruments.run(1000)

        assertEquals(0x0A, meter.commands.last()[0].toInt())
    }
}
