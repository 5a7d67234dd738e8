/*
 * Draws a title-less top app bar whose only action is a close button that calls the given handler
 * when tapped. Its colours come from the shared app-bar colour set.
 */
@file:JvmName("NavigationBarKt")

package app.account.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.AppBarColors

/** The account screens' bar with a close icon (written plain from its restart lambda, `app.compose.ComposableSwitchLambda` kind 11, as `StyleNavigationBar`). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun navigationBar(onClose: () -> Unit) {
    // Top insets are zeroed, so the bar adds no status-bar padding of its own.
    TopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) } },
        windowInsets = WindowInsets(top = 0.dp),
        colors = AppBarColors.colors(),
    )
}
