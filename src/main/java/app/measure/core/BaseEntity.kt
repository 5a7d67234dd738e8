/*
 * Models one measurement that comes either from a device's raw reading plus temperature or from a
 * manually entered value and unit, and turns it into a number in the subclass's unit. calculate is
 * the hub: it picks the manual or raw path, applies the wort correction to manual values, and
 * replaces any result outside unit.validRange with NaN. The stringified and fermented getters all
 * build on it and show NaN as the placeholder text. Subclasses supply the raw formula and the
 * unit, and may override convert and calculateFermented.
 */
package app.measure.core

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.formatDoubleToLocalString
import preferences.settings
import java.util.Locale

abstract class BaseEntity {

    /**
     * Set only by the raw constructor; null marks a manual measurement, which hasRawAndTemp and
     * calculate rely on.
     */
    var raw: Double? = null
        private set
    var temperature = 0.0
        private set
    var deviceType = DeviceType.NONE
    /**
     * calculate uses this only when manualUnit is also non-null; otherwise it falls back to the
     * raw path.
     */
    var manualValue: Double? = null
    var manualUnit: UnitEnum? = null
        private set

    /**
     * manualValue and manualUnit stay null here, so calculate takes the raw path.
     */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType) {
        this.raw = raw
        this.temperature = temperature
        this.deviceType = deviceType
    }

    /**
     * deviceType stays NONE unless set later, so isValidTemperature accepts any temperature for
     * manual measurements unless a subclass overrides it.
     */
    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) {
        this.manualValue = manualValue
        this.manualUnit = manualUnit
        this.temperature = temperature
    }

    abstract fun readableForSettingsView(context: Context): String
    /**
     * Result is still range-checked by calculate, so an out-of-range formula result ends up as
     * NaN.
     */
    abstract fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double

    abstract val unit: UnitEnum

    open val minTemperature = 10.0
    open val maxTemperature = 100.0

    /**
     * Only SMARTREF1 uses the overridable bounds; ED1 and ED2 use a fixed 5 to 30 range, so 31.0
     * is rejected for ED2 but accepted for SMARTREF1 with the defaults of 10 to 100.
     */
    open fun isValidTemperature(temperature: Double): Boolean {
        return when (deviceType) {
            DeviceType.SMARTREF1 ->
                temperature in minTemperature..maxTemperature

            DeviceType.ED1, DeviceType.ED2 ->
                temperature in 5.0..30.0

            else ->
                // unrestricted temperatures possible
                true
        }
    }

    open val measureType: MeasureType?
        get() = null
    open val supportsZalraNex = false
    open val supportsAlcoholCorrection = false
    open val supportsFermentation = false
    open val supportsHigherResolution = false
    open val averageMeasurementsInContinuousHighResMode = false

    /**
     * The extra decimal is added only when the caller asks for it and the subclass supports it, so
     * a unit resolution of 3 becomes 4.
     */
    @JvmOverloads
    open fun getValueStringified(
        locale: Locale = Locale.getDefault(),
        brixCorrectionFactor: Double,
        useHigherResolution: Boolean
    ): String {
        val modifiedValue: Double = calculate(brixCorrectionFactor)

        return if (modifiedValue.isNaN()) {
            UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        } else {
            val resolution = unit.resolution.let {
                if (useHigherResolution && supportsHigherResolution) it + 1 else it
            }
            formatDoubleToLocalString(modifiedValue, resolution, locale)
        }
    }

    @JvmOverloads
    open fun getValueFermented(
        locale: Locale = Locale.getDefault(),
        originalGravity: BaseEntity?,
        refractometerFermentationMethod: FermentationEnum,
        brixCorrectionFactor: Double,
        useAverageCorrection: Boolean
    ): Double {
        // The factor is applied only when the settings flag is on; 1.0 leaves the division and
        // multiplication in the wort conversions unchanged.
        val correctionFactor = if (JalreZoApp.settings().enabled) {
            brixCorrectionFactor
        } else {
            1.0
        }
        // Computed before the null check so it serves as the result when no original gravity is
        // given.
        val normalValue = calculate(correctionFactor)

        // With an original gravity, the subclass's fermented calculation replaces the plain value.
        return originalGravity?.let {
            calculateFermented(it, refractometerFermentationMethod, correctionFactor, useAverageCorrection)
        } ?: normalValue
    }

    @JvmOverloads
    open fun getValueFermentedStringified(
        locale: Locale = Locale.getDefault(),
        originalGravity: BaseEntity?,
        useHigherResolution: Boolean,
        refractometerFermentationMethod: FermentationEnum,
        brixCorrectionFactor: Double,
        useAverageCorrection: Boolean
    ): String {
        // Uses the same NaN placeholder and resolution rule as getValueStringified, applied to the
        // fermented value.
        val modifiedValue = getValueFermented(
            locale,
            originalGravity,
            refractometerFermentationMethod,
            brixCorrectionFactor,
            useAverageCorrection
        )

        return if (modifiedValue.isNaN()) {
            UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        } else {
            val resolution = unit.resolution.let {
                if (useHigherResolution && supportsHigherResolution) it + 1 else it
            }
            formatDoubleToLocalString(modifiedValue, resolution, locale)
        }
    }

    open fun fermentedUnit(context: Context): String {
        return readableUnit(context)
    }

    /**
     * Density measurements are recalculated with factor 1.0; otherwise the corrected value is
     * computed and the correction is then undone by wortUncorrectedValue.
     */
    fun finalGravityUncorrected(isDensityMeasurement: Boolean, brixCorrectionFactor: Double): Double {
        return if (isDensityMeasurement) {
            calculate(1.0)
        } else {
            wortUncorrectedValue(calculate(brixCorrectionFactor), brixCorrectionFactor)
        }
    }

    /**
     * Used by calculate when the manual unit differs from unit; NaN here makes calculate return
     * NaN unless a subclass converts.
     */
    open fun convert(): Double {
        return Double.NaN
    }

    /**
     * Only the two wort units are corrected; SG is turned into plato, divided by the factor when
     * supportsZalraNex is set, then turned back. Example: platoByND 12.0 with factor 1.04 gives
     * about 11.54.
     */
    open fun wortCorrectedValue(value: Double, brixCorrectionFactor: Double): Double {
        var plato: Double = value

        when (unit) {
            UnitEnum.sg2020BeerByND ->
                plato = SpecificGravity.specificGravityToPlato(value)

            UnitEnum.platoByND ->
                plato = value

            else -> {
                return value
            }
        }

        if (supportsZalraNex) {
            plato /= brixCorrectionFactor
        }

        return when (unit) {
            UnitEnum.sg2020BeerByND ->
                Plato.platoToSpecificGravity(plato)

            UnitEnum.platoByND ->
                plato

            else ->
                value
        }
    }

    /**
     * Inverse of wortCorrectedValue, multiplying plato by the factor instead, so 11.54 plato with
     * factor 1.04 returns to about 12.0.
     */
    open fun wortUncorrectedValue(value: Double, brixCorrectionFactor: Double): Double {
        var plato = value

        when (unit) {
            UnitEnum.sg2020BeerByND ->
                plato = SpecificGravity.specificGravityToPlato(value)

            UnitEnum.platoByND ->
                plato = value

            else -> {
                return value
            }
        }

        if (supportsZalraNex) {
            plato *= brixCorrectionFactor
        }

        return when (unit) {
            UnitEnum.sg2020BeerByND ->
                Plato.platoToSpecificGravity(plato)

            UnitEnum.platoByND ->
                plato

            else ->
                value
        }
    }

    // MARK: - Output and Convertions
    open fun isValid(value: Double): Boolean {
        // NaN is rejected before the range test.
        return !value.isNaN() && value in unit.validRange
    }

    @Deprecated("")
    fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return unit.readableForMeasurementView.let { valuePair ->
            Pair(
                first = context.getString(valuePair.first),
                second = valuePair.second?.let { context.getString(it) }
            )
        }
    }

    @Deprecated("")
    fun readableUnit(context: Context): String {
        return context.getString(unit.readableUnit)
    }

    /**
     * Temperature always holds a value, defaulting to 0.0, so only raw decides.
     */
    fun hasRawAndTemp(): Boolean {
        return raw != null
    }

    /**
     * Manual values are used directly or passed through convert when the entered unit differs,
     * then wort-corrected; raw values go through calculateWithRawAndTemp, giving NaN if raw is
     * null.
     */
    open fun calculate(brixCorrectionFactor: Double): Double {
        var returnValue: Double

        if (manualUnit != null && manualValue != null) {
            // put it in wort format
            val value = if (unit != manualUnit) convert() else manualValue!!

            returnValue = wortCorrectedValue(value, brixCorrectionFactor)
        } else {
            val rawValue = raw
            val temperatureValue = temperature

            returnValue = rawValue?.let {
                calculateWithRawAndTemp(rawValue, temperatureValue, brixCorrectionFactor)
            } ?: Double.NaN
        }

        // Any result outside unit.validRange, including NaN from convert or a missing raw value,
        // becomes NaN, which callers show as the placeholder.
        if (isValid(returnValue).not()) {
            returnValue = Double.NaN
        }

        return returnValue
    }

    /**
     * The default ignores og, the method and the average flag, and returns the plain value.
     */
    open fun calculateFermented(og: BaseEntity, fermentationMethod: FermentationEnum, brixCorrectionFactor: Double, useAverageCorrection: Boolean): Double {
        return calculate(brixCorrectionFactor)
    }

    companion object {
        const val lowestMinValue = -1000.0
        const val highestMaxValue = 1000.0
    }
}
