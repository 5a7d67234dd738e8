/*
 * Presents temperatures, taken as Celsius, in the unit stored in
 * SharedPreferencesUtil.temperatureUnit, and converts to Fahrenheit only when that preference
 * equals MODE_FAHRENHEIT. Unit labels, chart labels and formatted values all read the preference
 * at call time, so a change applies from the next call on.
 */
package com.jalrezo.masterapp.utils

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify

import java.util.Locale

object TemperatureUnitUtil {

    val MODE_CELSIUS = "MODE_CELSIUS"
    val MODE_FAHRENHEIT = "MODE_FAHRENHEIT"

    /**
     * Any stored value other than the two modes gives the not_defined string.
     */
    fun getUnit(context: Context): String =
        SharedPreferencesUtil.temperatureUnit.let { temperatureUnit ->
            when (temperatureUnit) {
                MODE_CELSIUS -> context.getString(R.string.general_grad_celsius)
                MODE_FAHRENHEIT -> context.getString(R.string.general_grad_fahrenheit)
                else -> context.getString(R.string.not_defined)
            }
        }


    fun getTemperatureValue(context: Context, temp: Double): Double {
        val tempVaule = if (SharedPreferencesUtil.temperatureUnit == MODE_FAHRENHEIT) {
            toFahrenheit(temp)
        } else {
            temp
        }
        return tempVaule

    }

    /**
     * Unlike getUnit, an unrecognised preference falls back to the Celsius chart label.
     */
    fun getTempeartureUnitForGraph(context: Context): String {
        return  SharedPreferencesUtil.temperatureUnit.let { temperatureUnit ->
            when (temperatureUnit) {
                MODE_CELSIUS -> context.getString(R.string.chart_temperature_celsius)
                MODE_FAHRENHEIT -> context.getString(R.string.chart_temperature_fahrenheit)
                else -> context.getString(R.string.chart_temperature_celsius)
            }
        }
    }

    /**
     * Temperature value in the chosen unit, without the unit
     */
    fun getTemperatureString(context: Context, temp: Double, digits: Int = Constants.UnitDecimal.CELSIUS, locale: Locale = Locale.getDefault()): String {
        // NaN is reported as the placeholder before any conversion or formatting.
        if(temp.isNaN()) {
            return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }
        val tempValue = getTemperatureValue(context, temp)
        val temperatureUnit: String? = SharedPreferencesUtil.temperatureUnit
        val tempValueStr = tempValue.stringify(digits, locale = locale)

        val temperatureString = if (temperatureUnit == MODE_FAHRENHEIT) {
            tempValue.stringify(digits, locale = locale)
        } else {
            tempValueStr
        }


        // Detailed measurement mode overrides the digits argument and formats with its own
        // arguments.
        return if (SharedPreferencesUtil.getIsDetailedMeasurement()) {
            tempValue.stringify(2, Constants.UnitDecimal.DETAILED_TEMP, locale)
        } else {
            temperatureString
        }
    }

    /**
     * Joins value and unit with one space; a NaN input still gets the unit appended after the
     * placeholder.
     */
    fun getTemperatureIncludingUnitString(context: Context, temp: Double, digits: Int = Constants.UnitDecimal.CELSIUS, locale: Locale = Locale.getDefault()): String {
        return "${getTemperatureString(context, temp, digits, locale)} ${getUnit(context)}"
    }

    /**
     * For example, 212.0 gives (212 - 32) * 5 / 9 = 100.0.
     */
    fun toCelsius(fahrenheit: Double): Double {
        return (fahrenheit - 32) * 5 / 9
    }

    /**
     * For example, 37.0 gives 37 * 9 / 5 + 32 = 98.6.
     */
    fun toFahrenheit(celsius: Double): Double {
        return celsius * 9 / 5 + 32
    }
}
