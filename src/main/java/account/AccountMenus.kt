@file:JvmName("AccountMenus")

package account

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * The account's menu (written from its restart lambda, `account.ComposeLambda` kind 0: shown while [expanded],
 * [onDismiss] when it closes, [onLogout] with the chosen item; its body is in no file): one item, log out.
 */
@Composable
fun accountMenu(expanded: Boolean, onDismiss: () -> Unit, onLogout: (Boolean) -> Unit) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        DropdownMenuItem(text = { Text(stringResource(R.string.logout_button_title)) }, onClick = { onLogout(true) })
    }
}
