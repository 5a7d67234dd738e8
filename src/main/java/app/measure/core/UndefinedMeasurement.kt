/*
 * Measurement with no unit and no formula: the raw path and convert yield NaN, so calculate
 * returns NaN except for a manual value entered in the same unit, which is then only subject to
 * the range check; the settings view shows a not-defined text.
 */
package app.measure.core

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class UndefinedMeasurement : BaseEntity {

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double {
        return Double.NaN
    }

    override val unit = UnitEnum.none

    override fun convert(): Double {
        return Double.NaN
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.not_defined)
    }

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)
}
