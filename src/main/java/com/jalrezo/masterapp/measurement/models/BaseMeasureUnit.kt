package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import java.util.Locale

/**
 * Base class for all measurement units, holding a raw measurement result, a temperature, an optional manual value
 * and unit, and methods for calculating, validating, and formatting the measurement results.
 *
 * @property minValue the minimum value of the measurement range
 * @property maxValue the maximum value of the measurement range
 * @property minTemperature the minimum temperature for the measurement
 * @property maxTemperature the maximum temperature for the measurement
 * @property measureType the type of measurement being performed
 *
 */
sealed class BaseMeasureUnit {

    /**
     * Set only by the raw constructor, so null marks a manually entered measurement.
     */
    var raw: Double? = null
        private set
    var temperature: Double = 0.0
        private set
    var manualValue: Double? = null
        private set
    var manualUnit: UnitEnum? = null
        private set
    /**
     * Stays NONE for manual entries, since the manual constructor never sets it.
     */
    var deviceType: BluetoothDeviceType = BluetoothDeviceType.NONE

    open val supportsFermentation: Boolean = false

    open val supportsZalraNex: Boolean = false

    open val resolution: Int = 0

    /**
     * If neither bound is overridden, only exactly 0.0 passes isValid.
     */
    open val minValue: Double = 0.0

    open val maxValue: Double = 0.0

    /**
     * These temperature bounds are only consulted for SMARTREF1 devices in isValidTemperature.
     */
    open val minTemperature: Double = 10.0

    open val maxTemperature: Double = 100.0

    open val measureType: MeasureType? = null

    open val supportsHigherResolution: Boolean = false

    /**
     * Protected constructor that initializes the raw and temperature properties of a measurement unit object based on the specified parameters.
     *
     * @param raw The raw measurement value.
     * @param temperature The temperature value.
     * @param deviceType The type of Bluetooth device used for the measurement.
     */
    protected constructor(raw: Double, temperature: Double, deviceType: BluetoothDeviceType) {
        this.raw = raw
        this.temperature = temperature
        this.deviceType = deviceType
    }

