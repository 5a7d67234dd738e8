/*
 * Estimates potential alcohol, in percent by volume, from a refractive index and temperature
 * through the sucrose formula tied to degrees Oechsle. It returns NaN unless isValid accepts the
 * input and the derived Brix is within 0–50.4. Unlike the Brix variant, it keeps no factor.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import validation.isValid
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Alcohol
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class PotentialAlcoholOechsleUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.potentialAlcoholOechsle

    constructor(
        rawInput: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(rawInput, temperature, deviceType)

    constructor(manualInput: Double, manualUnit: UnitEnum, temperature: Double) : super(
        manualInput,
        manualUnit,
        temperature,
    )

    // Potential alcohol is only given for readings between 0 and 50.4 °Brix
    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        deviceTempRef: Double,
    ): Double =
        if ((if (isValid(raw, temperature)) Brix.degreesBrix(raw, temperature) else Double.NaN) !in 0.0..50.4) {
            // Invalid input makes the inner value NaN, which falls outside the range, so it also
            // ends here. A Brix of -0.1 is rejected as well.
            Double.NaN
        } else if (!isValid(raw, temperature)) {
            Double.NaN
        } else {
            // Uses the library's Oechsle-based potential alcohol formula with the raw values.
            Alcohol.potentialAlcoholOechsleGer(raw, temperature)
        }

    /**
     * Shows the volume-percentage string as the settings label.
     */
    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.percentage_v_v)
}
