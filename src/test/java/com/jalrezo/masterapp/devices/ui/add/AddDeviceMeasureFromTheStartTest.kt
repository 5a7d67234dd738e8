package com.jalrezo.masterapp.devices.ui.add

import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import instrumentstub.FakeEasyDens2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * A density meter added from the settings tab (add-device sheet → EasyDens → Connect → the found meter → Connect) is
 * listed under my devices on the manage screen, where its row opens its settings; the measure tab's connect screen,
 * given the connected meter, goes on to its measuring page, which measures it reading after reading.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddDeviceMeasureFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun theAddedMeterMeasuresAndIsListedUnderMyDevices() {
        val meter = FakeEasyDens2().apply { advertise() }
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.settingsTab(activity).binding.emailField.performClick()
        SettingsTabWalk.run(500)
        SettingsTabWalk.tap(activity, "EasyDens")
        SettingsTabWalk.run(500)
        SettingsTabWalk.tap(activity, activity.getString(R.string.initial_home_screen_connect))
        SettingsTabWalk.runUntil(30_000) { SettingsTabWalk.destination(activity) == R.id.foundDevicesDialog }
        SettingsTabWalk.run(200)
        val dialog = activity.currentShownFragment as FoundBluetoothDevicesFragment
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.binding.fragmentFoundBluetoothDevicesConnect.performClick()
        SettingsTabWalk.run(2_000)

        // Manage my devices lists the meter under my devices; its row (in its group's section) opens its settings
        SettingsTabWalk.manageDevices(activity)
        // The meter connects in the background after the dialog closes: the screen lists it once connected
        SettingsTabWalk.runUntil(30_000) { SettingsTabWalk.texts(activity).any { it.equals(activity.getString(R.string.my_devices), ignoreCase = true) } }
        assertTrue(SettingsTabWalk.texts(activity).any { it.equals(activity.getString(R.string.my_devices), ignoreCase = true) })
        SettingsTabWalk.tap(activity, "EasyDens")
        SettingsTabWalk.idle()
        SettingsTabWalk.tap(activity, "EasyDens", last = true)
        SettingsTabWalk.run(500)
        assertEquals(meter.device.address, (activity.currentShownFragment as EasyDens2SettingsFragment).getDeviceAddress())

        // The measure tab's connect screen: Connect → the meter, connected already → Connect goes on to its page
        val page = MeasureTabWalk.measuringPage(activity)
        val shown = listOf(0.98f, 0.97f).map { density ->
            meter.density = density
            // Restart (a running continuous measurement is stopped first)
            if (page.viewModel.isLoading.value) page.binding.contentLayout.measurementButton.root.performClick()
            page.binding.contentLayout.measurementButton.root.performClick()
            // The page's measuring line sweeps by the looper's clock
            val end = System.currentTimeMillis() + 30_000
            while (page.viewModel.rawValue != density.toDouble() && System.currentTimeMillis() < end) SettingsTabWalk.run(0)
            assertEquals(density.toDouble(), page.viewModel.rawValue!!, 1e-9)
            page.binding.executePendingBindings()
            page.binding.titleView.text.toString()
        }
        assertTrue(shown.toString(), shown.all { it.isNotBlank() } && shown[0] != shown[1])
    }
}
