package app.email

import account.CloseIcon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The e-mail screen's top bar: a close button (the account screen's close icon). Written from its caller. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseTopBar(onClose: () -> Unit) {
    TopAppBar(title = {}, navigationIcon = { IconButton(onClose) { CloseIcon.INSTANCE.invoke(currentComposer, 0) } })
}
