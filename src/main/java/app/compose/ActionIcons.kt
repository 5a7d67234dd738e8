package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** An action's add icon (written from its one user, `ScreenSlotLambda` slot 0: a top bar action's icon button). */
object ActionIcons {
    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
}
