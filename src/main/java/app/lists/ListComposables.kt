@file:JvmName("ListComposablesKt")

package app.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A section listing its items, one line each. Written in its plainest form from its restart lambda
 * (promotion/ScreenContentLambda kind 5); its first-commit body is in no file.
 */
@Composable
fun ListItemsSection(modifier: Modifier = Modifier, items: List<*>) {
    Column(modifier) {
        items.forEach { Text(it.toString()) }
    }
}
