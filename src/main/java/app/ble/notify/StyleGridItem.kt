package app.ble.notify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A style group grid's cell (written from its one caller, [StyleGridContent], whose keys are the styles' names): the
 * name at [index] of [styles] on a card [spacing] dp apart from the next; a tap hands the name to [onClick]. [group]
 * is the grid's group.
 */
@Suppress("UNUSED_PARAMETER")
fun RefractiveIndexMeasure19(
    styles: List<Any?>,
    spacing: Float,
    onClick: (Any?) -> Any?,
    group: String,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    Card(Modifier.padding(spacing.dp).fillMaxWidth().clickable { onClick(styles[index]) }) {
        Text(styles[index] as String, Modifier.padding(12.dp))
    }
}
