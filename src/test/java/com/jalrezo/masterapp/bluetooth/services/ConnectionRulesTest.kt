/*
 * Checks the manager's connection rules using fake instruments. A scan for all families connects
 * one instrument per family even when two EasyDens 2 units advertise. A scan limited to one family
 * leaves the other unconnected. disconnectAll by type keeps instruments of other types connected.
 * Each scan runs the looper for one full SCAN_PERIOD.
 */
package com.jalrezo.masterapp.bluetooth.services

import instrumentstub.FakeSmartRef
import instrumentstub.FakeEasyDens2


import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.DeviceGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The rules of the connection state: one instrument per family, scans limited to a family, disconnects by kind. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConnectionRulesTest {
    @Test
    fun aScanForAllConnectsOneInstrumentOfEachFamily() {
        // Distinct addresses, and a distinct serial for the second unit, make the two EasyDens 2
        // fakes separate advertisers.
        FakeEasyDens2(address = "AA:BB:CC:DD:EE:21").advertise()
        FakeEasyDens2(serialNumber = "87654321", address = "AA:BB:CC:DD:EE:22").advertise()
        FakeSmartRef().advertise()
        val manager = Instruments.manager()

        manager.multiScan(false)
        Instruments.run(BluetoothDeviceManager.SCAN_PERIOD)

        // sorted() orders enums by declaration, so the expected list assumes ED2 is declared
        // before SMARTREF1; sorting removes dependence on connection order.
        assertEquals(listOf(BluetoothDeviceType.ED2, BluetoothDeviceType.SMARTREF1), manager.connectedDevices.map { it.type }.sorted())
    }

    @Test
    fun aScanForOneFamilyLeavesTheOtherAloneAndDisconnectingAKindKeepsTheOther() {
        FakeEasyDens2().advertise()
        FakeSmartRef().advertise()
        val manager = Instruments.manager()

        manager.multiScan(false, DeviceGroup.smartref)
        Instruments.run(BluetoothDeviceManager.SCAN_PERIOD)
        assertEquals(listOf(BluetoothDeviceType.SMARTREF1), manager.connectedDevices.map { it.type })

        // The second scan adds the EasyDens while the SmartRef stays connected.
        manager.multiScan(false, DeviceGroup.easydens)
        Instruments.run(BluetoothDeviceManager.SCAN_PERIOD)
        // Only SMARTREF1 devices are disconnected; the ED2 stays.
        manager.disconnectAll(BluetoothDeviceType.SMARTREF1)

        assertEquals(listOf(BluetoothDeviceType.ED2), manager.connectedDevices.map { it.type })
    }
}
