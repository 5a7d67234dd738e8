/*
 * Suspends while inserting a log entry with the device name and zero-adjustment error 91.
 */
package com.jalrezo.masterapp.bluetooth.services

import com.jalrezo.masterapp.database.utils.RoomDB

internal suspend fun logZeroAdjustmentError91(service: SmartRef1Service) {
    RoomDB.Log.insert("${service.bleDevice.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: 91")
}
