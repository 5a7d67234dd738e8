/*
 * Covers the rows of the found-devices list in two ways. A connected FakeEasyDens2 is renamed and
 * its row view model is built from its Bluetooth device. Three unconnected devices are put through
 * FoundBluetoothDevicesRecyclerViewAdapter's click handler. The adapter keeps each
 * FoundBluetoothDevice's selected and disabled flags and the set of chosen addresses,
 * listOfAddresses, in step. One device per group can be chosen, with ED1 and ED2 in the same group
 * and SMARTREF1 apart.
 */
package com.jalrezo.masterapp.bluetooth.ui

import instrumentstub.FakeEasyDens2
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.base.BaseAdapter

import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.ui.adapters.FoundBluetoothDevicesRecyclerViewAdapter
import com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBluetoothDevice

/** The list of instruments a scan found: their names and the choice of one per device group. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FoundBluetoothDevicesTest {
    private val context = ApplicationProvider.getApplicationContext<MasterApp>()

    /**
     * Wraps a shadow device with the given type, without any scan or connection.
     */
    private fun found(address: String, type: BluetoothDeviceType) =
        FoundBluetoothDevice(ShadowBluetoothDevice.newInstance(address), type)

    @Test
    fun aRenamedInstrumentIsListedUnderItsNewName() {
        FakeEasyDens2().advertise()
        val device = Instruments.connect(Instruments.manager())

        device.changeName("Cellar")
        // The row is built from the same Bluetooth device after the rename, so setup must pick up
        // the new name.
        val row = FoundBluetoothDevicesItemViewModel(FoundBluetoothDevice(device.bluetoothDevice, device.type))
        row.setup(context)

        assertEquals("Cellar", row.name.get())
        assertEquals(BluetoothDeviceType.ED2.deviceName(context), row.description.get())
    }

    @Test
    fun choosingADeviceLocksTheOthersOfItsGroupUntilItIsChosenAgain() {
        val easyDens1 = found("AA:BB:CC:DD:EE:01", BluetoothDeviceType.ED1)
        val easyDens2 = found("AA:BB:CC:DD:EE:02", BluetoothDeviceType.ED2)
        val smartRef = found("AA:BB:CC:DD:EE:03", BluetoothDeviceType.SMARTREF1)
        val adapter = FoundBluetoothDevicesRecyclerViewAdapter(context, object : BaseAdapter.ClickListener<FoundBluetoothDevice> {
            override fun onItemClicked(item: FoundBluetoothDevice) {}
        })
        adapter.submitList(listOf(easyDens1, easyDens2, smartRef))

        // ED2 is chosen first, so the click on ED1 leaves it unselected and locked.
        adapter.onClickHandler(easyDens2)
        adapter.onClickHandler(easyDens1)

        assertTrue(easyDens2.selected)
        assertTrue(easyDens1.disabled)
        assertFalse(easyDens1.selected)
        assertFalse(smartRef.disabled)
        assertEquals(setOf("AA:BB:CC:DD:EE:02"), adapter.listOfAddresses)

        // Clicking the chosen device again clears its choice, unlocks ED1 and empties the address
        // set.
        adapter.onClickHandler(easyDens2)

        assertFalse(easyDens2.selected)
        assertFalse(easyDens1.disabled)
        assertTrue(adapter.listOfAddresses.isEmpty())
    }
}
