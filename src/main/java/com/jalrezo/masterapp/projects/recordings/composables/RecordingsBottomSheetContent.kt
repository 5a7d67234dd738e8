/*
 * Builds the recordings bottom sheet: a DefaultBottomSheet holding a scaffold, where the sheet and
 * its top bar both get onClose and the body stacks the readings row above the device row. Nothing
 * here stores a selection. Each change leaves through a callback and returns as a new parameter
 * value. The private ShowSection owns both menus' expanded flags and hands them down as
 * MutableState, so each row can open and close its own menu.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import settings.DeviceItem
import settings.MonitoringReading

/**
 * Bottom sheet content of the recordings screen: a scaffold with a top bar that closes
 * the sheet and the monitoring readings and device selections below it.
 */
@Composable
fun RecordingsBottomSheetContent(
    monitoringSection: MonitoringReading,
    onMonitoringSectionChange: (MonitoringReading) -> Unit,
    devices: List<DeviceType>,
    selectedDeviceItem: DeviceItem,
    onDeviceSelected: (DeviceItem) -> Unit,
    onClose: () -> Unit,
) {
    DefaultBottomSheet(onClose) {
        Scaffold(
            topBar = { SheetTopBar(onClose) },
            containerColor = colorResource(R.color.backgroundScreen),
        ) { padding ->
            Column(Modifier.padding(padding)) {
            ShowSection(
                monitoringSection = monitoringSection,
                onMonitoringSectionChange = onMonitoringSectionChange,
                devices = devices,
                selectedDeviceItem = selectedDeviceItem,
                onDeviceSelected = onDeviceSelected,
            )
            }
        }
    }
}

@Composable
private fun ShowSection(
    monitoringSection: MonitoringReading,
    onMonitoringSectionChange: (MonitoringReading) -> Unit,
    devices: List<DeviceType>,
    selectedDeviceItem: DeviceItem,
    onDeviceSelected: (DeviceItem) -> Unit,
) {
    // rememberSaveable keeps each menu's open state across recomposition and configuration
    // changes. The two flags are independent, so toggling one leaves the other alone.
    val monitoringMenuExpanded = rememberSaveable { mutableStateOf(false) }
    val deviceMenuExpanded = rememberSaveable { mutableStateOf(false) }
    Column {
        // Column order sets the on-screen order: monitoring readings first, then the device.
        MonitoringReadingsSection(
            monitoringSection = monitoringSection,
            onReadingSelected = onMonitoringSectionChange,
            monitoringMenuExpanded = monitoringMenuExpanded,
        )
        DeviceDropdownSection(
            devices = devices,
            selectedDeviceItem = selectedDeviceItem,
            onDeviceSelected = onDeviceSelected,
            deviceMenuExpanded = deviceMenuExpanded,
        )
    }
}
