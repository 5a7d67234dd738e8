@file:JvmName("AlertDialogHost")

package app.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * A confirm dialog: [title] over [text] and one OK button that runs [onConfirm] (written from its restart lambda,
 * ComposableLambda's default kind; the first commit's body is in no file). [icon] shows over the title,
 * [buttonIcon] before the button's text.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    icon: ImageVector? = null,
    modifier: Modifier = Modifier,
    buttonIcon: ImageVector? = null,
) {
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                if (buttonIcon != null) Icon(buttonIcon, null)
                Text(stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        icon = icon?.let { { Icon(it, null) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}
