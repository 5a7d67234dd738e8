/*
 * Stores the retry counter's current value as the last battery level saved under the device's
 * address.
 */
package app.ble

import app.device.DeviceConnection
import kotlin.jvm.internal.Ref

suspend fun BluetoothServiceBase.deleteDeviceCoroutine(
    device: DeviceConnection,
    retryCount: Ref.IntRef
) {
    dataStoreRepository.saveLastBatteryLevel(
        device.device.address,
        retryCount.element
    )
}
