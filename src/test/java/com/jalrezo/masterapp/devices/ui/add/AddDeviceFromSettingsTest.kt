package com.jalrezo.masterapp.devices.ui.add

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Add a device from the settings tab: its add-device row opens the add-device screen, which lists the instruments to pick. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddDeviceFromSettingsTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun theSettingsRowOpensTheAddDeviceScreenAndATapPicksAnInstrument() {
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.settingsTab(activity).binding.emailField.performClick()
        SettingsTabWalk.run(500)
        assertEquals(R.id.addNewDevicesFragment, SettingsTabWalk.destination(activity))
        val texts = SettingsTabWalk.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.add_new_device), "tilt", "raptPill", "iSpindel")))

        SettingsTabWalk.nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "raptPill" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        SettingsTabWalk.run(300)
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as AddDeviceFragment
        assertEquals(InstrumentType.raptPill, screen.viewModel.state.value)
    }
}
