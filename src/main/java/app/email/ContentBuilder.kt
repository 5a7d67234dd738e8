/*
 * Each instance is set up by one of two constructors, which fix kind and decide how source is cast
 * later: source must be a MutableState holding a String for kind 0 and an
 * InstrumentMeasurementsList for kind 1. invoke casts its argument to a keyboard action scope or a
 * lazy list scope to match, and a mismatch fails with ClassCastException. enableReorder and onMove
 * are handed through unchanged, either to the text callback or to every MeasurementRow.
 */
package app.email

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ble.coroutines.DateFormats
import history.DateHeader
import history.MeasurementRow
import app.ui.selection.ItemContentTypeKey
import androidx.compose.runtime.internal.composableLambdaInstance
import app.measurement.model.InstrumentMeasurementObject
import app.measurement.model.InstrumentMeasurementsList
import java.util.Date

/**
 * Kind 0 passes the entered text to [onMove] when enabled; kind 1 fills a lazy list with
 * the measurements of [source], grouped under a header per day.
 */
class ContentBuilder : (Any?) -> Any? {
    /**
     * Set only by the constructors, as 1 for the measurements list and 0 for the text state;
     * invoke treats any value other than 0 as the list case.
     */
    @JvmField val kind: Int
    @JvmField val source: Any?
    @JvmField val enableReorder: Boolean
    @JvmField val onMove: (Any?) -> Any?

    constructor(source: InstrumentMeasurementsList, enableReorder: Boolean, onMove: (Any?) -> Any?) {
        kind = 1
        this.source = source
        this.enableReorder = enableReorder
        this.onMove = onMove
    }

    constructor(source: MutableState<Any?>, onMove: (Any?) -> Any?, enableReorder: Boolean) {
        kind = 0
        this.enableReorder = enableReorder
        this.onMove = onMove
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as KeyboardActionScope
                if (enableReorder) {
                    // The text is read when the action fires, not when the builder is made, so
                    // later edits to the state are seen.
                    val text = (source as MutableState<*>).value as String
                    onMove.invoke(text)
                }
            }
            else -> {
                val scope = value as LazyListScope
                val measurements = (source as InstrumentMeasurementsList).measurements as Iterable<*>
                // Insertion order is kept, so day groups follow the order in which their first
                // measurement appears: days A, B, A give header A with two rows, then header B
                // with one.
                val groups = LinkedHashMap<Any?, Any?>()
                for (item in measurements) {
                    val measurement = item as InstrumentMeasurementObject
                    // measuredAt is passed to Date as milliseconds, and measurements with the same
                    // formatted day share one key and one group.
                    val date = DateFormats.dateFormat.format(Date(measurement.measuredAt))
                    var group = groups[date]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        groups[date] = group
                    }
                    (group as MutableList<Any?>).add(item)
                }
                for ((key, entryValue) in groups) {
                    val date = key as String
                    val items = entryValue as List<*>
                    val header = DateHeader(date, 0)
                    scope.item(null, null, composableLambdaInstance(1065628693, true, header) as @Composable LazyItemScope.() -> Unit)
                    val size = items.size
                    val contentType = ItemContentTypeKey(items, 14)
                    val row = MeasurementRow(items, items, enableReorder, onMove)
                    val rowContent = composableLambdaInstance(-1091073711, true, row)
                    // Adds one row item per measurement in the group, all sharing the group's
                    // content type; no keys are given, so rows are identified by position.
                    scope.items(size, null, contentType, rowContent as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
        }
        return Unit
    }
}
