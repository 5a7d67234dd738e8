package app.ble

import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.DeviceRecord
import app.device.DeviceConnection

/**
 * The newer stack's session (written from its callers: ConnectDeviceCoroutine, SyncCacheCoroutine,
 * DeviceTypeDispatchCoroutine): the records of the known instruments, the settings store and the service running
 * for each connected address, which starts measuring once the instrument is set up.
 */
class BleSession(val settings: MeasurementSettingsRepository, private val services: Map<String, BluetoothServiceBase>) {
    val devices = DeviceRecordStore()

    /** The service of [connection]'s address, or null when none runs for it. */
    fun measurementFor(connection: DeviceConnection): BluetoothServiceBase? = services[connection.device.address]
}

/** The known instruments' records by address. */
class DeviceRecordStore {
    private val records = mutableMapOf<String, DeviceRecord>()

    suspend fun get(address: String): DeviceRecord? = synchronized(records) { records[address] }

    suspend fun insert(record: DeviceRecord) = synchronized(records) { records[record.address] = record }

    suspend fun update(record: DeviceRecord) = synchronized(records) { if (record.address in records) records[record.address] = record }
}
