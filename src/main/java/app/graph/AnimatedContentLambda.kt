/*
 * Shows the progress indicator inside AnimatedContent only while loading and draws nothing
 * otherwise.
 */
package app.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui2.ProgressComposable

object AnimatedContentLambda {

    @Composable
    operator fun AnimatedContentScope.invoke(isLoading: Boolean) {
        if (isLoading) {
            ProgressComposable()
        }
    }
}
