@file:JvmName("NotifyScreens")

package notify

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A notification's text (written from `app.callbacks.ComposeSwitchLambda` kind 23, which passes one to `NotifyScreen`). */
class NotifyState(val text: String)

/** The notification's text over its [content] (written plain from its restart lambda, kind 23). */
@Composable
fun NotifyScreen(content: @Composable () -> Unit, state: NotifyState) {
    Column {
        Text(state.text)
        content()
    }
}
