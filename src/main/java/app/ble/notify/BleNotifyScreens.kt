@file:JvmName("BleNotifyScreens")

package app.ble.notify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Written plain from their restart lambdas (`app.compose.ComposableSwitchLambda` kind 7,
// `ComposableArgsLambda` kind 4); their bodies are in no file.

@Composable
fun notifyItem(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Notifications, contentDescription = null) }
}

/** The title and the device; a tap on the device hands it to [onSelect], [notifyItem] calls [onBack]. */
@Composable
fun notifyScreen(title: String, device: NotifyDevice, onSelect: (NotifyDevice) -> Unit, onBack: () -> Unit) {
    Column {
        notifyItem(onBack)
        Text(title)
        Text(device.name, Modifier.clickable { onSelect(device) })
    }
}
