/*
 * Adds one lazy-grid item per style. Each item's key is ValueMapper(7) applied to that style, and
 * its content is RefractiveIndexMeasure19, built once per invoke and called with the item's index.
 */
package app.ble.notify

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.di.ValueMapper

class StyleGridContent(
    val styles: ArrayList<Any?>,
    val cardSpacing: Float,
    val onStyleClick: (Any?) -> Any?,
    val groupName: String
) : (Any?) -> Any {

    override fun invoke(scope: Any?): Any {
        val keySelector = ValueMapper(7)
        val itemContent = RefractiveIndexMeasure19(
            styles,
            cardSpacing,
            onStyleClick,
            groupName
        )
        (scope as LazyGridScope).items(
            count = styles.size,
            key = { index -> keySelector(styles[index])!! },
        ) { index ->
            itemContent(index)
        }
        return Unit
    }
}
