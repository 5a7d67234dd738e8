package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.Button
import com.jalrezo.masterapp.R

/**
 * The tools' Calculate button (written from its callers, app/tools/ToolInputUiKt and the residual-sugar tool): the app's
 * button, pressable while [enabled].
 */
@Composable
fun CalculateButton(enabled: Boolean, onClick: () -> Unit) {
    Button(text = stringResource(R.string.calculate), enabled = enabled, onClick = onClick)
}
