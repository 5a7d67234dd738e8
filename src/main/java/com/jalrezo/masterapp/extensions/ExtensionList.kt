/*
 * Finds BLE devices by device group: either the first match, or whether any match exists.
 */
package com.jalrezo.masterapp.extensions

import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.enums.DeviceGroup

fun List<BLEDevice>.findDevice(deviceGroup: DeviceGroup): BLEDevice? {
    return this.firstOrNull {
        it.type.deviceGroup == deviceGroup
    }
}

fun List<BLEDevice>.deviceAvailable(deviceGroup: DeviceGroup?): Boolean {
    return this.any {
        it.type.deviceGroup == deviceGroup
    }
}
