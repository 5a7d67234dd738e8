package app.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import app.ble.saveDevice
import com.jalrezo.masterapp.bluetooth.models.DeviceInformation
import com.jalrezo.masterapp.enums.DeviceType

/**
 * One instrument the newer Bluetooth stack is connected to (the newer generation's counterpart of
 * BLEDevice): the Android device, its GATT connection and kind, what it told about itself, whether
 * it is up, closed or in firmware-update (DFU) mode, and the readings taken for a zero adjustment.
 */
class DeviceConnection(
    val device: BluetoothDevice,
    val type: DeviceType,
    @JvmField var gatt: BluetoothGatt? = null,
) {
    /** The same kind as [type], under the name the services and screens read. */
    val deviceType: DeviceType get() = type

    /** The same Android device as [device], under the name the services read. */
    val bluetoothDevice: BluetoothDevice get() = device

    /** Serial numbers and versions, as the device information characteristics deliver them. */
    val info: DeviceInformation = DeviceInformation()

    var connected: Boolean = false
    var closed: Boolean = false
    var isDfuMode: Boolean = false

    /** Its services found and its notifications set up (the services set it; a reset clears it). */
    var ready: Boolean = false

    /** The refractometer measures by itself whenever it reports a refractive index. */
    var autoMeasurement: Boolean = false

    /** Switched off by the user: the instrument stays known but is not used (read by `DeviceStateModel`). */
    var disabled: Boolean = false

    /** The reference readings gathered for a zero adjustment (index 0 the measured value, 1 the temperature). */
    val adjustmentValues: MutableList<Any> = mutableListOf()

    /**
     * Writes this connection's state to its record in the session's [devices] (written from ConnectDeviceCoroutine,
     * which passes the record's own enabled flag, and SyncCacheCoroutine, which marks it enabled): the flag, whether
     * the connection is closed, and with [stamp] the time of this sync.
     */
    suspend fun sync(devices: app.ble.DeviceRecordStore, enabled: Boolean, stamp: Boolean) {
        val record = devices.get(device.address) ?: return
        record.enabled = enabled
        record.closed = closed
        if (stamp) record.lastSyncedTime = timing.Clock.now()
        devices.update(record)
    }

    /** Sets whether the connection is [closed] and [connected] and remembers the instrument in the database (ConnectionCoroutine). */
    suspend fun persist(dao: app.repository.RoomDaoWrapper, closed: Boolean, connected: Boolean) {
        this.closed = closed
        this.connected = connected
        dao.saveDevice(this)
    }
}
