/*
 * Emits the header of an instrument's settings: its image, an optional view-readings button and a
 * status line. These are emitted with no container of their own, so their layout follows the
 * caller's scope.
 */
package app.instruments

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.brewing.project.Device2
import app.colors.ColorHelper
import app.ui.components.InstrumentImage
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

@Composable
fun InstrumentHeaderItem(
  instrument: Device2, 
  onViewReadings: () -> Unit, 
  connectionState: State<InstrumentConnectionState>, 
  deviceName: String) {
  
    // The image reads connectionState.value, so the header recomposes whenever the connection
    // state changes.
    InstrumentImage(
        imageResId = instrument.type.imageResId,
        usesVector = instrument.type.usesVector,
        connectionState = connectionState.value,
        color = ColorHelper.getTiltColor(instrument)
    )

    // The button shows only when the state is not inactive; otherwise onViewReadings cannot be
    // triggered from the header.
    if (!connectionState.value.isInactive()) {
        TextButton(
            text = stringResource(id = R.string.view_readings),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_standard)),
            onClick = onViewReadings
        )
    }

    InstrumentStatus(
        connectionState = connectionState.value,
        deviceName = deviceName
    )
}
