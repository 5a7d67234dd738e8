package app.measure

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actions.ActionLambda
import app.inputs.InputLambda
import app.tools.TitledInputField
import app.tools.ToolInput
import components.ListDivider
import app.ui.list.listItemModifier
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Lambda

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
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Called by the lazy list for each row; index must lie within items.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // When the change bits show scope and index unchanged and the composer allows skipping,
        // the whole item is skipped.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        when (kind) {
            0 -> {
                // kind 0 requires items of MeasurementMode, allItems as EnumEntries and state as a
                // State.
                val mode = items[index] as MeasurementMode
                composer.startReplaceGroup(-2054308541)
                // The row is selected when the state value equals this mode.
                val isSelected = (state as State<*>).value == mode
                val entries = allItems as EnumEntries<*>
                ModeItem(
                    mode,
                    isSelected,
                    listItemModifier(index, entries.size, Modifier, composer),
                    callback as (MeasurementMode) -> Unit,
                    composer,
                    0
                )

                composer.startReplaceGroup(1596309795)
                // Dividers go only between rows, e.g. 3 entries give dividers after rows 0 and 1.
                if (index < entries.size - 1) {
                    ListDivider(composer, 0)
                }

                // Groups close in the reverse order they opened; each start needs its matching
                // end.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }

            else -> {
                val input = items[index] as ToolInput
                composer.startReplaceGroup(-1589131263)
                val title = stringResource(input.titleResId, composer, 0)
                val values = state as SnapshotStateMap<ToolInput, String>
                // An input with no map entry shows empty text.
                val value = values[input] ?: ""

                composer.startReplaceGroup(918574120)
                // The value-change lambda is rebuilt when the map, the input or the item scope
                // changes.
                val invalid = composer.changed(values) or composer.changedInstance(input) or
                    (((dirty and 14) xor 6) > 4 && composer.changed(itemScope) || (dirty and 6) == 4)
                val inputs = allItems
                val invalidOrInputsChanged = invalid or composer.changedInstance(inputs)
                var onValueChange = composer.rememberedValue()
                // Composer.Empty means no value was remembered yet in this slot.
                if (invalidOrInputsChanged || onValueChange === Composer.Empty) {
                    val lambda = InputLambda(values, input, itemScope, inputs, 3)
                    composer.updateRememberedValue(lambda)
                    onValueChange = lambda
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(918604038)
                val onImport: (() -> Unit)?
                if (input.importableUnit != null) {
                    // The remembered import lambda sits in its own group, so its slot exists only
                    // for importable inputs.
                    composer.startReplaceGroup(918605942)
                    val importInvalid = composer.changed(callback) or composer.changedInstance(input)
                    var remembered = composer.rememberedValue()
                    if (importInvalid || remembered === Composer.Empty) {
                        // Rebuilt when the callback or the input changes.
                        remembered = ActionLambda(16, callback, input)
                        composer.updateRememberedValue(remembered)
                    }
                    onImport = remembered as () -> Unit
                    composer.endReplaceGroup()
                } else {
                    onImport = null
                }
                composer.endReplaceGroup()

                TitledInputField(
                    title,
                    value,
                    null,
                    false,
                    onValueChange as (String) -> Unit,
                    onImport,
                    composer,
                    0,
                    12
                )
                composer.endReplaceGroup()
            }
        }
    }
}
