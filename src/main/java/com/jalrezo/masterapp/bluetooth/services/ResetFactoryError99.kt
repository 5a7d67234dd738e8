/*
 * Suspends while inserting a log entry with the device name and factory-reset error code 99.
 */
package com.jalrezo.masterapp.bluetooth.services

import com.jalrezo.masterapp.database.utils.RoomDB

internal suspend fun logResetToFactorySettingsError99(service: SmartRef1Service) {
    RoomDB.Log.insert("${service.bleDevice.bluetoothDevice.name}, SmartRef | Reset to factory settings, error code: 99")
}
