/*
 * Supplies the per-index content of a lazy list and picks the row type by kind. For kind 0, items
 * holds MeasurementMode values, state is a State whose value is the selected mode, allItems gives
 * the row count and callback receives the clicked mode. For any other kind, items are tool inputs
 * whose text lives in a shared SnapshotStateMap, and callback runs an import for one input. The
 * casts only hold when the constructor arguments match the kind.
 */
package app.measure

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.tools.TitledInputField
import app.tools.ImportableTool as ToolInput
import components.ListDivider
import app.ui.modifiers.listItemModifier
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlin.enums.EnumEntries

/**
 * Lazy list item content. [kind] 0 draws a measurement mode row, any other kind a tool input field.
 */
@Suppress("UNCHECKED_CAST")
class ItemContentLambda(
    @JvmField val items: List<*>,
    @JvmField val state: Any?,
    @JvmField val allItems: List<*>,
    @JvmField val callback: Function1<*, *>,
    @JvmField val kind: Int,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val mode = items[index] as MeasurementMode
                val isSelected = (state as State<*>).value == mode
                val entries = allItems as EnumEntries<*>
                ModeItem(
                    mode,
                    isSelected,
                    listItemModifier(index, entries.size, Modifier),
                    callback as (MeasurementMode) -> Unit,
                )

                // Dividers go only between rows: with 3 entries, indices 0 and 1 get one and index
                // 2 does not.
                if (index < entries.size - 1) {
                    ListDivider()
                }
            }

            else -> {
                val input = items[index] as ToolInput
                val title = stringResource(input.titleResId)
                val values = state as SnapshotStateMap<ToolInput, String>
                // An input with no entry in the map shows an empty field.
                val value = values[input] ?: ""

                // The value-change lambda is rebuilt when the map, the input or the item scope
                // changes: it stores the text and, for a live converter, the other fields' values.
                val inputs = allItems
                val onValueChange: (String) -> Unit = remember(values, input, itemScope, inputs) {
                    { text ->
                        values[input] = text
                        // Only text that parses as a Double triggers conversion, and each
                        // converted pair is written into the same map so the other fields update
                        // too; unparsable text changes only this field.
                        text.toDoubleOrNull()?.let { input.converted(it) }?.forEach { values[it.item as ToolInput] = it.value }
                    }
                }

                val onImport: (() -> Unit)?
                if (input.importableUnit != null) {
                    // The import action exists only for inputs with an importable unit; otherwise
                    // TitledInputField receives null.
                    onImport = remember(callback, input) { { (callback as (ToolInput) -> Unit)(input) } }
                } else {
                    onImport = null
                }

                TitledInputField(
                    title,
                    value,
                    Modifier,
                    false,
                    onValueChange,
                    onImport,
                )
            }
        }
    }
}
