/*
 * Shows the loading indicator only while isLoading is true; otherwise it composes nothing.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui2.LoadingIndicator

object LoadingContentLambda {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator()
        }
    }
}
