@file:JvmName("ComposableLists")

package composables

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** A list's two actions (written from its restart lambda, `account.ComposeSection` kind 1; its body is in no file). */
@Composable
fun listActions(onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row {
        TextButton(onClick = onSecondary) { Text(stringResource(R.string.general_cancel)) }
        TextButton(onClick = onPrimary) { Text(stringResource(R.string.ok)) }
    }
}
