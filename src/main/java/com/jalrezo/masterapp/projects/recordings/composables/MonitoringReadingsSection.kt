/*
 * Draws the monitoring readings row of the recordings sheet: a label, then the current reading's
 * text with a chevron, where a tap toggles an expanded flag owned by the caller. The dropdown gets
 * every MonitoringReading entry, the flag and a setter for it, the current reading, and a callback
 * that passes the pick to onReadingSelected. The row keeps no selection of its own, so the text
 * changes only when the caller feeds the new reading back in as monitoringSection.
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.DefaultText
import app.ui2.showMenu as DropdownSelector
import settings.MonitoringReading

/**
 * Monitoring readings row inside the recordings bottom sheet: a label and a tappable
 * selection with a chevron that opens a dropdown of [MonitoringReading] entries.
 */
@Composable
internal fun MonitoringReadingsSection(
    monitoringSection: MonitoringReading,
    onReadingSelected: (MonitoringReading) -> Unit,
    monitoringMenuExpanded: MutableState<Boolean>,
) {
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
        DefaultText(stringResource(R.string.monitoring_readings))
        Box {
            // A tap flips the flag, so tapping again while the menu is open closes it.
            Row(
                modifier = Modifier.clickable { monitoringMenuExpanded.value = !monitoringMenuExpanded.value },
            ) {
                // stringResId is used directly, with no fallback chain like the one in the device
                // row.
                DefaultText(stringResource(monitoringSection.stringResId))
                Icon(
                    painter = painterResource(R.drawable.ios_chevron_updown),
                    contentDescription = "dropdown expand",
                )
            }

            // Expanded dropdown entries
            DropdownSelector(
                MonitoringReading.entries,
                null,
                monitoringMenuExpanded.value,
                { monitoringMenuExpanded.value = it },
                monitoringSection,
                { onReadingSelected(it) },
            )
        }
    }
}
