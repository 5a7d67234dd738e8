package app.instruments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.brewing.project.Device2

/** An instrument row of a list (written from its call in `app.callbacks.ComposeSwitchLambda2` kind 4; in no file). */
object DeviceItems {
    /** The instrument's picture and name. */
    @Composable
    fun DeviceItem(device: Device2) {
        Row {
            Image(painterResource(device.type.imageResId), device.name)
            Text(device.name)
        }
    }
}
