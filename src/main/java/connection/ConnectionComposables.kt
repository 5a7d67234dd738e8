@file:JvmName("ConnectionComposables")

package connection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.enums.InstrumentConnectionState

// Written plain from their restart lambdas (`app.callbacks.ComposeSwitchLambda` kinds 8, 9).

/** An instrument connection (the one `ComposeSwitchLambda` kind 9 passes), shown by its name. */
class ConnectionItem(val name: String)

/** An instrument's name and its connection state. */
@Composable
fun ConnectionStateLabel(state: InstrumentConnectionState, name: String) {
    Row {
        Text(name)
        Text(state.name)
    }
}

/** A connection's row; a tap calls [onClick]. */
@Composable
fun ConnectionItemRow(item: ConnectionItem, onClick: () -> Unit) {
    Text(item.name, Modifier.clickable(onClick = onClick))
}
