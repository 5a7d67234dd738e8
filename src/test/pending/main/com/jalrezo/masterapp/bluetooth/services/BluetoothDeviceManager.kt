package com.jalrezo.masterapp.bluetooth.services

/**
 * Keeps the listeners that the device services notify (device ready, connected, disconnected).
 */
class BluetoothDeviceManager {
    val callbacks: MutableList<BluetoothDeviceManagerInterface> = mutableListOf()

    fun addCallback(callback: BluetoothDeviceManagerInterface) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: BluetoothDeviceManagerInterface) {
        callbacks.remove(callback)
    }
}
