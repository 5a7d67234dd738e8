/*
 * Animates GoogleSignInContent on the enabled flag, which that lambda receives as its loading
 * state, so each change animates the switch.
 */
package app.account.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal fun ElevatedButtonContent(enabled: Boolean): @Composable RowScope.() -> Unit = {
    AnimatedContent(targetState = enabled, content = GoogleSignInContent)
}
