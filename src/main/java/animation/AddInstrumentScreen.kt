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
