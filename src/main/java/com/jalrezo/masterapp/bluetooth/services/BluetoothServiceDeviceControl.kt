package com.jalrezo.masterapp.bluetooth.services

/**
 * The characteristics of the device control service; each service matches them against its own
 * UUIDs in equalsDeviceControlUuid.
 */
enum class BluetoothServiceDeviceControl {
    deviceState,
    deviceControlPoint,
    statusLed,
    standByTime,
    deviceError,
    deviceWarning,
}
