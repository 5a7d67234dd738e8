package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.jalrezo.masterapp.extensions.toHex
import com.jalrezo.masterapp.extensions.write
import app.device.DeviceConnection
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.enums.LogLevel

/**
 * Task to write a command to the EasyDens 1 command characteristic and release its queue entry on success.
 *
 * @param service EasyDens 1 service holding the command characteristic.
 * @param data Command bytes used for logging and the success check.
 * @param pt Bytes set as the characteristic value.
 * @param characteristic Bluetooth characteristic the command is logged and released for.
 * @param connection Device connection instance.
 * @param key Suffix appended to the characteristic UUID in the log and the queue entry.
 */
internal class CharacteristicWriteTask(
    private val service: EasyDens1Service,
    private val data: ByteArray,
    private val pt: ArrayList<Byte>,
    private val characteristic: BluetoothGattCharacteristic,
    private val connection: DeviceConnection,
    private val key: String?
) : () -> Unit {
    /**
     * The value goes to the service's command characteristic; `characteristic` only names the log
     * line and the queue entry.
     */
    override fun invoke() {
        // Set before the write, because writeCharacteristic sends the characteristic's current
        // value.
        service.commandCharacteristic?.value = pt.toByteArray()
        // Null when connection.gatt is null, and null counts as not written in the queue check
        // below.
        val result = connection.gatt?.writeCharacteristic(service.commandCharacteristic)
        val hex = data.toHex()

        // A null key is appended as the text "null", here and in the queue entry.
        Log.d(
            "LOG_BLE",
            "Write command " + characteristic.uuid.toString() + key + ", result is " + result + ", hex is: " + hex
        )

        service.logRepository.log(
            "${connection.device.name}, ED1 | Write command ${characteristic.uuid}, result is $result, hex is: $hex",
            LogLevel.debug,
            "EasyDens1Service",
            connection.deviceType
        )

        // The 0x05 0x01 command is released even when the write reports failure
        if ((result == true) || (data.size == 2 && data[0] == 0x05.toByte() && data[1] == 0x01.toByte())) {
            // Released only for a true result, or when data is exactly the two bytes 0x05 0x01;
            // false and null otherwise skip.
            service.commandQueue.removeCommand(
                characteristic.uuid.toString() + key,
                BLECommandQeueEnum.WRITE
            )
        }
    }
}

/**
 * Task to write already encrypted bytes to a Bluetooth characteristic and release its queue entry on success.
 *
 * @param service Bluetooth service used for logging and its command queue.
 * @param data Plain command bytes, logged as hex.
 * @param key Key bytes mentioned in the log.
 * @param characteristic Bluetooth characteristic to write to.
 * @param connection Device connection instance.
 * @param encryptedData Bytes actually written to the characteristic.
 */
internal class EncryptedWriteTask(
    private val service: BluetoothServiceBase,
    private val data: ByteArray,
    private val key: ByteArray,
    private val characteristic: BluetoothGattCharacteristic,
    private val connection: DeviceConnection,
    private val encryptedData: ByteArray
) : () -> Unit {
    /**
     * `data` is only logged; `encryptedData` is what gets written.
     */
    override fun invoke() {
        val hex = data.toHex()

        service.logRepository.log(
            "Write characteristic with bytes: " + hex + ", key: " + key + ", characteristic: " + characteristic.uuid,
            LogLevel.debug,
            "encryptAndSendCommand",
            connection.deviceType
        )

        if (characteristic.write(encryptedData, connection.gatt)) {
            // Released under characteristic.toString(), unlike the UUID-plus-key entries of the
            // other tasks.
            service.commandQueue.removeCommand(
                characteristic.toString(),
                BLECommandQeueEnum.WRITE
            )
        }
    }
}

/**
 * Task to send bytes to an EasyDens 2 characteristic and release its queue entry on success.
 *
 * @param tag Tag of the caller, logged verbosely.
 * @param service Bluetooth service used for logging and its command queue.
 * @param connection Device connection instance.
 * @param data Bytes to be written.
 * @param characteristic Bluetooth characteristic to write to.
 * @param key Suffix appended to the characteristic UUID in the queue entry.
 */
internal class SendBytesTask(
    private val tag: String,
    private val service: BluetoothServiceBase,
    private val connection: DeviceConnection,
    private val data: ByteArray,
    private val characteristic: BluetoothGattCharacteristic,
    private val key: String?
) : () -> Unit {
    override fun invoke() {
        Log.v("LOG_BLE", "Called with tag: " + tag)

        service.logRepository.log(
            connection.device.name + ", ED 2 | Send bytes: " + data.toHex() + " to characteristic " + characteristic.uuid,
            LogLevel.debug,
            "EasyDens2Service",
            connection.deviceType
        )

        // A false write result leaves the command queued.
        if (characteristic.write(data, connection.gatt)) {
            service.commandQueue.removeCommand(
                characteristic.uuid.toString() + key,
                BLECommandQeueEnum.WRITE
            )
        }
    }
}
