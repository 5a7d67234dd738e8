@file:JvmName("DetailsScreens")

package app.details.ui

import androidx.compose.runtime.Composable
import app.account.ui.navigationBar

/**
 * The screen's top bar with its close icon, in its plainest form (the account screens' bar): written from its restart
 * lambda (avatar/ScreenContentLambda); its first-commit body is in no file.
 */
@Composable
fun TopBar(onClose: () -> Unit) = navigationBar(onClose)
