package instrumentstub

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import com.jalrezo.masterapp.utils.CryptoUtil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Host stand-in (stubs/) for an EasyDens 2 density meter behind Robolectric's Bluetooth shadows. It advertises
 * the instrument's service, offers its GATT services when the app connects, and answers the
 * encrypted commands written to its RPC request characteristic as the instrument does: frames of
 * 0x80, length, AES-256 (key: the 8-digit serial number four times) of the payload. From a start-measurement
 * command it measures on its own, sending a density and a temperature reading every [READING_MILLIS], until a
 * stop-measurement command, until it is switched off or until the app closes the connection.
 */
class FakeEasyDens2(
    val serialNumber: String = "12345678",
    address: String = "AA:BB:CC:DD:EE:02",
    /** The firmware the instrument reports; without one it offers no software revision to read. */
    softwareRevision: String? = null,
    /** The charge (%) its battery service reports; without one it offers no battery level to read. */
    batteryLevel: Int? = null,
) {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)

    /** What the instrument measures; sent at each reading while it measures. */
    var density = 0.99820f
    var temperature = 20.0f
    /** Whether it measures: from a start-measurement command to a stop command, a switch-off or a closed connection. */
    var measuring = false
        private set
    var standByTime = 300
    var ledIntensity = 50
    var offset = 0.0f
    var gain = 1.0f
    var zeroAdjustmentResult: Byte = 0
    /** A silent instrument takes commands but answers none. */
    var silent = false

    /** The decrypted payloads of every command written, oldest first. */
    val commands = mutableListOf<ByteArray>()

    private val key = serialNumber.toByteArray().let { it + it + it + it }
    private lateinit var gatt: BluetoothGatt
    private lateinit var app: BluetoothGattCallback

    private fun ed2(n: Int) = UUID.fromString("4150000$n-d278-11eb-b8bc-0242ac130003")
    private val cccd = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    private val serialChar = BluetoothGattCharacteristic(
        UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"),
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ,
    ).apply { value = serialNumber.toByteArray() }
    private val densityChar = notifying(ed2(1))
    private val temperatureChar = notifying(ed2(2))
    private val requestChar = BluetoothGattCharacteristic(
        ed2(3), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE,
    )
    private val replyChar = notifying(ed2(4))

    private val services = listOf(
        BluetoothGattService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(serialChar)
            softwareRevision?.let {
                addCharacteristic(BluetoothGattCharacteristic(
                    UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ,
                ).apply { value = it.toByteArray() })
            }
        },
        BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            batteryLevel?.let {
                addCharacteristic(BluetoothGattCharacteristic(
                    UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ,
                ).apply { value = byteArrayOf(it.toByte()) })
            }
        },
        BluetoothGattService(ed2(0), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(densityChar)
            addCharacteristic(temperatureChar)
            addCharacteristic(requestChar)
            addCharacteristic(replyChar)
        },
    )

    private fun notifying(uuid: UUID) = BluetoothGattCharacteristic(
        uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ,
    ).apply {
        addDescriptor(BluetoothGattDescriptor(cccd, BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /** Makes the instrument visible to the next scan and ready to take a connection. */
    fun advertise() {
        shadowOf(device).setName(serialNumber)
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
        val name = serialNumber.toByteArray()
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(ed2(0).leastSignificantBits).putLong(ed2(0).mostSignificantBits).array()
        val record = byteArrayOf(2, 0x01, 0x06) + byteArrayOf(17, 0x07) + uuid + byteArrayOf((name.size + 1).toByte(), 0x09) + name
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        shadowOf(scanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0L))
    }

    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadowGatt = shadowOf(gatt)
        services.forEach { shadowGatt.addDiscoverableService(it) }
        listOf(densityChar, temperatureChar, replyChar).forEach { shadowGatt.allowCharacteristicNotification(it) }
        app = shadowGatt.gattCallback
        shadowGatt.setGattCallback(instrumentSide)
        later { app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }
    }

    private fun later(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private val handler = Handler(Looper.getMainLooper())

    /** One reading of the running measurement, then the next one [READING_MILLIS] later. */
    private val reading = object : Runnable {
        override fun run() {
            if (shadowOf(gatt).isClosed) measuring = false
            if (!measuring) return
            send(densityChar, float(density))
            send(temperatureChar, float(temperature))
            handler.postDelayed(this, READING_MILLIS)
        }
    }

    private fun stopMeasuring() {
        measuring = false
        handler.removeCallbacks(reading)
    }

    /** Sits between the GATT shadow and the app: it sees each write first and answers it. */
    private val instrumentSide = object : BluetoothGattCallback() {
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == requestChar.uuid) {
                val frame = characteristic.value
                CryptoUtil.decrypt(frame.copyOfRange(2, frame.size), key)?.let { command ->
                    commands.add(command)
                    if (!silent) answer(command)
                }
            }
            // The acknowledgement travels back over the link after the write
            @Suppress("DEPRECATION")
            later { app.onCharacteristicWrite(gatt, characteristic, status) }
        }
    }

    private fun answer(command: ByteArray) {
        when (command[0].toInt()) {
            0x01 -> {
                measuring = true
                handler.removeCallbacks(reading)
                reading.run()
            }
            0x02 -> stopMeasuring()
            0x05 -> ledIntensity = command[1].toInt()
            0x09 -> standByTime = ByteBuffer.wrap(command, 1, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
            0x0F -> send(replyChar, byteArrayOf(0x0F, 0, ledIntensity.toByte()))
            0x10 -> send(replyChar, byteArrayOf(0x10, 0, (standByTime and 0xFF).toByte(), (standByTime shr 8).toByte()))
            0x11 -> send(replyChar, byteArrayOf(0x11, 0) + float(offset) + float(gain))
            0x08 -> {
                offset = ByteBuffer.wrap(command, 1, 4).order(ByteOrder.LITTLE_ENDIAN).float
                gain = ByteBuffer.wrap(command, 5, 4).order(ByteOrder.LITTLE_ENDIAN).float
                send(replyChar, byteArrayOf(0x08, zeroAdjustmentResult))
            }
            0x0A -> send(replyChar, byteArrayOf(0x0A, 0))
        }
    }

    private fun float(value: Float) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()

    private fun send(characteristic: BluetoothGattCharacteristic, payload: ByteArray) {
        val encrypted = CryptoUtil.encrypt(payload, key)!!
        later {
            characteristic.value = byteArrayOf(0x80.toByte(), encrypted.size.toByte()) + encrypted
            @Suppress("DEPRECATION")
            app.onCharacteristicChanged(gatt, characteristic)
        }
    }

    /** The instrument drops the connection (switched off or out of range). */
    fun switchOff() {
        stopMeasuring()
        later { app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED) }
    }

    companion object {
        /** The time between two readings of a running measurement, well under a sweep of the measuring line (2 s). */
        const val READING_MILLIS = 500L
    }
}
