package com.jalrezo.masterapp.devices.ui.add

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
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
 * groups by title (this app supports no cloud instrument types); its top bar's back closes it, and a picked group goes
 * on to its connect step.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddDeviceFromSettingsTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun sheetOpened(activity: MainActivity) {
        SettingsTabWalk.settingsTab(activity).binding.emailField.performClick()
        SettingsTabWalk.run(500)
        assertEquals(R.id.addNewDevicesFragment, SettingsTabWalk.destination(activity))
    }

    @Test
    fun theSettingsRowOpensTheAddDeviceSheetWhosePickedGroupGoesOnToItsConnectStep() {
        val activity = SettingsTabWalk.launch()
        sheetOpened(activity)
        assertEquals(listOf(activity.getString(R.string.add_new_device), "EasyDens", "SmartRef"), SettingsTabWalk.texts(activity))
        // The top bar's back closes the sheet
        SettingsTabWalk.nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        SettingsTabWalk.run(500)
        assertEquals(R.id.settingsFragment, SettingsTabWalk.destination(activity))

        sheetOpened(activity)
        SettingsTabWalk.tap(activity, "EasyDens")
        SettingsTabWalk.run(500)
        val connect = activity.getString(R.string.initial_home_screen_connect)
        assertEquals(listOf("EasyDens", connect), SettingsTabWalk.texts(activity).filter { it in listOf("EasyDens", "SmartRef", connect) })
    }
}
