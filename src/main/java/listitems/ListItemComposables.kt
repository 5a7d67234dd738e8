@file:JvmName("ListItemComposables")

package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list row's tap area and divider, a tap calls [onClick] (written plain from its restart lambda, `app.compose.ComposableSwitchLambda` kind 13). */
@Composable
fun listItem(onClick: () -> Unit) {
    HorizontalDivider(Modifier.fillMaxWidth().clickable(onClick = onClick))
}
