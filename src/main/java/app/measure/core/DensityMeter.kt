/*
 * Base for density-meter measurements: fixes the measure type and turns on support for the extra
 * decimal that the stringified getters add when higher resolution is requested, with neither
 * overridable.
 */
package app.measure.core

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

abstract class DensityMeter : BaseEntity {

    final override val measureType: MeasureType = MeasureType.densitymeter
    final override val supportsHigherResolution = true

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)
}
