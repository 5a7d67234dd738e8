/*
 * Tests EasyDens1Service directly on a BLEDevice of type ED1, with no scan involved. One test
 * covers the zero-adjustment frame written to the OS command characteristic and the decoding of
 * its replies into callback codes. The other covers the fallback reads that run when values are
 * not notified. Characteristics are built by hand and assigned to the service's fields after
 * didConnect. Device traffic is simulated by calling onCharacteristicChanged and
 * onCharacteristicRead directly. The looper is paused, so reads happen only as idleFor moves the
 * clock and can be counted exactly.
 */
package com.jalrezo.masterapp.bluetooth.services

import com.jalrezo.masterapp.bluetooth.Instruments
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.error_codes.ED1ErrorCodes
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * The EasyDens 1 OS commands: written as [expedited control byte, length, payload]; the device's reply
 * to a zero adjustment carries 17 for success and 20 for failure.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EasyDens1ProtocolTest {
   private val listener = Instruments.QuietListener()

   /**
    * A writable characteristic with no permissions; the tests use it both for the command and for
    * replies whose value they set.
    */
   private fun characteristic(uuid: UUID) = BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE, 0)

   @Test
   fun aZeroAdjustmentIsWrittenAsAnExpeditedFrameAndItsReplyReported() {
      val context = ApplicationProvider.getApplicationContext<Context>()
      val bluetoothDevice = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:77")
      // With a null gatt, BLEDevice still creates an EasyDens1Service for type ED1, which the cast
      // on the next line relies on.
      val device = BLEDevice(bluetoothDevice, BluetoothDeviceType.ED1, BluetoothDeviceManager(context, listener), null, listener)
      val service = device.service as EasyDens1Service
      service.didConnect()
      val command = characteristic(EasyDens1.ED1_UUID_CHARACTERISTIC_OS_COMMAND)
      service.osCommandCharacteristic = command
      val codes = mutableListOf<Int>()
      device.addZeroAdjustmentCallbacks { codes.add(it.code) }

      device.setZeroAdjustment()
      // The frame is the expedited control byte, length 1 and payload 9, and it is written at once
      // into the characteristic's value.
      assertArrayEquals(byteArrayOf(EasyDens1.CONTROL_BYTE_EXPEDITED, 1, 9), command.value)

      val reply = characteristic(EasyDens1.ED1_UUID_CHARACTERISTIC_OS_REPLY)
      // Length 2 covers payload 9 and 17, a success reply.
      reply.value = byteArrayOf(EasyDens1.CONTROL_BYTE_EXPEDITED, 2, 9, 17)
      service.onCharacteristicChanged(null, reply)
      // The same frame carrying 20 reports a failed zero adjustment.
      reply.value = byteArrayOf(EasyDens1.CONTROL_BYTE_EXPEDITED, 2, 9, 20)
      service.onCharacteristicChanged(null, reply)
      // A frame whose length byte does not match its payload is dropped
      reply.value = byteArrayOf(EasyDens1.CONTROL_BYTE_EXPEDITED, 3, 9, 17)
      service.onCharacteristicChanged(null, reply)

      // Exactly two codes arrive, in reply order.
      assertEquals(listOf(GenericErrorCodes.success.code, ED1ErrorCodes.ZeroAdjustment.failed.code), codes)
   }

   @Test
   fun theFallbackReadsEndOnceTheValueIsNotifiedOrTheDeviceDisconnects() {
      val context = ApplicationProvider.getApplicationContext<Context>()
      val bluetoothDevice = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:78")
      // The shadow gatt delivers reads to the callback set below.
      val gatt = ShadowBluetoothGatt.newInstance(bluetoothDevice)
      val device = BLEDevice(bluetoothDevice, BluetoothDeviceType.ED1, BluetoothDeviceManager(context, listener), gatt, listener)
      val service = device.service as EasyDens1Service
      val reads = mutableListOf<UUID>()
      // Each read is recorded by UUID and forwarded to the service, so it sees the result as it
      // would from the stack.
      shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
         @Deprecated("Deprecated in API 33")
         override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            reads.add(characteristic.uuid)
            service.onCharacteristicRead(gatt, characteristic, status)
         }
      })
      val measurement = BluetoothGattService(EasyDens1.ED1_UUID_SERVICE_MEASUREMENT, BluetoothGattService.SERVICE_TYPE_PRIMARY)
      val (temperature, parameter) = listOf(EasyDens1.ED1_UUID_CHARACTERISTIC_TEMPERATURE, EasyDens1.ED1_UUID_CHARACTERISTIC_PARAMETER).map {
         // Both characteristics get a 4-byte zero value and are added to the measurement service.
         BluetoothGattCharacteristic(it, BluetoothGattCharacteristic.PROPERTY_READ, 0).apply { value = ByteArray(4); measurement.addCharacteristic(this) }
      }
      service.didConnect()
      service.temperatureCharacteristic = temperature
      service.parameterCharacteristic = parameter
      val looper = shadowOf(Looper.getMainLooper())
      // No notification within 5 s: both values are read every second
      looper.idleFor(Duration.ofMillis(7_000))
      assertEquals(listOf(2, 2), listOf(temperature.uuid, parameter.uuid).map { uuid -> reads.count { it == uuid } })

      // Notifying temperature stops its fallback reads: it stays at 2 while parameter gains 3 in 3
      // s, reaching 5.
      service.onCharacteristicChanged(gatt, temperature)
      looper.idleFor(Duration.ofMillis(3_000))
      assertEquals(listOf(2, 5), listOf(temperature.uuid, parameter.uuid).map { uuid -> reads.count { it == uuid } })

      // Once disconnected, nothing is left to run
      service.didDisconnect()
      looper.idleFor(Duration.ofMillis(3_000))
      // Once disconnected, nothing is left scheduled on the looper, which the shadow reports as
      // Duration.ZERO.
      assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
   }
}
