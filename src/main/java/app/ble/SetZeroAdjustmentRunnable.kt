package app.ble

import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes
import com.jalrezo.masterapp.extensions.toByteArray

/**
 * Writes the EasyDens 2's new zero adjustment: the stored offset moved by [difference] (the density
 * of water at the measured temperature less the measured density), gain 1. Without the stored
 * adjustment the adjustment ends with "no adjustment values".
 */
class SetZeroAdjustmentRunnable(private val service: EasyDens2Service, private val difference: Double) : Runnable {
    override fun run() {
        val connection = service.getDevice() ?: return
        val stored = connection.adjustmentValues
        if (stored.size >= 2) {
            val offset = ((stored[0] as Number).toDouble() + difference).toFloat()
            service.logRepository.log("${connection.device.name}, ED 2 | Set Zero Adjustment with offset: $offset, gain: 1.0",
                LogLevel.debug, "EasyDens2Service", connection.type)
            service.sendCommand(byteArrayOf(0x08) + offset.toByteArray() + 1f.toByteArray(), false, "")
        } else {
            service.zeroAdjustPending = false
            service.logRepository.log("${connection.device.name}, ED 2 | Set Zero Adjustment, Error Code: 96",
                LogLevel.error, "EasyDens2Service", connection.type)
            service.bluetoothProvider.notifyDisconnectEvent(connection, ED2ErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues)
        }
    }
}
