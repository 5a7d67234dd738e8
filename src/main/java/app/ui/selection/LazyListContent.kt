/*
 * Fills a LazyListScope for the list kind: units, styles or tools go through items, with an
 * ItemContentLambda drawing each row and an ItemContentTypeKey giving its content type. Kind 2
 * delegates to registeredDevicesListItems instead. No keys are passed, so rows are identified by
 * position.
 */
package app.ui.selection

import androidx.compose.foundation.lazy.LazyListScope
import com.jalrezo.masterapp.account.devices.registeredDevicesListItems

class LazyListContent(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                val content = ItemContentLambda(items, onSelect, items, 0)
                lazyListScope.items(
                    items.size,
                    null,
                    ItemContentTypeKey(items, 0),
                ) { index -> content(this, index) }
            }

            1 -> {
                // The three-argument constructor selects style rendering, kind 1.
                val content = ItemContentLambda(items, items, onSelect)
                lazyListScope.items(
                    items.size,
                    null,
                    ItemContentTypeKey(items, 3),
                ) { index -> content(this, index) }
            }

            2 -> registeredDevicesListItems(items, onSelect, lazyListScope)
            else -> {
                val content = ItemContentLambda(items, onSelect, items, 2)
                lazyListScope.items(
                    items.size,
                    null,
                    ItemContentTypeKey(items, 13),
                ) { index -> content(this, index) }
            }
        }
    }
}
