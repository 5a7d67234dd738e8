package app.measure.units

import app.measure.core.RefractometerMeasurement
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/** Base of the corn-syrup units (concentration and DE), refractometer readings. */
abstract class CornSyrupMeasurement : RefractometerMeasurement {
    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(value: Double, manualUnit: UnitEnum, temperature: Double) : super(value, manualUnit, temperature)
}