    /**
     * Protected constructor that initializes the manual value and unit properties of a measurement unit object based on the specified parameters.
     *
     * @param manualValue The manual measurement value.
     * @param manualUnit The unit of measurement for the manual value.
     * @param temperature The temperature value.
     */
    protected constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) {
        this.manualValue = manualValue
        this.manualUnit = manualUnit
        this.temperature = temperature
    }

    /**
     * Converts the manual value to this measurement unit. The base implementation does not convert.
     *
     * @return the converted value as a `Double`, or `Double.NaN` if the conversion fails.
     */
    open fun convert(): Double {
        return Double.NaN
    }

    /**
     * The unit this measurement is expressed in.
     */
    abstract val unit: UnitEnum

    /**
     * This function performs the necessary calculations to obtain the final value of the measurement,
     * taking into account the raw and temperature values as inputs.
     *
     * @param raw the raw measurement value
     * @param temp the temperature value, used to adjust the measurement result
     * @param zalraNexFactor the wort correction factor to apply to the measurement result
     *
     * @return the final measurement value in this measurement unit
     */
    abstract fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double

    /**
     * Function that provides a readable string representing the unit of measurement of the measurement.
     *
     * @param context the application context
     * @return a readable string representing the unit of measurement of the measurement
     */
    abstract fun readableUnit(context: Context): String

    /**
     * Provides a readable string representation of the measurement for the settings view.
     *
     * @param context the application context
     * @return a readable string representation of the measurement for the settings view
     */
    abstract fun readableForSettingsView(context: Context): String

    /**
     * Provides a readable string representation of the measurement unit text.
     *
     * @param context the application context
     * @return a readable string representation of the measurement unit text
     */
    abstract fun fullMeasurementUnitText(context: Context): String

    /**
     * Provides a readable string representation of the measurement for the measurement view.
     *
     * @param context the application context
     * @return the measurement unit in the Measurement View as a pair of strings
     */
    abstract fun readableForMeasurementView(context: Context): Pair<String, String?>

    /**
     * Calculates the final measurement value from the manual value, or otherwise from the raw value and
     * temperature of the instance.
     *
     * @param zalraNexFactor an optional correction factor to apply to the measurement
     * @return the calculated measurement value, or NaN if it could not be calculated or was invalid
     */
    open fun calculate(zalraNexFactor: Double?): Double {
        // Stays NaN when neither branch assigns a value.
        var calculatedValue = Double.NaN

        // A null factor falls back to the stored setting, and both branches below use this same
        // resolved factor.
        val corrFactor = zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

        // Manual entry wins. The raw/temperature branch runs only through the elvis, when the
        // first Let.check result is null. temperature is never null, so the second check depends
        // on raw alone.
        Let.check(
            manualUnit,
            manualValue
        ) { enteredUnit, enteredValue ->
            calculatedValue = if (enteredUnit == unit) wortCorrectedValue(enteredValue, corrFactor) else convert()
        } ?: Let.check(raw, temperature) { rawValue, temp ->
            calculatedValue = calculateWithRawAndTemp(rawValue, temp, corrFactor)
        }

        // Out-of-range results become NaN, including the Infinity from a zero correction factor,
        // so callers only need to test for NaN.
        return if (isValid(calculatedValue)) calculatedValue else Double.NaN
    }

    /**
     * Calculates the final measurement value based on the original value, fermentation method, wort correction factor, and whether the measurement is alcohol-corrected.
     *
     * @param og the original measurement object
     * @param fermentationMethod the fermentation method used
     * @param zalraNexFactor the wort correction factor
     * @param alcoholCorrected whether the measurement is alcohol-corrected
     *
     * @return the calculated measurement value, or NaN if it could not be calculated or was invalid
     */
    open fun calculateFermented(
        og: BaseMeasureUnit,
        fermentationMethod: FermentationEnum,
        zalraNexFactor: Double,
        alcoholCorrected: Boolean
    ): Double {
        return calculate(zalraNexFactor)
    }

    /**
     * Checks if the given value is within the valid range of the measurement unit.
     *
     * @param value the value to be validated
     *
     * @return `true` if the value is within the valid range, otherwise `false`
     */
    open fun isValid(value: Double): Boolean {
        // Both bounds are inclusive and NaN always fails. With a maximum of 45.0, 45.0 passes and
        // 45.01 does not.
        return !value.isNaN() && value >= minValue && value <= maxValue
    }

    /**
     * Determines if a given temperature value is valid for the measurement unit based on the type of device being used.
     *
     * @param temperature the temperature value to be validated
     *
     * @return `true` if the temperature value is valid, `false` otherwise
     */
    open fun isValidTemperature(temperature: Double): Boolean {
        // The when is used as a value, so it must cover every device type. A new type needs its
        // own branch here.
        return when (deviceType) {
            // ED1 and ED2 use a fixed inclusive 5.0..30.0 range, whatever this unit's temperature
            // bounds are.
            BluetoothDeviceType.ED1, BluetoothDeviceType.ED2 -> {
                if (temperature in 5.0..30.0) {
                    true
                } else {
                    false
                }
            }
            BluetoothDeviceType.SMARTREF1 -> {
                if (temperature >= minTemperature && temperature <= maxTemperature) {
                    true
                } else {
                    false
                }
            }
            // NONE is the device type of manual entries, so their temperature is never rejected.
            BluetoothDeviceType.NONE -> {
                true
            }
        }
    }

    fun hasRawAndTemp(): Boolean {
        // temperature is non-nullable, so a non-null raw is all this needs. Manual entries leave
        // raw null.
        return raw != null
    }

    /**
     * Returns the stringified value of a measurement, with precision determined by the resolution of the measurement unit.
     *
     * @param locale The locale used for formatting the value as a string.
     * @param corrFactor the wort correction factor to be applied (if applicable)
     *
     * @return The stringified value of the measurement, with precision determined by the resolution of the measurement unit.
     *         If the calculated value is NaN, returns the no-valid value placeholder.
     */
    open fun getValueStringified(locale: Locale, corrFactor: Double?): String {
        val value = calculate(corrFactor)

        return if (value.isNaN()) {
            UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        } else {
            value.stringify(
                digits = if (SharedPreferencesUtil.higherResolutionEnabled() && supportsHigherResolution) {
                    resolution + 1
                } else {
                    resolution
                },
                locale = locale
            )
        }
    }

    /**
     * Returns the stringified value of the final obtained measurement, with precision determined by the resolution of the measurement unit.
     *
     * @param locale the locale used for formatting the value as a string
     * @param og the original measurement object
     * @param refractometerFermentationMethod the fermentation method used
     * @param zalraNexFactor the wort correction factor to be applied (if applicable)
     * @param alcoholCorrected whether the measurement is alcohol-corrected
     *
     * @return the stringified value of the final obtained measurement, with precision determined by the resolution of the measurement unit
     */
    @Suppress("LocalVariableName")
    open fun getValueFermentedStringified(
        locale: Locale,
        og: BaseMeasureUnit?,
        refractometerFermentationMethod: FermentationEnum?,
        zalraNexFactor: Double?,
        alcoholCorrected: Boolean
    ): String {
        // Defaults are resolved once so that calculate and calculateFermented use the same factor
        // and method.
        val _zalraNexFactor = zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

        val refractometerFermentationMethod = refractometerFermentationMethod
            ?: SharedPreferencesUtil.refractometerCorrectionFormula
        var value = calculate(_zalraNexFactor)

        // With an original measurement, the plain value is replaced by the fermentation result.
        // Without one, the plain value is shown.
        og?.let {
            value = calculateFermented(
                og,
                refractometerFermentationMethod,
                _zalraNexFactor,
                alcoholCorrected
            )
        }

        return if (value.isNaN()) {
            UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        } else {
            // Unlike getValueStringified, the higher-resolution setting is not applied here.
            value.stringify(resolution, locale = locale)
        }
    }

    /**
     * Retrieves the string representation of the measurement value using the default locale.
     *
     * @param zalraNexFactor the wort correction factor to be applied (if applicable)
     * @return the stringified value of the measurement object, with precision determined by the resolution of the measurement unit
     */
    fun getValueStringified(zalraNexFactor: Double?): String {
        return getValueStringified(Locale.getDefault(), zalraNexFactor)
    }

    /**
     * Retrieves the stringified value of the fermented measurement using the default locale, with precision determined by the resolution of the measurement unit.
     *
     * @param og the original measurement object
     * @param refractometerFermentationMethod the fermentation method used
     * @param zalraNexFactor the wort correction factor to be applied
     * @param alcoholCorrected whether the measurement is alcohol-corrected
     *
     * @return the stringified value of the fermented measurement, with precision determined by the resolution of the measurement unit
     */
    fun getValueFermentedStringified(
        og: BaseMeasureUnit?,
        refractometerFermentationMethod: FermentationEnum?,
        zalraNexFactor: Double?,
        alcoholCorrected: Boolean
    ): String {
        return getValueFermentedStringified(
            Locale.getDefault(),
            og,
            refractometerFermentationMethod,
            zalraNexFactor,
            alcoholCorrected
        )
    }

    /**
     * Divides a gravity value by the wort correction factor, via Plato for specific gravity units.
     * Values of other units are returned unchanged.
     */
    open fun wortCorrectedValue(value: Double, zalraNexFactor: Double?): Double {
        val refractometerCorrectionFactor = zalraNexFactor ?:
        SharedPreferencesUtil.zalraNexFactor

        // Only these two units are corrected. Any other unit returns the input unchanged from this
        // when.
        var plato = when (unit) {
            UnitEnum.sg2020BeerByND -> CalculatorWrapper.specificGravityToPlato(value)
            UnitEnum.platoByND -> value
            else -> return value
        }

        if (supportsZalraNex) {
            // For platoByND, 12.0 with a factor of 1.04 gives about 11.54. A factor of 0 gives
            // Infinity, which the range check in calculate then rejects.
            plato /= refractometerCorrectionFactor
        }

        // Specific gravity goes through Plato and back, so the factor always acts on the Plato
        // value. The else cannot be reached, because other units already returned above.
        return when (unit) {
            UnitEnum.sg2020BeerByND -> CalculatorWrapper.platoToSpecificGravity(plato)
            UnitEnum.platoByND -> plato
            else -> return value
        }
    }

    /**
     * Multiplies a gravity value by the wort correction factor, via Plato for specific gravity units.
     * Values of other units are returned unchanged.
     */
    open fun wortUncorrectedValue(value: Double, zalraNexFactor: Double?): Double {
        val refractometerCorrectionFactor = zalraNexFactor ?:
        SharedPreferencesUtil.zalraNexFactor

        var plato = when (unit) {
            UnitEnum.sg2020BeerByND -> CalculatorWrapper.specificGravityToPlato(value)
            UnitEnum.platoByND -> value
            else -> return value
        }

        if (supportsZalraNex) {
            // This is the inverse of wortCorrectedValue: 11.54 Plato with a factor of 1.04 gives
            // back about 12.0.
            plato *= refractometerCorrectionFactor
        }

        return when (unit) {
            UnitEnum.sg2020BeerByND -> CalculatorWrapper.platoToSpecificGravity(plato)
            UnitEnum.platoByND -> plato
            else -> return value
        }
    }

    protected fun finalGravityUncorrected(
        alcoholCorrected: Boolean,
        zalraNexFactor: Double?
    ): Double {
        // A factor of 1.0 leaves the value unchanged, so alcohol-corrected readings skip the wort
        // correction.
        return if (alcoholCorrected) {
            calculate(1.0)
        } else {
            // The value is corrected and then multiplied back by the same factor, so the range
            // check inside calculate runs on the corrected value. A null factor falls back to the
            // same stored setting in both calls.
            val wortCorrectedFinalGravity = calculate(zalraNexFactor)

            wortUncorrectedValue(wortCorrectedFinalGravity, zalraNexFactor)
        }
    }

    companion object {

        const val lowestMinValue = -1000.0

        const val highestMaxValue = 1000.0

    }
}
