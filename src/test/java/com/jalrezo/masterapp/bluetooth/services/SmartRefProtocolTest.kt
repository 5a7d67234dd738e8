/*
 * Feeds SmartRef1Service characteristic reads and discoveries directly: with no connection in the
 * first test and with a shadow GATT in the second. The first test reads both serial numbers and
 * rebuilds the key itself. It then sends AES-encrypted LED and temperature values that decrypt
 * correctly only if both serials were taken in. The second test checks that discovering the device
 * state and temperature characteristics writes the notification-enable value to their
 * configuration descriptors. The listener records only the resource ids of warnings.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.extensions.toByteArray
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.utils.CryptoUtil
import java.util.UUID
import kotlin.experimental.xor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * The SmartRef's key comes from its two serial numbers (serial XOR board serial, padded to 16 bytes);
 * its characteristics carry AES-encrypted values.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SmartRefProtocolTest {
   private val warnings = mutableListOf<Int>()
   private val listener = object : BluetoothServiceBase.BluetoothServiceListener {
      override fun showErrorMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {}
      override fun showErrorMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {}
      override fun showWarningMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {}
      // Only resource-id warnings are collected, so the temperature warning is checked by its
      // string id.
      override fun showWarningMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {
         warnings.add(messageId)
      }
      override fun showBatteryAlert(bleDevice: BLEDevice, message: String) {}
      override fun showForceDeviceUpdate(bleDevice: BLEDevice, firmwareVersion: FirmwareVersion) {}
      override fun hideMessage(bleDevice: BLEDevice, messageId: Int) {}
      override fun hideMessage(bleDevice: BLEDevice, message: String) {}
   }

   /**
    * Builds a readable characteristic that already holds value, as onCharacteristicRead would
    * receive it.
    */
   private fun characteristic(uuid: String, value: ByteArray) =
      BluetoothGattCharacteristic(UUID.fromString(uuid), BluetoothGattCharacteristic.PROPERTY_READ, 0).apply { this.value = value }

   @Test
   fun theKeyFromBothSerialsDecryptsTheLedIntensityAndTheTemperatures() {
      val context = ApplicationProvider.getApplicationContext<Context>()
      val bluetoothDevice = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:66")
      shadowOf(bluetoothDevice).setName("SmartRef")
      // No GATT is passed; every value reaches the service through direct calls.
      val device = BLEDevice(bluetoothDevice, BluetoothDeviceType.SMARTREF1, BluetoothDeviceManager(context, listener), null, listener)
      val service = device.service as SmartRef1Service

      val serial = "SR000123".toByteArray()
      val board = "BD000777".toByteArray()
      // Both serial reads come before any encrypted value, since the key is built from both.
      service.onCharacteristicRead(null, characteristic(BluetoothConstants.DeviceInformation.STR_SERIAL_NR_CHAR_UUID, serial), 0)
      service.onCharacteristicRead(null, characteristic(BluetoothConstants.SerialNumbers.STR_BOARD_SERIAL_NUMBER_CHAR_UUID, board), 0)
      // The 16-byte key is laid out as 3 zero bytes, then the 8 bytes of serial XOR board serial,
      // then 5 zero bytes.
      val key = ByteArray(3) + ByteArray(8) { serial[it] xor board[it] } + ByteArray(5)

      // The LED value 7 is encrypted with that key and must decrypt back to 7.
      service.onCharacteristicRead(null, characteristic(BluetoothConstants.DeviceControl.STR_STATUS_LED_CHAR_UUID_2,
         CryptoUtil.encrypt(byteArrayOf(7), key)!!), 0)
      assertEquals(7, device.deviceInformation.ledIntensity)
      // The serial characteristic is also kept as text in the device information.
      assertEquals("SR000123", device.deviceInformation.serialNumber)

      // Two temperatures 1.2 °C apart: the sample has not settled, the user is warned
      service.handleTemperatureReceived(CryptoUtil.encrypt(20.0f.toByteArray(), key))
      service.handleTemperatureReceived(CryptoUtil.encrypt(21.2f.toByteArray(), key))
      // There is exactly one warning, so the first temperature alone raises none.
      assertEquals(listOf(R.string.temperature_delta_too_high), warnings)
   }

   @Test
   fun theDeviceStateAndTheTemperatureAreSubscribedOnTheDeviceThroughTheirConfigurationDescriptors() {
      val context = ApplicationProvider.getApplicationContext<Context>()
      val control = BluetoothConstants.SmartRef.STR_DEVICE_CONTROL_SERVICE_UUID
      // Two cases: the device state characteristic under the device control service, and the
      // temperature characteristic passed with the service id string "measurement".
      for ((serviceUuid, charUuid) in listOf(control to BluetoothConstants.DeviceControl.STR_DEVICE_STATE_CHAR_UUID,
            "measurement" to BluetoothConstants.SmartRef.Measurement.TEMPERATURE_CHAR_UUID)) {
         val bluetoothDevice = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:67")
         // A fresh shadow GATT per case means latestWrittenBytes holds only that case's write.
         val gatt = ShadowBluetoothGatt.newInstance(bluetoothDevice)
         shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {})
         val device = BLEDevice(bluetoothDevice, BluetoothDeviceType.SMARTREF1, BluetoothDeviceManager(context, listener), gatt, listener)
         val characteristic = BluetoothGattCharacteristic(UUID.fromString(charUuid), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
         // 00002902 is the standard Client Characteristic Configuration descriptor, the one a
         // notification subscription is written to.
         characteristic.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
         // Attaching the characteristic gives it a parent service; both cases use the control
         // service's UUID for it.
         BluetoothGattService(UUID.fromString(control), BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(characteristic)

         device.service.didDiscoverCharacteristic(serviceUuid, characteristic)

         // The characteristic's UUID is the assertion message, so a failure names its case.
         assertArrayEquals(charUuid, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).latestWrittenBytes)
      }
   }
}
