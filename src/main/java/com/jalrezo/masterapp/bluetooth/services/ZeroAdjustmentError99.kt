/*
 * Suspends while inserting a log entry with the device name and zero-adjustment error 99.
 */
package com.jalrezo.masterapp.bluetooth.services

import com.jalrezo.masterapp.database.utils.RoomDB

internal suspend fun logZeroAdjustmentError99(service: SmartRef1Service) {
    RoomDB.Log.insert("${service.bleDevice.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: 99")
}
