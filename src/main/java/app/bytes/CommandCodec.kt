@file:JvmName("CommandCodec")

package app.bytes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import state.CommandState

/** The state's commands, a tap hands one to [onCommand]; the close button calls [onClose] (written plain from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 27). */
@Composable
fun CommandRow(state: CommandState, onCommand: (String) -> Unit, onClose: () -> Unit) {
    Column {
        for (command in state.commands) {
            Text(command, Modifier.clickable { onCommand(command) })
        }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
