package app.measure.core

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * A stored reading that a measurement can be built from: the device's raw value and temperature,
 * or a manually entered value with its unit.
 */
interface Recordable {
    val temperature: Double
    val measuredValue: Double?
    val manualValue: Double?
    fun getDeviceTypeEnum(): DeviceType
    fun getManualUnitEnum(): UnitEnum?
}
