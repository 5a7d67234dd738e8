@file:JvmName("DeviceStatusScreens")

package devicestatus

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The device status' info icon, a tap calls [onClick] (written plain from its restart lambda, `app.compose.ComposableSwitchLambda` kind 10). */
@Composable
fun deviceStatusItem(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Info, contentDescription = null) }
}
