@file:JvmName("InfoComposables")

package info

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** An info screen's title and text (written from `app.callbacks.ComposeSwitchLambda` kind 17, which passes one). */
class InfoState(val title: String, val text: String)

/** The info, and a close button that calls [onClose] (written plain from its restart lambda, kind 17). */
@Composable
fun InfoScreen(state: InfoState, onClose: () -> Unit) {
    Column {
        Text(state.title)
        Text(state.text)
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
