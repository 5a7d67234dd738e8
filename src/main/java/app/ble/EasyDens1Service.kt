package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.RoomDaoWrapper
import logging.LogRepository

/** The EasyDens 1 on the newer stack, as its command task uses it: the characteristic commands are written to. */
abstract class EasyDens1Service(
    address: String,
    bluetoothProvider: BluetoothRepository,
    analytics: AnalyticsLogger,
    logRepository: LogRepository,
    roomDao: RoomDaoWrapper,
    settings: MeasurementSettingsRepository,
) : BluetoothServiceBase(address, bluetoothProvider, analytics, logRepository, roomDao, settings) {
    var commandCharacteristic: BluetoothGattCharacteristic? = null
}
