package account

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** A menu's reset item (written from its call in `app.callbacks.ComposeLambda` kind 2; in no file). */
object AccountMenu {
    @Composable
    fun ResetMenuItem(onClick: () -> Unit) {
        DropdownMenuItem(text = { Text(stringResource(R.string.reset)) }, onClick = onClick)
    }
}
