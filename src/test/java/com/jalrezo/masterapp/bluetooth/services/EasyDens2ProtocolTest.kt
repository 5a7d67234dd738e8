/*
 * Plays the instrument's side of EasyDens2Service by hand. Commands are read back from the request
 * characteristic's value and decoded by payloadOf. Replies are built by reply and passed straight
 * into onCharacteristicChanged. Both helpers use the same key, four copies of the serial's bytes,
 * so these tests pass only while the service derives its key from that same serial. Each test
 * builds a fresh BLEDevice with a null GATT, so no connection or command round trip is involved.
 */
package com.jalrezo.masterapp.bluetooth.services

import com.jalrezo.masterapp.bluetooth.Instruments
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens2
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.utils.CryptoUtil
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The EasyDens 2 protocol as EasyDens2Service speaks it: commands are AES-encrypted with the serial
 * number (four times) and framed as [0x80, length, payload]; replies on the RPC reply characteristic
 * come in the same frame. The device itself is not rebuilt: the test plays its side.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EasyDens2ProtocolTest {
   private val serial = "12345678"
   /**
    * Four copies of the 8-byte serial give a 32-byte key.
    */
   private val key = serial.toByteArray() + serial.toByteArray() + serial.toByteArray() + serial.toByteArray()

   private val listener = Instruments.QuietListener()

   private fun easyDens2(): BLEDevice {
      val context = ApplicationProvider.getApplicationContext<Context>()
      val adapter = context.getSystemService(BluetoothManager::class.java).adapter
      val bluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
      // The first test never sets serialNumber, yet its commands decrypt with the serial's key;
      // this device name is where the serial reaches the device there.
      shadowOf(bluetoothDevice).setName(serial)
      return BLEDevice(bluetoothDevice, BluetoothDeviceType.ED2, BluetoothDeviceManager(context, listener), null, listener)
   }

   private fun characteristic(uuid: String) =
      BluetoothGattCharacteristic(UUID.fromString(uuid), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)

   /**
    * Checks the header and returns the decrypted payload. Byte 0 must be 0x80 and byte 1 the count
    * of bytes after the header; for example, a 16-byte ciphertext makes an 18-byte frame with 16
    * in byte 1.
    */
   private fun payloadOf(frame: ByteArray): ByteArray {
      assertEquals(0x80.toByte(), frame[0])
      assertEquals(frame.size - 2, frame[1].toInt())
      return CryptoUtil.decrypt(frame.copyOfRange(2, frame.size), key)!!
   }

   /**
    * Wraps an encrypted payload in the same header on the reply characteristic's UUID, ready for
    * onCharacteristicChanged to parse.
    */
   private fun reply(plain: ByteArray): BluetoothGattCharacteristic {
      val encrypted = CryptoUtil.encrypt(plain, key)!!
      return characteristic(EasyDens2.STR_RPC_REPLY_CHAR_UUID2).apply {
         value = byteArrayOf(0x80.toByte(), encrypted.size.toByte()) + encrypted
      }
   }

   @Test
   fun commandsAreEncryptedWithTheSerialAndFramed() {
      val device = easyDens2()
      val service = device.service as EasyDens2Service
      val rpc = characteristic(EasyDens2.STR_RPC_REQUEST_CHAR_UUID2)
      // The service writes each command into this characteristic's value, which the assertions
      // read back.
      service.rpcRequestCharacteristic = rpc

      // 150 is clamped, so the payload carries 99.
      device.setLedIntensity(150)
      assertArrayEquals(byteArrayOf(EasyDens2.CommandBytes.BYTE_LED_INTENSITY, 99), payloadOf(rpc.value))

      // Empties the queue so the LED command is not still ahead of the stand-by command when
      // rpc.value is read.
      service.commandQueue.removeAll()
      device.setStandByTime(300)
      // 300 is 0x012C, sent low byte first as 0x2C, 0x01.
      assertArrayEquals(byteArrayOf(EasyDens2.CommandBytes.BYTE_SET_STAND_BY_TIME, 0x2C, 0x01), payloadOf(rpc.value))
   }

   @Test
   fun repliesSetTheDeviceInformationAndReportTheZeroAdjustment() {
      val device = easyDens2()
      val service = device.service as EasyDens2Service
      // Set to the same serial the replies are encrypted with.
      service.serialNumber = serial.toByteArray()
      val results = mutableListOf<ErrorCodeInterface>()
      device.addZeroAdjustmentCallbacks { results.add(it) }

      // Each reply here is the command byte, a 0, then the value bytes: 42 for the LED intensity.
      service.onCharacteristicChanged(null, reply(byteArrayOf(EasyDens2.CommandBytes.BYTE_GET_LED_INTENSITY, 0, 42)))
      // The value bytes 0x2C, 0x01, read low byte first, give 300.
      service.onCharacteristicChanged(null, reply(byteArrayOf(EasyDens2.CommandBytes.BYTE_GET_STAND_BY_TIME, 0, 0x2C, 0x01)))
      // A zero-adjustment reply with the 0 after the command byte reports code 0. The next one has
      // nothing after the command byte, so it reports wrongFormatAdjustmentResponse.
      service.onCharacteristicChanged(null, reply(byteArrayOf(EasyDens2.CommandBytes.BYTE_SET_ZERO_ADJUSTMENT, 0)))
      service.onCharacteristicChanged(null, reply(byteArrayOf(EasyDens2.CommandBytes.BYTE_SET_ZERO_ADJUSTMENT)))

      assertEquals(42, device.deviceInformation.ledIntensity)
      assertEquals(300, device.deviceInformation.standByTime)
      // The codes arrive in the order the replies were handled.
      assertEquals(listOf(0, ED2ErrorCodes.ZeroAdjustment.wrongFormatAdjustmentResponse.code), results.map { it.code })
   }
}
