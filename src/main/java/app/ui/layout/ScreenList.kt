/*
 * Passes the modifier, padding and item builder straight to a LazyColumn.
 */
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's scrolling list (written from MeasurementModeScreen's call). */
@Composable
fun ScreenList(modifier: Modifier, contentPadding: PaddingValues, content: LazyListScope.() -> Unit) {
    // Items are built from content lazily, as they scroll into view.
    LazyColumn(modifier, contentPadding = contentPadding, content = content)
}
