package validation

import com.jalrezo.masterapp.bluetooth.models.MeasureResults

/**
 * Whether a refractometer reading can be calculated: 10–100 °C, a refractive index of
 * 1.3157–1.5073 and a Brix of -0.5–85.5 (the window of the Brix polynomial).
 */
object MeasurementValidity {
    fun isValid(refractiveIndex: Double, temperature: Double): Boolean =
        MeasureResults.isRefractiveIndexValid(refractiveIndex, temperature)

    /** The reading's validity note, a tap calls [onClick] (written from its restart lambda, `app.compose.ComposableSwitchLambda` kind 5). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun validityCheck(onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.jalrezo.masterapp.R.string.learn_more))
        }
    }
}

/** Same window as [MeasurementValidity.isValid]. */
fun isValid(refractiveIndex: Double, temperature: Double): Boolean =
    MeasurementValidity.isValid(refractiveIndex, temperature)
