package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * This class is a subclass of `BaseRefractometerUnit` and represents the Brix refractometer unit.
 *
 * @property resolution the number of decimal places to round Brix refractometer values to
 * @property minValue the minimum valid value for Brix refractometer
 * @property maxValue the maximum valid value for Brix refractometer
 * @property minTemperature the minimum temperature
 * @property maxTemperature the maximum temperature
 * @property unit the unit of Brix refractometer
 * @property supportsFermentation a boolean indicating whether Brix refractometer supports fermentation
 */
@Suppress("MemberVisibilityCanBePrivate")
class BrixByND : BaseRefractometerUnit {

    override val resolution: Int = 1

    /**
     * Inclusive range of -0.5 to 85.5. Values outside it show the no-valid-value placeholder.
     */
    override val minValue: Double = -0.5

    override val maxValue: Double = 85.5

    /**
     * These match the base defaults and only matter for SMARTREF1 devices.
     */
    override val minTemperature: Double = 10.0

    override val maxTemperature: Double = 100.0

    /**
     * This unit is neither sg2020BeerByND nor platoByND, so wortCorrectedValue returns manual
     * values in this unit unchanged.
     */
    override val unit: UnitEnum = UnitEnum.brixByND

    /**
     * Evaluated once when the instance is built, so it follows the app variant rather than the
     * measurement.
     */
    override val supportsFermentation: Boolean = JalreZoApp.isBrewMeister

    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(raw, temperature, bluetoothDeviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(
        manualValue,
        manualUnit,
        temperature
    )

    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        // raw is a refractive index here, and the wort correction factor is not applied.
        return MeasureResults.refractiveIndexToBrix(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        // This shares the short Brix label with BrixByDensity, so both units read the same on
        // screen.
        return context.getString(R.string.measurement_units_brix_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_brix_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_brix_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_brix_short_name), null)
    }
}
