package screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * The dialog of a [ScreenViewModel] (written from `app.feed.ViewModelScreen`): its content as text; ok hands the
 * content back as the result, a dismissal hands back null and clears the focus.
 */
@Composable
fun ScreenDialogContent(dialogState: State<Any?>, onResult: (Any?) -> Unit, onDismiss: () -> Unit) {
    val content = dialogState.value ?: return
    AlertDialog(
        onDismissRequest = { onDismiss(); onResult(null) },
        confirmButton = { TextButton(onClick = { onResult(content) }) { Text(stringResource(R.string.ok)) } },
        text = { Text(content.toString()) },
    )
}
