@file:JvmName("InstrumentMeasurementsUi")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.measurement.model.InstrumentMeasurementObject
import app.measurement.model.InstrumentMeasurementsList

/**
 * An instrument's stored measurements (written from its restart lambda, `app.graph.ScreenContentLambda` kind 6): each
 * row its specific gravity and temperature, a tapped one handed to [onMeasurementClick]; a spinner while [isLoading].
 */
@Composable
fun InstrumentMeasurements(modifier: Modifier, measurements: InstrumentMeasurementsList, isLoading: Boolean, onMeasurementClick: (InstrumentMeasurementObject) -> Unit) {
    Column(modifier) {
        if (isLoading) CircularProgressIndicator()
        measurements.measurements.forEach { measurement ->
            Text(
                "${measurement.specificGravity}  ${measurement.temperatureCelsius} °C",
                Modifier.fillMaxWidth().clickable { onMeasurementClick(measurement) }.padding(16.dp),
            )
        }
    }
}
