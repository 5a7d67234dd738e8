package com.jalrezo.masterapp.devices.ui.add

import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Add a device from the settings tab: its add-device row opens the add-device sheet, which lists the app's instrument
 * groups by title (this app supports no cloud instrument types); a picked group goes on to its connect step.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddDeviceFromSettingsTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun theSettingsRowOpensTheAddDeviceSheetWhosePickedGroupGoesOnToItsConnectStep() {
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.settingsTab(activity).binding.emailField.performClick()
        SettingsTabWalk.run(500)
        assertEquals(R.id.addNewDevicesFragment, SettingsTabWalk.destination(activity))
        assertEquals(listOf(activity.getString(R.string.add_new_device), "EasyDens", "SmartRef"), SettingsTabWalk.texts(activity))

        SettingsTabWalk.tap(activity, "EasyDens")
        SettingsTabWalk.run(500)
        val connect = activity.getString(R.string.initial_home_screen_connect)
        assertEquals(listOf("EasyDens", connect), SettingsTabWalk.texts(activity).filter { it in listOf("EasyDens", "SmartRef", connect) })
    }
}
