@file:JvmName("MeasurementComponents")

package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.measurement.model.InstrumentMeasurementObject

/**
 * An instrument's reading (written from its restart lambda, `account.ComposeLambda` kind 4; its body is in no file):
 * its specific gravity and temperature, dimmed unless [highlighted].
 */
@Composable
fun measurementItem(measurement: InstrumentMeasurementObject, highlighted: Boolean, modifier: Modifier) {
    val color = if (highlighted) Color.Unspecified else Color.Gray
    Column(modifier) {
        Text("%.4f".format(measurement.specificGravity), color = color)
        Text("%.1f °C".format(measurement.temperatureCelsius), color = color)
    }
}
