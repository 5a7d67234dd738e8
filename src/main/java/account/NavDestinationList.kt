@file:JvmName("NavDestinationList")

package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A navigation row (written from its restart lambda, `app.graph.ScreenContentLambda` kind 3): a tap on the row calls
 * [onClick]; the back and forward buttons call [onBack] and [onForward], the forward one only while [enabled].
 */
@Composable
fun NavigationRow(onClick: () -> Unit, enabled: Boolean, onBack: () -> Unit, onForward: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        IconButton(onClick = onForward, enabled = enabled) { Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null) }
    }
}
