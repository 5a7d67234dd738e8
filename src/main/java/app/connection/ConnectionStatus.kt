package app.connection

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.jalrezo.masterapp.enums.InstrumentConnectionState

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The instrument's connection state and its on/off switch (off while connecting); a toggle hands the new value on. */
@Composable
fun ConnectionStatus(state: InstrumentConnectionState, isActive: Boolean, onStatusChange: (Any?) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(state.name)
        Switch(checked = isActive, onCheckedChange = { onStatusChange(it) }, enabled = state != InstrumentConnectionState.connecting)
    }
}
