package animation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The back icon of an icon button (written from its one user, `ComposableLambda` kind 0, beside `ConnectTitle`'s). */
object ComposableSingletons {
    @JvmField
    val buttonContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
