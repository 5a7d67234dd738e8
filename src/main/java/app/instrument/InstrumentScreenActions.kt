package app.instrument

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.jalrezo.masterapp.R

/** The instrument screen's actions (a composable lambda body, written from `app.callbacks.ComposeLambda` kind 7): done. */
class InstrumentScreenActions(private val onDone: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable(composer) { Button(onClick = onDone) { Text(stringResource(R.string.done)) } }
    }
}
