package toolbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.Button
import com.jalrezo.masterapp.R

/** A tool's Done button (written from its caller, the Brix correction): the app's button, pressable while [enabled]. */
@Composable
fun Done(enabled: Boolean, doneCallback: () -> Unit) {
    Button(text = stringResource(R.string.done), enabled = enabled, onClick = doneCallback)
}
