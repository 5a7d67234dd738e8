/*
 * Callback contract for a Bluetooth device manager's scan, permission and connection events.
 * scanStopped, onConnected and onDisconnected default to doing nothing.
 */
package com.jalrezo.masterapp.bluetooth.services

import com.jalrezo.masterapp.bluetooth.models.BLEDevice

interface BluetoothDeviceManagerInterface {
    fun deviceReady(bleDevice: BLEDevice)

    fun scanning()

    fun scanStopped() {}

    fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean)

    fun permissionDenied()

    fun onConnected(bleDevice: BLEDevice) {}

    fun onDisconnected(bleDevice: BLEDevice) {}
}
