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
import androidx.compose.runtime.State
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.ui2.ArrowDropUpIcon
import app.ui2.InfoIcon
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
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
 * The recordings screen of a batch, written from its callers (RecordingsFragment, by name; its restart lambda
 * `RecordingsScreenContent`, all fifteen in order): the list ([RecordingsList]) of the recordings of the devices
 * picked in the filter sheet. The settings menu item opens the filter sheet (`RecordingsFilterDialog`): the monitoring
 * instrument whose readings the batch takes in, and the devices whose recordings the list shows.
 */
@Composable
fun RecordingsScreen(
    measureUnitFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    createFermentationMethodsList: FermentationMethodsFactory,
    currentProject: ProjectWithData?,
    recordings: List<ProjectData>?,
    showDeviceIcon: Boolean = true,
    checkedProjectDatas: SnapshotStateList<ProjectData>,
    unit: UnitEnum? = null,
    isEditing: State<Boolean>,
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
    RecordingsList(measureUnitFactory, dataStoreRepository, createFermentationMethodsList,
        recordings.orEmpty().filter { deviceItem.value.shows(it.getDeviceTypeEnum()) }, project, isEditing,
        showExpandedRecording, showDeviceIcon, tiltColor, unit, checkedProjectDatas)
    if (showMenu) {
        RecordingsFilterDialog(
            containedDeviceTypes = devices,
            instrumentAggregate = instrumentType,
            pollingTypeChanged = onInstrumentTypeChanged,
            deviceFilter = deviceItem.value,
            filterTypeChanged = { deviceItem.value = it },
            onHideMenu = onHideMenu,
        )
    }
}

/**
 * The recordings' rows (written from its restart lambda `RecordingsListContent`): one the first commit's
 * RecordingView each (value, unit, OG/FG or label, time, additional values), between the correction legends; in edit
 * mode a row toggles its check, otherwise a tap opens it.
 */
@Composable
fun RecordingsList(
    measureUnitFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    recordings: List<ProjectData>,
    project: ProjectWithData,
    isEditing: State<Boolean>,
    showExpandedRecording: (ProjectData) -> Unit,
    showDeviceIcon: Boolean,
    tiltColor: TiltColor?,
    unit: UnitEnum?,
    checkedProjectDatas: SnapshotStateList<ProjectData>,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        item { CorrectionHeaderScope(project, measureUnitFactory) }
        items(recordings, key = { it.id }) { recording ->
            Row(modifier = Modifier.fillMaxWidth().clickable { showExpandedRecording(recording) }.padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                if (isEditing.value) Checkbox(checked = recording in checkedProjectDatas, onCheckedChange = null)
                RecordingView(modifier = Modifier.weight(1f), recording = Recording(recording, emptyList(), recording.label?.let { RecordingLabel(it) }),
                    projectWithData = project, measureUnitsFactory = measureUnitFactory, dataStoreRepository = dataStoreRepository,
                    fermentationMethodsFactory = fermentationMethodsFactory, unit = unit, showDeviceIcon = showDeviceIcon, tiltColor = tiltColor)
            }
            HorizontalDivider()
        }
        item { CorrectionFooterScope(project, measureUnitFactory) }
    }
}

/** The legend of the rows' alcohol-correction mark (written from its restart lambda `RecordingsPairContent`), for a unit that corrects. */
@Composable
fun CorrectionHeaderScope(project: ProjectWithData, measureUnitFactory: MeasureUnitFactory) {
    if (!measureUnitFactory.createForMeasureType(project.project.measureType).supportsAlcoholCorrection) return
    Row(Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        ArrowDropUpIcon(4.dp)
        Text(stringResource(R.string.wort_and_alcohol_corrected))
    }
}

/** The legend of the rows' wort-correction mark (written from its restart lambda `RecordingsPairContent`), for a unit with one. */
@Composable
fun CorrectionFooterScope(project: ProjectWithData, measureUnitFactory: MeasureUnitFactory) {
    if (!measureUnitFactory.createForMeasureType(project.project.measureType).supportsZalraNex) return
    Row(Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        InfoIcon(4.dp)
        Text(stringResource(R.string.all_recordings_wort_correction_description))
    }
}
