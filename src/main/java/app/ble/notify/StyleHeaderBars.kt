@file:JvmName("StyleHeaderBars")

package app.ble.notify

import androidx.compose.runtime.Composable
import app.account.ui.navigationBar

/**
 * The screen's top bar with its close icon, in its plainest form (the account screens' bar): written from its restart
 * lambda (avatar/ScreenContentLambda); its first-commit body is in no file.
 */
@Composable
fun HeaderBar(onClose: () -> Unit) = navigationBar(onClose)
