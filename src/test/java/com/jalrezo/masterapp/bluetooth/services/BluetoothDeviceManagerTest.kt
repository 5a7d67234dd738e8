/*
 * Exercises BluetoothDeviceManager against fake instruments advertising through Robolectric's
 * Bluetooth shadows. The cases are: a scan that connects a density meter and parses its reading,
 * the scan period and refusal of a second scan, a missing permission, forgetting a device, and a
 * device switching off. Each test gets a fresh manager with Bluetooth on and scanning permitted.
 * Its callback records each event as a string in events, so assertions check both content and
 * order. The looper is paused, so nothing scheduled runs until idle() or idleFor.
 */
package com.jalrezo.masterapp.bluetooth.services

import instrumentstub.FakeEasyDens2
import com.jalrezo.masterapp.bluetooth.Instruments
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp

import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.throwables.AlreadyScanning
import com.jalrezo.masterapp.bluetooth.throwables.BluetoothPermissionMissing
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BluetoothDeviceManagerTest {
    /**
     * Entries take the form "ready ED2", using the device type's name.
     */
    private val events = mutableListOf<String>()
    private lateinit var manager: BluetoothDeviceManager

    private val callback = object : BluetoothDeviceManagerInterface {
        override fun deviceReady(bleDevice: BLEDevice) { events.add("ready ${bleDevice.type}") }
        override fun scanning() { events.add("scanning") }
        override fun scanStopped() { events.add("stopped") }
        override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) { events.add("finished $foundDevices $wasExtendedScan") }
        override fun permissionDenied() { events.add("denied") }
        override fun onConnected(bleDevice: BLEDevice) { events.add("connected ${bleDevice.type}") }
        override fun onDisconnected(bleDevice: BLEDevice) { events.add("disconnected ${bleDevice.type}") }
    }

    private val serviceListener = Instruments.QuietListener()

    @Before
    fun setUp() {
        manager = Instruments.manager(serviceListener)
        manager.addCallback(callback)
    }

    /**
     * Runs tasks already due without moving the clock; tests that depend on the scan period use
     * idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aDensityMeterFoundByAScanConnectsAndItsReadingIsParsed() {
        // The reading is set before advertising, so it is what the connected meter reports.
        val meter = FakeEasyDens2().apply { density = 1.03814f; temperature = 20.0f }
        meter.advertise()

        // multiScan returns a Result; success here means the scan started.
        assertTrue(manager.multiScan(true, DeviceGroup.easydens).isSuccess)
        idle()

        val device = manager.connectedDevices.single()
        assertEquals(BluetoothDeviceType.ED2, device.type)
        assertTrue(device.deviceReady)
        // No serial is passed to the fake here, so its default is expected.
        assertEquals("12345678", device.deviceInformation.serialNumber)
        // Connecting an EasyDens 2 sets this preference; the forget test shows it being cleared.
        assertTrue(SharedPreferencesUtil.usedEasyDensGenTwo)
        // containsAll ignores order and any other events.
        assertTrue(events.containsAll(listOf("scanning", "connected ED2", "ready ED2")))

        val readings = mutableListOf<Pair<Double?, Double?>>()
        device.addReceivedMeasurementValuesCallback { raw, temp -> readings.add(raw to temp) }
        device.startMeasurement()
        idle()

        // Starting a measurement is expected to write these two bytes as the last command to the
        // meter.
        assertEquals(byteArrayOf(0x01, 0x00).toList(), meter.commands.last().toList())
        val (raw, temp) = readings.last()
        // 1.03814f widened to Double is not exactly 1.03814, hence the 1e-6 tolerance.
        assertEquals(1.03814, raw!!, 1e-6)
        assertEquals(20.0, temp!!, 1e-6)
        // A sugar solution of this density holds about 10 °Brix
        assertEquals(10.0, MeasureResults.extract(raw, temp), 0.2)
    }

    @Test
    fun aScanEndsAfterItsPeriodAndASecondScanMeanwhileIsRefused() {
        assertTrue(manager.multiScan(false).isSuccess)
        // A scan while another runs fails with AlreadyScanning and adds no event, as the exact
        // event list later shows.
        assertTrue(manager.multiScan(true).exceptionOrNull() is AlreadyScanning)

        // Advancing exactly one SCAN_PERIOD ends the scan: the finished event, with nothing found,
        // comes before stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BluetoothDeviceManager.SCAN_PERIOD))

        assertEquals(listOf("scanning", "finished false false", "stopped"), events)
        assertFalse(manager.scanning)
    }

    @Test
    fun aScanWithoutBluetoothPermissionFails() {
        // Denying the scan permission undoes the grant made in setUp.
        shadowOf(ApplicationProvider.getApplicationContext<MasterApp>()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)

        assertTrue(manager.singleScan().exceptionOrNull() is BluetoothPermissionMissing)
        // The failure is reported only as "denied"; no "scanning" event is emitted.
        assertEquals(listOf("denied"), events)
    }

    @Test
    fun forgettingADeviceDisconnectsItAndClearsItsUsedFlag() {
        FakeEasyDens2().advertise()
        // settleMillis 0 still runs every task due now, enough for the fake to connect.
        val device = Instruments.connect(manager)

        manager.forgetDevice(device)

        assertTrue(manager.getConnectedDevices().isEmpty())
        assertFalse(SharedPreferencesUtil.usedEasyDensGenTwo)
        assertEquals("disconnected ED2", events.last())
    }

    @Test
    fun anInstrumentSwitchedOffLeavesTheConnectedDevices() {
        val meter = FakeEasyDens2()
        meter.advertise()
        Instruments.connect(manager)

        // The idle lets the manager process the disconnect before the list is checked.
        meter.switchOff()
        idle()

        assertTrue(manager.connectedDevices.isEmpty())
        assertEquals("disconnected ED2", events.last())
    }
}
