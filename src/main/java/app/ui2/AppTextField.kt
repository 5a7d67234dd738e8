package app.ui2

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Text field over a caller-owned state: it shows the state's text and reports each edit.
 */
@Composable
fun AppTextField(
    textFieldState: MutableState<String?>,
    modifier: Modifier = Modifier,
    label: String,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = textFieldState.value ?: "",
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        singleLine = singleLine,
    )
}
