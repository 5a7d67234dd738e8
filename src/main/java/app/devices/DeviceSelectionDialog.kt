package app.devices

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brewing.project.Device2
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The add-batch form's instrument dialog (written from its caller, BatchAddAnimatedContent): the instrument's name,
 * whether it is the batch's instrument; OK runs [onPrimaryAction], Cancel and outside taps [onDismiss].
 */
@Composable
fun DeviceSelectionDialog(device: Device2?, onDismiss: () -> Unit, onPrimaryAction: () -> Unit, isSelected: Boolean) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(device?.name.orEmpty()) },
        text = { if (isSelected) Text(stringResource(R.string.project_singular)) },
        confirmButton = { TextButton(stringResource(android.R.string.ok), onClick = onPrimaryAction) },
        dismissButton = { TextButton(stringResource(R.string.general_cancel), onClick = onDismiss) },
    )
}
