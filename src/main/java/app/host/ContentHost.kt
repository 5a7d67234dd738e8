package app.host

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Hosts a screen's content in a box (written from app.ui.MainContent); the content gets the modifier, or none. */
@Composable
fun ContentHost(modifier: Modifier?, content: @Composable (Modifier) -> Unit) {
    Box(modifier ?: Modifier) { content(Modifier) }
}
