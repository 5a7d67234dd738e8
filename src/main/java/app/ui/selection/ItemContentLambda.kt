/*
 * Renders one lazy list row chosen by kind: 0 gives unit selection rows, 1 gives styles grouped
 * under category headers, 2 gives tools, and any other value gives feeds with the first shown as a
 * card. Each branch casts the item at index to its expected type, so items must hold only that
 * type or the cast throws. Rows are read from items, while the last-row and previous-row checks
 * read sourceItems; LazyListContent passes the same list for both. In kinds 0, 2 and the feed
 * branch, a divider follows every row except the last.
 */
package app.ui.selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brewing.DisplayUnit
import app.feed.list.renderFeedCard
import app.feed.list.renderFeedRow
import app.ble.notify.StyleItem
import app.tools.measure.ToolItem
import components.FormDivider as Divider
import app.ui2.divider
import app.ui2.innerPadding
import app.ui2.dropDownMenu
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.tools.definitions.Tool

class ItemContentLambda(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val sourceItems: List<Any?>,
    private val kind: Int
) {
    /**
     * Builds the style variant, kind 1, with onSelect moved to the last parameter.
     */
    constructor(
        items: List<Any?>,
        sourceItems: List<Any?>,
        onSelect: (Any?) -> Unit
    ) : this(items, onSelect, sourceItems, 1)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val unit = items[index] as DisplayUnit
                UnitSelectionRow(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .padding(start = innerPadding, end = 8.dp),
                    unit.title,
                    unit.units,
                    unit.selectedUnit,
                    onSelect
                )
                // lastIndex is size minus one, so a three-item list draws dividers after rows 0
                // and 1 only.
                if (index != sourceItems.lastIndex) {
                    divider()
                }
            }

            1 -> {
                val style = items[index] as Style
                // A category header starts each new group of styles.
                if (index != 0) {
                    // Compares with the previous style in sourceItems, so a header appears only
                    // when the category changes; styles must be ordered by category or a category
                    // gets repeated headers.
                    val previousStyle = sourceItems[index - 1] as Style
                    if (previousStyle.category != style.category) {
                        dropDownMenu(style.category, true)
                    }
                } else {
                    dropDownMenu(style.category, true)
                }
                Divider(Modifier.padding(start = 16.dp))
                // remember keyed on onSelect and style keeps the same click lambda across
                // recompositions until either one changes.
                val onClick: (Style?) -> Unit = remember(onSelect, style) { { onSelect(style) } }
                StyleItem(style, onClick)
            }

            2 -> {
                val tool = items[index] as Tool<*, *>
                ToolItem(tool, Modifier, onSelect)
                if (index < sourceItems.size - 1) {
                    divider()
                }
            }

            else -> {
                val feed = items[index] as Feed
                // Only the first feed renders as a card; every later feed renders as a row.
                if (index == 0) {
                    val onClick = remember(onSelect, feed) { { onSelect(feed) } }
                    renderFeedCard(feed, onClick)
                } else {
                    val onClick = remember(onSelect, feed) { { onSelect(feed) } }
                    renderFeedRow(feed, onClick)
                }
                if (index < sourceItems.size - 1) {
                    divider()
                }
            }
        }
    }

}
