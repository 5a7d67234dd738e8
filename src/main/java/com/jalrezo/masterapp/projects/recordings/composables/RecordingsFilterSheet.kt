package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.ble.coroutines.DateFormats
import app.brewing.project.ProjectWithData
import app.measurement.model.InstrumentMeasurementObject
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2
import java.util.Date

/**
 * The instrument readings' sheet (written from its restart lambda `RecordingsFilterSheetWrapper`, all eight in order):
 * the view model follows [projectId], the batch's id ([UpdateFilterTextCoroutine], whenever it or [project] changes);
 * while [show], a sheet lists the readings (newest first when [newestFirst]); a tapped one goes to [onReadingClick],
 * the sheet's close to [onDismiss] and [onClose] with the order shown.
 */
@Composable
fun RecordingsFilterSheet(
    viewModel: RecordingsViewModel2,
    projectId: String,
    project: ProjectWithData?,
    show: Boolean,
    onDismiss: () -> Unit,
    newestFirst: Boolean = false,
    onClose: (Boolean) -> Unit,
    onReadingClick: (InstrumentMeasurementObject) -> Unit,
) {
    LaunchedEffect(project, projectId) { UpdateFilterTextCoroutine(project, viewModel, projectId, null).invoke(this, null) }
    if (!show) return
    val readings by viewModel.filteredRecordings.collectAsState()
    DefaultBottomSheet({ onClose(newestFirst); onDismiss() }) {
        LazyColumn {
            items(readings.measurements.let { if (newestFirst) it.reversed() else it }) { reading ->
                Text("${DateFormats.dateTimeFormat.format(Date(reading.measuredAt))}  ${reading.specificGravity}  ${reading.temperatureCelsius} °C",
                    Modifier.clickable { onReadingClick(reading) }.padding(16.dp))
            }
        }
    }
}
