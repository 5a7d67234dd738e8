package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** An app bar's close icon (written from its one user, `app.compose.ScreenSlotLambda`'s default slot). */
object AppBarIcons {
    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
}
