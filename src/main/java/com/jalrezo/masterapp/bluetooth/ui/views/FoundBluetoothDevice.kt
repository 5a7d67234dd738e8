/*
 * Pairs a device with its type; selected and disabled are body properties, so equals ignores them.
 */
package com.jalrezo.masterapp.bluetooth.ui.views

import android.bluetooth.BluetoothDevice

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType

data class FoundBluetoothDevice(val bluetoothDevice: BluetoothDevice, val type: BluetoothDeviceType) {
    var selected: Boolean = false
    var disabled: Boolean = false
}
