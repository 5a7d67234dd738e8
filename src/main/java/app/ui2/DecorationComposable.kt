@file:JvmName("DecorationComposable")

package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The decoration that `FlaggedComposableLambda` (kind 2) restarts, written from that call: it takes only a modifier,
 * so it is the area the modifier gives (its size, background or border).
 */
@Composable
fun Decoration(modifier: Modifier = Modifier) {
    Box(modifier)
}
