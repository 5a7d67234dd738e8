/*
 * Registers or refreshes the connected GATT device in the session's device store, then starts any
 * measurement tied to the connection. Known addresses get fresh timestamps and a sync, while
 * unknown ones get a new record and no sync.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import app.device.DeviceConnection
import app.brewing.project.DeviceRecord
import timing.Clock
import kotlinx.coroutines.CoroutineScope

class ConnectDeviceCoroutine(private val connection: DeviceConnection, private val session: BleSession, private val gatt: BluetoothGatt) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (!connection.closed) {
            val now = Clock.now()
            val address = gatt.device.address
            val record = session.devices.get(address)

            if (record != null) {
                // Known device: refresh its timestamps before syncing
                record.connectedTime = now
                record.lastSyncedTime = now
                session.devices.update(record)
                connection.sync(session.devices, record.enabled, false)
            } else {
                val deviceType = connection.deviceType
                // The closed flag stored here is always false, because this branch runs only while
                // the connection is open.
                val newRecord = DeviceRecord(
                    address,
                    deviceType,
                    connection.closed,
                    null,
                    null,
                    now,
                    false,
                    now,
                    now
                )
                session.devices.insert(newRecord)
            }
        }

        // This runs even when the connection is closed, and it is skipped when no measurement
        // exists.
        val measurement = session.measurementFor(connection)
        measurement?.start()
    }
}
