/*
 * Estimates potential alcohol as a volume percentage from a Brix reading, using a caller-supplied
 * factor. It returns NaN unless isValid accepts the input and the derived Brix lies in 0–50.4. The
 * constructors forward either a device reading or a manual value and store the factor.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import validation.isValid
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class PotentialAlcoholBrixUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.potentialAlcoholBrix
    /**
     * Set once by either constructor and passed unchanged to brixFactor.
     */
    private val factor: Double

    constructor(
        rawInput: Double,
        temperature: Double,
        deviceType: DeviceType,
        factor: Double,
    ) : super(rawInput, temperature, deviceType) {
        this.factor = factor
    }

    constructor(
        manualInput: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        factor: Double,
    ) : super(manualInput, manualUnit, temperature) {
        this.factor = factor
    }

    // Potential alcohol is only given for readings between 0 and 50.4 °Brix
    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        deviceTempRef: Double,
    ): Double =
        if ((if (isValid(raw, temperature)) Brix.degreesBrix(raw, temperature) else Double.NaN) !in 0.0..50.4
        ) {
            // When isValid fails, the inner value is NaN, and NaN is never in 0.0..50.4, so
            // invalid input also ends here. The range is inclusive: 50.4 passes and 50.5 does not.
            Double.NaN
        } else if (!isValid(raw, temperature)) {
            Double.NaN
        } else {
            // Combines raw, temperature and the stored factor in the library.
            Brix.brixFactor(raw, temperature, factor)
        }

    /**
     * The settings label is the volume-percentage string, not a unit name.
     */
    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.percentage_v_v)
}
