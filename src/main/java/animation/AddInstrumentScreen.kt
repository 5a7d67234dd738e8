@file:JvmName("AddInstrumentScreenKt")

package animation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.AppBarColors

/** The add-instrument screen's bar with a back icon (written plain from its restart lambda, `app.compose.ComposableSwitchLambda` kind 15, as `AddDeviceTopBar`). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
        windowInsets = WindowInsets(top = 0.dp),
        colors = AppBarColors.colors(),
    )
}

/**
 * The instruments list while it holds none: the bar (its back runs [handler]'s action), the empty text, help and
 * delete. Written plain from its restart lambda (`app.compose.ComposeLambda` kind 4); its body is in no file, and
 * nothing hands it instruments, so [onInfoClick]/[onInstrumentClick] have no row to serve.
 */
@Composable
fun InstrumentScreen(handler: ClickHandler, onHelpClick: () -> Unit, onInfoClick: (Any?) -> Unit, onInstrumentClick: (Any?) -> Unit, onDeleteClick: () -> Unit) {
    androidx.compose.foundation.layout.Column {
        TopBar(onBack = { handler.action.invoke() })
        app.instruments.InstrumentsEmptyState()
        androidx.compose.material3.TextButton(onClick = onHelpClick) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.jalrezo.masterapp.R.string.learn_more))
        }
        androidx.compose.material3.TextButton(onClick = onDeleteClick) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.jalrezo.masterapp.R.string.general_delete))
        }
    }
}
