package app.instruments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.brewing.project.Device2
import app.settings.MeasurementType
import app.setup.InstrumentSettingsViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

// The cloud instrument settings' rows that InstrumentSettingsListContent adds (missing, written from its calls in
// their plainest form).

/** The instrument's name and kind. */
@Composable
fun InstrumentDetailsItem(instrument: Device2) {
    Column {
        TextInputField(hint = stringResource(R.string.device_name), text = instrument.name)
        TextInputField(hint = "", text = instrument.type.name)
    }
}

/** The units the instrument is set up in; a tap picks them. */
@Composable
fun InstrumentUnitsItem(
    instrument: Device2,
    units: MeasurementType,
    viewModel: InstrumentSettingsViewModel,
    onUnitSelected: (MeasurementType) -> Unit,
) {
    Text(units.name, Modifier.clickable { onUnitSelected(units) })
}

/** Closes the settings; a disconnected instrument says so. */
@Composable
fun InstrumentActionsItem(
    viewModel: InstrumentSettingsViewModel,
    onDismiss: () -> Unit,
    onCalibrate: (Device2) -> Unit,
    connectionState: State<InstrumentConnectionState>,
) {
    Column {
        if (connectionState.value.isInactive()) {
            Text(stringResource(R.string.instrument_not_connected))
        }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.general_close)) }
    }
}
