package com.jalrezo.masterapp.enums

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.stringify

/**
 * Readings are kept in Celsius; this is the unit they are shown in. [configName] is the value the
 * old preferences stored ("TEMPERATURE_UNIT").
 */
enum class TemperatureUnit(val configName: String, val unit: String, val temperatureUnitResId: Int) : app.brewing.ApiConfig {
    celsius("MODE_CELSIUS", "°C", R.string.general_grad_celsius),
    fahrenheit("MODE_FAHRENHEIT", "°F", R.string.general_grad_fahrenheit);

    fun unit(context: Context): String = context.getString(temperatureUnitResId)

    override val stringResId: Int get() = temperatureUnitResId

    override fun apiName(): String = name

    override fun getKeyName(): String = name

    /** For example "Temperature (°C)". */
    fun temperatureIncludingUnit(context: Context): String =
        context.getString(R.string.temperature_including_unit, unit(context))

    /** Converts a Celsius reading into [target]. */
    fun temperatureValue(celsiusValue: Double, target: TemperatureUnit): Double = when (target) {
        celsius -> celsiusValue
        fahrenheit -> celsiusToFahrenheit(celsiusValue)
    }

    /** Decimals shown: one, or two with the higher resolution. */
    fun resolution(higherResolution: Boolean): Int = if (higherResolution) 2 else 1

    /** A Celsius reading in [target], with the decimals of [resolution]. */
    fun temperatureStringified(celsiusValue: Double, higherResolution: Boolean, target: TemperatureUnit): String =
        temperatureValue(celsiusValue, target).stringify(resolution(higherResolution))

    companion object {
        @JvmStatic
        fun fahrenheitToCelsius(fahrenheit: Double): Double = (fahrenheit - 32.0) * 5.0 / 9.0

        @JvmStatic
        fun celsiusToFahrenheit(celsius: Double): Double = celsius * 9.0 / 5.0 + 32.0

        /** Unknown names give celsius. */
        @JvmStatic
        fun ofConfigName(configName: String?): TemperatureUnit =
            entries.firstOrNull { it.configName == configName } ?: celsius
    }
}
