package com.jalrezo.masterapp.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceBase
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Setup the Bluetooth tests share: Bluetooth on and permitted, a device manager, a stand-in instrument found, connected and ready. */
object Instruments {
    /** A service listener that shows nothing; tests override what they watch. */
    open class QuietListener : BluetoothServiceBase.BluetoothServiceListener {
        override fun showErrorMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {}
        override fun showErrorMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {}
        override fun showWarningMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {}
        override fun showWarningMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {}
        override fun showBatteryAlert(bleDevice: BLEDevice, message: String) {}
        override fun showForceDeviceUpdate(bleDevice: BLEDevice, firmwareVersion: FirmwareVersion) {}
        override fun hideMessage(bleDevice: BLEDevice, messageId: Int) {}
        override fun hideMessage(bleDevice: BLEDevice, message: String) {}
    }

    /** Bluetooth switched on and the app allowed to scan and connect. */
    fun bluetoothOn(): MasterApp {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        return app
    }

    fun manager(listener: BluetoothServiceBase.BluetoothServiceListener = QuietListener()): BluetoothDeviceManager =
        BluetoothDeviceManager(bluetoothOn(), listener)

    /** Scans once and runs the main looper [settleMillis] on, so the advertised instrument connects and gets ready. */
    fun connect(manager: BluetoothDeviceManager, settleMillis: Long = 0): BLEDevice {
        manager.singleScan()
        run(settleMillis)
        return manager.connectedDevices.single()
    }

    /** Runs what the main looper holds until [millis] from now. */
    fun run(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
