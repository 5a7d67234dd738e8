/*
 * Draws the device row of the recordings sheet: a label on the left and, on the right, the current
 * device text with a chevron that toggles an expanded flag owned by the caller. The text first
 * uses the selected item's own string resource. If there is none, it uses the short name of the
 * first device for which isApDevice() is false, and failing that the not-defined string. That same
 * device's name is passed to the dropdown, along with every DeviceItem entry.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import components.DefaultText
import app.ui2.showMenu as DropdownSelector
import settings.DeviceItem

/**
 * Device row inside the recordings bottom sheet: a "Device" label and a tappable
 * selection that opens a dropdown of [DeviceItem] entries.
 */
@Composable
internal fun DeviceDropdownSection(
    devices: List<DeviceType>,
    selectedDeviceItem: DeviceItem,
    onDeviceSelected: (DeviceItem) -> Unit,
    deviceMenuExpanded: MutableState<Boolean>,
) {
    // LocalContext can only be read during composition, so it is captured here for the
    // getDeviceName call below.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.padding_standard),
                vertical = dimensionResource(R.dimen.padding_list),
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DefaultText(stringResource(R.string.device))
        Box {
            // Each tap flips the caller's MutableState, so tapping while the menu is open closes
            // it, and the new value survives this function returning.
            Row(
                modifier = Modifier.clickable { deviceMenuExpanded.value = !deviceMenuExpanded.value },
            ) {
                // Without an own text the item shows the first non-AP device's short name
                val deviceText = selectedDeviceItem.stringResId
                    ?: devices.firstOrNull { !it.isApDevice() }?.deviceNameShort
                    ?: R.string.not_defined
                DefaultText(stringResource(deviceText))
                Icon(
                    painter = painterResource(R.drawable.ios_chevron_updown),
                    contentDescription = "dropdown expand",
                )
            }
            // This repeats the search used for the text fallback. It is null when the list is
            // empty or when isApDevice() is true for every device.
            val connectedDeviceName: String? =
                devices.firstOrNull { !it.isApDevice() }?.getDeviceName(context)
            // Arguments are positional: the entries, the found device name, the open flag, a
            // setter that writes back into deviceMenuExpanded, the current item, and a callback
            // that forwards the pick to onDeviceSelected.
            DropdownSelector(
                DeviceItem.entries,
                connectedDeviceName,
                deviceMenuExpanded.value,
                { deviceMenuExpanded.value = it },
                selectedDeviceItem,
                { onDeviceSelected(it) },
            )
        }
    }
}
