package app.ble

import app.device.DeviceConnection
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error_codes.SmartRefErrorCodes
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import kotlin.math.abs

/**
 * The SmartRef's zero adjustment from its last refractive index and temperature: the temperature
 * must lie within 15-40 °C, and the new offset (water's refractive index at that temperature less
 * the reading without the stored offset) within 0.003; then it is written with the stored gain.
 * Each failure is reported as the adjustment's result.
 */
class SmartRefAlgorithm(private val service: SmartRef1Service, private val device: DeviceConnection) {
    operator fun invoke(refractiveIndex: Double, temperature: Double) {
        val name = device.bluetoothDevice.name
        val stored = device.adjustmentValues
        val error = when {
            temperature < 15.0 || temperature > 40.0 -> SmartRefErrorCodes.ZeroAdjustment.measuredTemperatureNotValid
            stored.size < 2 -> SmartRefErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues
            else -> {
                val offset = CalculatorWrapper.refractiveIndexAtTemperature(temperature) - (refractiveIndex - (stored[0] as Number).toDouble())
                if (abs(offset) > 0.003) SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit
                else return service.writeZeroAdjustment(offset, (stored[1] as Number).toDouble())
            }
        }
        service.logRepository.log("$name, SmartRef | Set Zero Adjustment, error code: ${error.code}", LogLevel.error, "SmartRef1Service", device.deviceType)
        service.bluetoothProvider.notifyDisconnectEvent(device, error)
    }
}
