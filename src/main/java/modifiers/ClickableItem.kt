package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a list or form row tappable: a tap anywhere on it calls onClick. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
