package com.jalrezo.masterapp.extensions

import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import java.text.NumberFormat
import java.util.Locale
import kotlin.text.removePrefix

/**
 * Convert a number to a human-friendly string
 * @return The number as a string; as an example if the number is -0.0 normally
 * the string "-0.00" would be returned, we avoid this case
 */
fun Number.stringify(digits: Int = 2, detailedMeasurementDigits: Int = Constants.UnitDecimal.DETAILED, locale: Locale = Locale.getDefault()): String {
    // The detailed-measurement preference overrides digits, and NaN is not replaced by the
    // placeholder on this path.
    if (SharedPreferencesUtil.getIsDetailedMeasurement()) return String.format(locale, "%." + detailedMeasurementDigits + "f", this)
    else {
        if (this is Double) {
            if (this.isNaN()) return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }
        // Parsing the rounded text back catches values such as -0.001 that print as "-0.00"; the
        // minus sign is then dropped to give "0.00".
        val numberString = String.format(locale, "%." + digits + "f", this)
        val formatter = NumberFormat.getInstance(locale)

        val nzS = formatter.parse(numberString)
        return if (nzS != null && (nzS == -0.0 || nzS == 0.0) && this.toDouble() < 0.0) numberString.removePrefix("-") else numberString
    }
}

fun Number.stringify(unit: UnitEnum, locale: Locale = Locale.getDefault()): String {
    // The unit's resolution supplies the number of decimals.
    return this.stringify(MeasureUnitsFactory.getMeasurementUnit(unit).resolution, locale = locale)
}
