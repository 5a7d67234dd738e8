package app.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier

/** Written from its one call (EffectComposable id 0): a tappable area over [modifier] that runs [action]. */
@Composable
fun effect(modifier: Modifier, action: () -> Unit) {
    Box(modifier.clickable(onClick = action))
}

/**
 * Written from its restart lambda (DialogComposable, every id): while [visible] holds true, a dialog of [viewModel]'s
 * instrument; its OK sets [confirmed] true, its Cancel or a dismiss sets [cancelled] true.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun show(viewModel: InstrumentViewModel, visible: State<*>, confirmed: MutableState<Any?>, cancelled: MutableState<Any?>) {
    if (visible.value != true) return
    AlertDialog(
        onDismissRequest = { cancelled.value = true },
        confirmButton = { TextButton(onClick = { confirmed.value = true }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = { cancelled.value = true }) { Text(stringResource(android.R.string.cancel)) } },
    )
}
