package validation

import com.jalrezo.masterapp.bluetooth.models.MeasureResults

/**
 * Whether a refractometer reading can be calculated: 10–100 °C, a refractive index of
 * 1.3157–1.5073 and a Brix of -0.5–85.5 (the window of the Brix polynomial).
 */
object MeasurementValidity {
    fun isValid(refractiveIndex: Double, temperature: Double): Boolean =
        MeasureResults.isRefractiveIndexValid(refractiveIndex, temperature)
}

/** Same window as [MeasurementValidity.isValid]. */
fun isValid(refractiveIndex: Double, temperature: Double): Boolean =
    MeasurementValidity.isValid(refractiveIndex, temperature)
