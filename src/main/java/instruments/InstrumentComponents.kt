@file:JvmName("InstrumentComponents")

package instruments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState

/**
 * An instrument's connection state (written from its restart lambda, `account.ComposeLambda` kind 2; its body is in
 * no file): the state's name; tapping it while [enabled] hands the state to [onClick].
 */
@Composable
fun connectionStatus(state: InstrumentConnectionState, enabled: Boolean, onClick: (InstrumentConnectionState) -> Unit) {
    Text(state.name, Modifier.clickable(enabled = enabled) { onClick(state) })
}

/** An instrument's two actions (written from its restart lambda, `account.ComposeSection` kind 2; its body is in no file). */
@Composable
fun instrumentActions(onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row {
        TextButton(onClick = onSecondary) { Text(stringResource(R.string.general_cancel)) }
        TextButton(onClick = onPrimary) { Text(stringResource(R.string.ok)) }
    }
}
