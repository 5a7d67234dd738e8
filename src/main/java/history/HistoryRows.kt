@file:JvmName("HistoryRows")

package history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ble.coroutines.DateFormats
import app.measurement.model.InstrumentMeasurementObject
import java.util.Date

/** A day's header in a measurement list (drawn by [DateHeader]). */
@Composable
fun DayHeader(date: String) {
    Text(date, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontWeight = FontWeight.SemiBold)
}

/** A measurement's row (drawn by [MeasurementRow]): its time, specific gravity and temperature; tappable while [clickable]. */
@Composable
fun MeasurementRowContent(measurement: InstrumentMeasurementObject, clickable: Boolean, onClick: (Any?) -> Any?) {
    Text(
        "${DateFormats.timeFormat.format(Date(measurement.measuredAt))}  ${measurement.specificGravity}  ${measurement.temperatureCelsius} °C",
        Modifier.fillMaxWidth().clickable(enabled = clickable) { onClick(measurement) }.padding(16.dp),
    )
}
