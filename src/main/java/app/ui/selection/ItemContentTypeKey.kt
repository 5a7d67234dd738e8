/*
 * Maps a lazy list index to a content type chosen by kind, so Compose reuses compositions only
 * between items of the same type. Every branch reads items[index], so an out-of-range index throws
 * even where null is returned.
 */
package app.ui.selection

import app.lists.IndexedContentType

class ItemContentTypeKey(
    private val items: List<Any?>,
    private val kind: Int
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 7, 10, 13, 14 -> {
                items[index]
                null
            }

            6 -> {
                items[index]
                "selectableItem"
            }

            8 -> {
                items[index]
                "instrumentType"
            }

            9 -> IndexedContentType(index, items[index])

            11 -> {
                items[index]
                "trackingDevice"
            }

            12 -> {
                items[index]
                "selectableItem"
            }

            else -> {
                items[index]
                if (index == 0) "featuredItem" else "defaultItem"
            }
        }
    }
}
