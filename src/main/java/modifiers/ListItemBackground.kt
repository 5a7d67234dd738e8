package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.modifiers.listItemModifier

/** The background of row [index] of [count] rows on one card (the registered-devices list), as [listItemModifier] draws it. */
@Composable
fun Modifier.listItemBackground(index: Int, count: Int): Modifier = listItemModifier(index, count, this)
