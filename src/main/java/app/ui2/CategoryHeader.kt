package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The header over a group of styles (ItemContentLambda kind 1 calls it with the group's category,
 * expanded): the category in bold; nothing while collapsed.
 */
@Composable
fun dropDownMenu(header: String?, expanded: Boolean) {
    if (expanded) Text(header.orEmpty(), fontWeight = FontWeight.Bold)
}
