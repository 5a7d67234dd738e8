/*
 * Measures in the brixByND unit: Brix.degreesBrix turns a refractive index and temperature into
 * degrees, but only for pairs MeasurementValidity accepts. calculateFermented either derives an
 * alcohol value from the original-gravity measurement and this one, or defers to calculate(brix0).
 * convert brings a manual entry in another unit into this unit through MeasureUnitsFactory. The
 * class is open, so subclasses inherit all of this.
 */
package app.measure.units

import android.content.Context
import core.Measurement
import app.measure.core.RefractometerMeasurement
import validation.MeasurementValidity
import app.measure.core.validRange
import preferences.settings
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import kotlin.math.pow

open class BrixMeasurement : RefractometerMeasurement {
    override val unit = UnitEnum.brixByND
    /**
     * Property initializers run when an instance is built, so a later change to the app or its
     * settings only affects instances created afterwards.
     */
    override val supportsFermentation =
        JalreZoApp.currentApp.supportsFermentation || JalreZoApp.settings().enabled
    override val supportsAlcoholCorrection = JalreZoApp.settings().enabled
    override val supportsHigherResolution = true

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, extra: Double): Double {
        return if (!MeasurementValidity.isValid(raw, temp)) {
            Double.NaN
        } else {
            Brix.degreesBrix(raw, temp)
        }
    }

    override fun calculateFermented(
        og: Measurement,
        fermentationMethod: FermentationEnum,
        brix0: Double,
        calculateAlcohol: Boolean,
    ): Double {
        // The alcohol path runs only when settings are enabled and calculateAlcohol is false.
        // Every other case falls through to calculate(brix0) at the end.
        if (JalreZoApp.settings().enabled && !calculateAlcohol) {
            // og is rebuilt as a BrixMeasurement so it is evaluated the same way as this one. A
            // complete manual entry stays manual; otherwise the raw reading is used, or 0.0 when
            // raw is null.
            val measurementForBrix0 = if (
                og.manualValue != null &&
                og.manualUnit != null
            ) {
                BrixMeasurement(
                    value = og.manualValue!!,
                    manualUnit = og.manualUnit!!,
                    temperature = og.temperature
                )
            } else {
                BrixMeasurement(
                    rawData = og.raw ?: 0.0,
                    temperature = og.temperature,
                    deviceType = og.deviceType
                )
            }
            val brixAtStartingPoint = measurementForBrix0.calculate(1.0)
            val brixAtSamplingTime = calculate(1.0)
            // Specific gravity estimated from the starting and the current reading,
            // then converted back to degrees
            val brixMinusB8 =
                (1.001843 - 0.002318474 * brixAtStartingPoint - 0.000007775 * brixAtStartingPoint.pow(
                    2.0
                ) - 0.000000034 * brixAtStartingPoint.pow(3.0)) + 0.00574 * brixAtSamplingTime + 0.00003344 * brixAtSamplingTime.pow(
                    2.0
                ) + 0.000000086 * brixAtSamplingTime.pow(3.0)
            // Cubic in the intermediate value. With both readings at 0 the intermediate is
            // 1.001843, and this gives about 0.47.
            val alcohol =
                (-676.67 + 1286.4 * brixMinusB8 - 800.47 * brixMinusB8.pow(2.0) + 190.74 * brixMinusB8.pow(
                    3.0
                ))

            // The result is kept only inside brixByND's validRange; anything else becomes NaN.
            return if (UnitEnum.brixByND.validRange.contains(alcohol)) alcohol else Double.NaN
        }
        return calculate(brix0)
    }

    override fun convert(): Double {
        // Local copies let the compiler smart-cast the nullable properties. The lambda turns a NaN
        // from the converted measurement into null, which ends as NaN below.
        val manualValue = manualValue
        val manualUnit = manualUnit
        val converter: (Double, UnitEnum) -> Double? = { value, from ->
            MeasureUnitsFactory.getMeasurementUnitByManualValue(value, temperature, from, UnitEnum.brixByND).convert().takeUnless { it.isNaN() }
        }
        // Only a complete manual entry can be converted
        val converted = if (manualValue != null && manualUnit != null) converter(manualValue, manualUnit) else null
        return converted ?: Double.NaN
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_brix_full_name)
    }

    override val maxTemperature = 100.0

    override val minTemperature = 10.0

    override val averageMeasurementsInContinuousHighResMode = true

    constructor(
        rawData: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(
        raw = rawData,
        temperature = temperature,
        deviceType = deviceType
    )

    constructor(
        value: Double,
        manualUnit: UnitEnum,
        temperature: Double,
    ) : super(
        manualValue = value,
        manualUnit = manualUnit,
        temperature = temperature,
    )
}
