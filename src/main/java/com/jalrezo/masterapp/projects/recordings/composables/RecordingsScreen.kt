package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import settings.DeviceItem
import settings.MonitoringReading
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import androidx.compose.ui.unit.dp
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.measure.core.MeasureUnitFactory
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor
import fermentation.FermentationMethodsFactory

/**
 * The recordings screen of a batch, written from its caller (RecordingsFragment): one row per recording (the first
 * commit's RecordingView: its value in the batch's unit, OG/FG marks and its time); in edit mode a row toggles its check, otherwise a tap opens
 * it. The settings menu item opens the filter sheet (`RecordingsBottomSheetContent`): the monitoring instrument
 * whose readings the batch takes in, and the devices whose recordings the list shows.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RecordingsScreen(
    measureUnitFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    createFermentationMethodsList: FermentationMethodsFactory,
    currentProject: ProjectWithData?,
    recordings: List<ProjectData>?,
    checkedProjectDatas: SnapshotStateList<ProjectData>,
    isEditing: MutableState<Boolean>,
    showExpandedRecording: (ProjectData) -> Unit,
    showMenu: Boolean,
    tiltColor: TiltColor?,
    onHideMenu: () -> Unit,
    instrumentType: InstrumentType,
    onInstrumentTypeChanged: (InstrumentType) -> Unit,
) {
    val project = currentProject ?: return
    // The sheet's device pick narrows the rows to the recordings of those devices.
    val deviceItem = rememberSaveable { mutableStateOf(DeviceItem.all) }
    val devices = recordings.orEmpty().map { it.getDeviceTypeEnum() }.distinct()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(recordings.orEmpty().filter { deviceItem.value.shows(it.getDeviceTypeEnum()) }, key = { it.id }) { recording ->
            // The row is the first commit's RecordingView (value, unit, OG/FG or label, time, additional values).
            Row(modifier = Modifier.fillMaxWidth().clickable { showExpandedRecording(recording) }.padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                if (isEditing.value) Checkbox(checked = recording in checkedProjectDatas, onCheckedChange = null)
                RecordingView(modifier = Modifier.weight(1f), recording = Recording(recording, emptyList(), recording.label?.let { RecordingLabel(it) }),
                    projectWithData = project, measureUnitsFactory = measureUnitFactory, dataStoreRepository = dataStoreRepository,
                    fermentationMethodsFactory = createFermentationMethodsList, showDeviceIcon = true, tiltColor = tiltColor)
            }
            HorizontalDivider()
        }
    }
    if (showMenu) {
        RecordingsBottomSheetContent(
            monitoringSection = MonitoringReading.of(instrumentType),
            onMonitoringSectionChange = { onInstrumentTypeChanged(it.instrumentType) },
            devices = devices,
            selectedDeviceItem = deviceItem.value,
            onDeviceSelected = { deviceItem.value = it },
            onClose = onHideMenu,
        )
    }
}
