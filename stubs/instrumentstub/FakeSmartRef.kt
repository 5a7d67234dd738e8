/*
 * Plays a refractometer to the app through Robolectric's GATT shadows. advertise() queues a scan
 * result and hooks the connection; attach() then offers the services, keeps the app's callback for
 * that connection in apps, and puts instrumentSide in its place. Each write is decrypted with key
 * and acknowledged, and one that decrypts is answered. Every answer is encrypted and posted to the
 * main looper, so nothing reaches the app until a test runs that looper; a control-point answer
 * comes only after READING_MILLIS more. An errorOnMeasure is sent once, in place of the readings,
 * and then cleared. A control-point state other than RUNNING_MEASUREMENT or the one after it gets
 * only IDLE back.
 */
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
import org.robolectric.util.ReflectionHelpers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Host stand-in (stubs/) for a SmartRef refractometer behind Robolectric's Bluetooth shadows. Its payloads
 * are AES-128 with the key made of its serial and board serial numbers; it answers the device state
 * written to its control point by measuring (refractive index and temperature, or temperature only)
 * and going back to idle once the time a measurement takes has passed, and it keeps the offset and gain
 * written to its zero-adjustment characteristic. Each connection (the app may hold two, one per Bluetooth stack) gets the answers to its own
 * requests, and it finds the services in the order of the table below, as a device lists them by handle.
 */
class FakeSmartRef(address: String = "AA:BB:CC:DD:EE:03") {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)

    var refractiveIndex = 1.33299f
    var temperature = 20.0f
    var offset = 0.0f
    var gain = 1.0f
    /** A device error code sent instead of the next measurement's values, when set. */
    var errorOnMeasure: Int? = null

    private val serial = "SR000042".toByteArray()
    private val boardSerial = "BRD00007".toByteArray()
    private val key = byteArrayOf(0, 0, 0) + ByteArray(8) { (serial[it].toInt() xor boardSerial[it].toInt()).toByte() } + ByteArray(5)

    /** The app's callback of each connection. */
    private val apps = mutableMapOf<BluetoothGatt, BluetoothGattCallback>()

    private fun sr(code: String) = UUID.fromString("41500$code-a812-11eb-bcbc-0242ac130002")

    private fun characteristic(uuid: UUID, properties: Int, value: ByteArray? = null) =
        BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            .apply { value?.let { this.value = it } }

    private val read = BluetoothGattCharacteristic.PROPERTY_READ
    private val write = BluetoothGattCharacteristic.PROPERTY_WRITE
    private val notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY

    private val stateChar = characteristic(sr("101"), notify)
    private val controlPointChar = characteristic(sr("102"), write)
    private val errorChar = characteristic(sr("106"), notify)
    private val indexChar = characteristic(sr("301"), notify).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val temperatureChar = characteristic(sr("302"), notify)
    private val zeroAdjustmentChar = characteristic(sr("305"), read or write)

    private val services = listOf(
        BluetoothGattService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(characteristic(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"), read, serial))
        },
        BluetoothGattService(sr("000"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(characteristic(sr("002"), read, boardSerial))
        },
        BluetoothGattService(sr("100"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            listOf(stateChar, controlPointChar, errorChar).forEach { addCharacteristic(it) }
        },
        BluetoothGattService(sr("300"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            listOf(indexChar, temperatureChar, zeroAdjustmentChar).forEach { addCharacteristic(it) }
        },
    )

    fun advertise() {
        shadowOf(device).setName("SmartRef")
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
        val control = sr("100")
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(control.leastSignificantBits).putLong(control.mostSignificantBits).array()
        val record = byteArrayOf(2, 0x01, 0x06) + byteArrayOf(17, 0x07) + uuid
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        shadowOf(scanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0L))
    }

    private fun attach(gatt: BluetoothGatt) {
        val shadowGatt = shadowOf(gatt)
        services.forEach { shadowGatt.addDiscoverableService(it) }
        listOf(stateChar, errorChar, indexChar, temperatureChar).forEach { shadowGatt.allowCharacteristicNotification(it) }
        zeroAdjustmentChar.value = encrypted(float(offset) + float(gain))
        apps[gatt] = shadowGatt.gattCallback
        shadowGatt.setGattCallback(instrumentSide)
        later { apps.getValue(gatt).onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }
    }

    private fun later(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private val instrumentSide = object : BluetoothGattCallback() {
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // The shadow keeps the offered services in a hash set: put them back in the table's order
            ReflectionHelpers.getField<MutableList<BluetoothGattService>>(shadowOf(gatt), "services").sortBy { services.indexOf(it) }
            apps.getValue(gatt).onServicesDiscovered(gatt, status)
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            apps.getValue(gatt).onCharacteristicRead(gatt, characteristic, value, status)

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val payload = CryptoUtil.decrypt(characteristic.value, key)
            @Suppress("DEPRECATION")
            later { apps.getValue(gatt).onCharacteristicWrite(gatt, characteristic, status) }
            if (payload != null) answer(gatt, characteristic, payload)
        }
    }

    private fun answer(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, payload: ByteArray) {
        when (characteristic.uuid) {
            controlPointChar.uuid -> Handler(Looper.getMainLooper()).postDelayed({
                val state = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).int
                val error = errorOnMeasure
                if (error != null) {
                    errorOnMeasure = null
                    send(gatt, errorChar, int(error))
                } else {
                    if (state == RUNNING_MEASUREMENT) send(gatt, indexChar, float(refractiveIndex))
                    if (state == RUNNING_MEASUREMENT || state == RUNNING_MEASUREMENT + 1) send(gatt, temperatureChar, float(temperature))
                }
                send(gatt, stateChar, int(IDLE))
            }, READING_MILLIS)
            zeroAdjustmentChar.uuid -> {
                offset = ByteBuffer.wrap(payload, 0, 4).order(ByteOrder.LITTLE_ENDIAN).float
                gain = ByteBuffer.wrap(payload, 4, 4).order(ByteOrder.LITTLE_ENDIAN).float
                characteristic.value = encrypted(payload)
                send(gatt, stateChar, int(IDLE))
            }
        }
    }

    private fun float(value: Float) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()

    private fun int(value: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    private fun encrypted(payload: ByteArray) = CryptoUtil.encrypt(payload, key)!!

    private fun send(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, payload: ByteArray) {
        val bytes = encrypted(payload)
        later {
            characteristic.value = bytes
            @Suppress("DEPRECATION")
            apps.getValue(gatt).onCharacteristicChanged(gatt, characteristic)
        }
    }

    companion object {
        const val IDLE = 0x00000000
        const val RUNNING_MEASUREMENT = 0x00010000
        /** The time a measurement (or a temperature measurement) takes before the instrument answers it. */
        const val READING_MILLIS = 1_000L
    }
}
