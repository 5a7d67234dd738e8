package app.ui.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The modifier of row [index] of [count] list rows (written from its caller, `app.measure.ItemContentLambda` kind 0;
 * its body is in no file): the row spans the list's width.
 */
@Composable
fun listItemModifier(index: Int, count: Int, modifier: Modifier): Modifier = modifier.fillMaxWidth()
