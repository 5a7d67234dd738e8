package app.recipe.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The recipe card's values, written from its caller (RecipeCard): the items in the order given, two to
 * a row, each row as wide as the card.
 */
@Composable
fun ProgressSection(rightComposables: List<@Composable () -> Unit>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        rightComposables.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                row.forEach { item ->
                    Box(modifier = Modifier.weight(1f)) { item() }
                }
                // An odd last item keeps half the width, as in the rows above it.
                if (row.size == 1) Box(modifier = Modifier.weight(1f)) {}
            }
        }
    }
}
