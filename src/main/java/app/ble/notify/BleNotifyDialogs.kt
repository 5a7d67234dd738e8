@file:JvmName("BleNotifyDialogs")

package app.ble.notify

import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

// Written plain from their restart lambdas (`app.compose.ComposableSwitchLambda` kind 8,
// `ComposableArgsLambda` kind 5); their bodies are in no file.

@Composable
fun notifyDialog(onDismiss: () -> Unit) {
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } })
}

/** The title and the action; choosing it hands it to [onAction], the dialog's OK or a dismissal calls [onDismiss]. */
@Composable
fun notifyActionDialog(title: String, action: NotifyAction, onAction: (NotifyAction) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = { Text(action.name, Modifier.clickable { onAction(action) }) },
    )
}
