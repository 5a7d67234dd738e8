package com.jalrezo.masterapp.bluetooth.ui.views

import android.os.Looper
import android.view.View
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import instrumentstub.FakeEasyDens2
import instrumentstub.FakeSmartRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The found-devices dialog as the measure tab's connect screen opens it at the end of its scan (MainActivityObserver
 * index 7): it lists both instruments in range, one per family can be picked, and its button connects the picked one;
 * the measure graph moves on to its measuring screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FoundDevicesDialogTest {
    /** Lets the repository's background work and the main looper run for [millis]. */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bothInstrumentsAreListedAndThePickedOneConnects() {
        Instruments.bluetoothOn()
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dialog = MeasureTabWalk.foundDevices(activity)

        assertEquals(setOf(BluetoothDeviceType.ED2, BluetoothDeviceType.SMARTREF1), dialog.adapter.currentList.map { it.type }.toSet())
        assertEquals(View.VISIBLE, dialog.binding.recyclerView.visibility)
        assertFalse(dialog.devicesViewModel.buttonEnabled.get())

        val meterRow = dialog.adapter.currentList.indexOfFirst { it.type == BluetoothDeviceType.ED2 }
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(meterRow)!!.itemView.performClick()
        assertTrue(dialog.devicesViewModel.buttonEnabled.get())
        dialog.binding.fragmentFoundBluetoothDevicesConnect.performClick()
        run(3_000)

        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
        assertEquals(listOf(DeviceType.ED2), dialog.scanViewModel.repository.connectedDevices.map { it.type })
    }
}
