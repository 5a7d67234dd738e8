package app.email

import C0.c_2
import androidx.compose.runtime.MutableState
import app.ble.coroutines.DateFormats
import e0.f_2
import e0.o_2
import history.DateHeader
import history.MeasurementRow
import app.ui.selection.ItemContentTypeKey
import k0.U_2
import app.measurement.model.InstrumentMeasurementObject
import app.measurement.model.InstrumentMeasurementsList
import java.util.Date

/**
 * Kind 0 passes the entered text to [onMove] when enabled; kind 1 fills a lazy list with
 * the measurements of [source], grouped under a header per day.
 */
class ContentBuilder : (Any?) -> Any? {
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

    /**
     * Argument order picks the kind: a state first gives kind 0, a list first gives kind 1.
     */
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
                // The value is only type-checked; the text comes from the state, which must hold a
                // String.
                value as U_2
                if (enableReorder) {
                    val text = (source as MutableState<*>).value as String
                    onMove.invoke(text)
                }
            }
            else -> {
                val scope = value as o_2
                val measurements = (source as InstrumentMeasurementsList).measurements as Iterable<*>
                // A LinkedHashMap keeps days in order of first appearance. For example, items
                // dated day A, day B, day A give header A with two rows, then header B with one.
                val groups = LinkedHashMap<Any?, Any?>()
                for (item in measurements) {
                    val measurement = item as InstrumentMeasurementObject
                    // Grouping uses the formatted day string, so timestamps formatting to the same
                    // day share one header.
                    val date = DateFormats.dayFormat.format(Date(measurement.timestamp))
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
                    // Each day adds one header item followed by one item per measurement of that
                    // day.
                    o_2.b(scope, null, c_2(header, 1065628693, true), 3)
                    val size = items.size
                    val contentType = ItemContentTypeKey(items, 14)
                    val row = MeasurementRow(items, items, enableReorder, onMove)
                    val rowContent = c_2(row, -1091073711, true)
                    (scope as f_2).c0(size, null, contentType, rowContent)
                }
            }
        }
        return Unit
    }
}
