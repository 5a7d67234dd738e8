package app.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Written from its one call (EffectComposable id 0): a tappable area over [modifier] that runs [action]. */
@Composable
fun effect(modifier: Modifier, action: () -> Unit) {
    Box(modifier.clickable(onClick = action))
}
