/*
 * Base for refractometer measurements: sets the measure type, leaves higher resolution off so the
 * extra decimal is never added, and shows the unit's display name in the settings view, with both
 * properties still open to subclasses.
 */
package app.measure.core

import android.content.Context
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

abstract class RefractometerMeasurement : BaseEntity {

    override val measureType: MeasureType = MeasureType.refractometer
    override val supportsHigherResolution = false

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }
}
