package app.instruments

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

/** The instrument's name and whether it is connected, under its picture. */
@Composable
fun InstrumentStatus(connectionState: InstrumentConnectionState, deviceName: String) {
    Column {
        Text(deviceName)
        Text(
            stringResource(when (connectionState) {
                InstrumentConnectionState.connected -> R.string.settings_connected
                InstrumentConnectionState.connecting -> R.string.connecting_dots
                InstrumentConnectionState.disconnected -> R.string.instrument_not_connected
            }),
            color = colorResource(R.color.fontThird),
        )
    }
}

/** The instrument's URL or id (what it is known by). */
@Composable
fun ColorUrl(instrument: app.brewing.project.Device2) {
    Text(instrument.deviceId)
}
