package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import components.AppText
import app.ui2.Dimens
import components.ExpandableSection
import settings.DeviceItem as DeviceFilter
import settings.MonitoringReading
import com.jalrezo.masterapp.enums.InstrumentType as InstrumentAggregate
import app.theme.Corners
import app.ui2.TextColor as ColorType
import app.ui2.TextWeight as FontWeightType

@Composable
fun RecordingsFilterDialog(
    containedDeviceTypes: List<DeviceType>,
    instrumentAggregate: InstrumentAggregate,
    pollingTypeChanged: (InstrumentAggregate) -> Unit,
    deviceFilter: DeviceFilter,
    filterTypeChanged: (DeviceFilter) -> Unit,
    onHideMenu: () -> Unit
) {
        // onHideMenu is used both for a sheet dismiss and for the content's own close action, so
        // both paths run the same callback. The content brings its own sheet.
        RecordingsBottomSheetContent(
            onClose = onHideMenu,
            monitoringSection = MonitoringReading.of(instrumentAggregate),
            onMonitoringSectionChange = { pollingTypeChanged(it.instrumentType) },
            devices = containedDeviceTypes,
            selectedDeviceItem = deviceFilter,
            onDeviceSelected = filterTypeChanged
        )
}

@Composable
internal fun ShowSection(
    recordingListViewModel: InstrumentAggregate,
    pollingTypeChanged: (InstrumentAggregate) -> Unit,
    containedDeviceTypes: List<DeviceType>,
    deviceFilter: DeviceFilter,
    filterTypeChanged: (DeviceFilter) -> Unit
) {
    // The monitoring dropdown's open flag is held only in this composable's remembered state and is never
    // passed back out, so it resets to false whenever ShowSection leaves the composition.
    val isSealedInstrumentChecked = remember { mutableStateOf(false) }
    // The dropdown's open state is kept here and passed down, so
    // DeviceDropdownSection reads and changes it only through this argument.
    val isDeviceDropdownExpanded = remember { mutableStateOf(false) }

    // The sections render in list order: device type filter first, then monitoring readings.
    ExpandableSection(
        title = R.string.show_uppercase,
        contentSectionList = listOf(
            {
                DeviceDropdownSection(
                    containedDeviceTypes,
                    deviceFilter,
                    filterTypeChanged,
                    isDeviceDropdownExpanded
                )
            },
            {
                MonitoringReadingsSection(
                    MonitoringReading.of(recordingListViewModel),
                    { pollingTypeChanged(it.instrumentType) },
                    monitoringMenuExpanded = isSealedInstrumentChecked
                )
            },
        )
    )
}
