@file:JvmName("DeviceComposables")

package devicecards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brewing.project.Device2

// Written plain from their restart lambdas (`app.callbacks.ComposeRouterLambda` kinds 17, 18).

/** A device's card: its name and kind; a tap calls [onClick]. */
@Composable
fun DeviceCard(device: Device2, modifier: Modifier, onClick: () -> Unit) {
    Card(modifier.clickable(onClick = onClick)) {
        Column {
            Text(device.name)
            Text(device.type.name)
        }
    }
}

/** A header row holding [content]; a tap calls [onClick]. */
@Composable
fun DeviceHeader(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    Row(modifier.clickable(onClick = onClick)) { content() }
}
