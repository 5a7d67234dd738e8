package com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager

/**
 * Holds the device of the zero-adjustment screen; the fragment starts the adjustment on it.
 */
class ZeroAdjustmentEasyDensViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null

    /** The screen's device if it has [address] (`ImageActionLambda` kind 8 disconnects it on a timeout). */
    fun findDevice(address: String?): BLEDevice? = bleDevice?.takeIf { it.bluetoothDevice.address == address }

    val deviceManager: BluetoothDeviceManager? get() = bleDevice?.manager

    /** Starts the zero adjustment on [device] (SettingsDialogClickListener kind 4, the screen's confirmation). */
    fun startZeroAdjustment(device: BLEDevice) = device.setZeroAdjustment()
}
