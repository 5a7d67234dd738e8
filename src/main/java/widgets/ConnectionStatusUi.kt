@file:JvmName("ConnectionStatusUi")

package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.enums.InstrumentConnectionState

/** The instrument's connection state as a bar (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 20). */
@Composable
fun ConnectionStatusBar(state: InstrumentConnectionState, modifier: Modifier) {
    Text(state.name, modifier)
}
