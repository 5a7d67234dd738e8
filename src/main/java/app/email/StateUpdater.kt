package app.email

import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsComposables
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import options.FilterOption
import androidx.compose.ui.text.TextLayoutResult
import tabs.TabItem

/**
 * Writes the value it is invoked with into [state]; [kind] selects how that value is read.
 */
class StateUpdater(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind casts the value to its own type; a mismatched value throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = value as Boolean
            7 -> state.value = value as TabItem
            8 -> state.value = value as Boolean
            9 -> state.value = value as Boolean
            // Kinds 10 and 11 only check that the value is a Boolean and always store false (the
            // filter sheet's ShowSection setters), whatever was received.
            10 -> {
                value as Boolean
                state.value = false
            }
            11 -> {
                value as Boolean
                state.value = false
            }
            // Kind 12 is the only kind that returns the result of its call instead of Unit.
            12 -> return RecordingsComposables.selectOption(state, value as FilterOption)
            13 -> {
                val name = value as String
                // true when the text matches one of the default types, ignoring case
                state.value = RecordingCustomValueDefaultType.entries.any { it.name.equals(name, ignoreCase = true) }
            }
            // Same test as kind 13, but against the label default types.
            14 -> {
                val name = value as String
                state.value = RecordingLabel.DefaultType.entries.any { it.name.equals(name, ignoreCase = true) }
            }
            15 -> {
                val method = value as ToolRefractometerBrixCorrectionMethod
                state.value = method
            }
            16 -> state.value = value as Boolean
            17 -> {
                val method = value as ToolResidualSugarMethod
                state.value = method
            }
            else -> state.value = (value as TextLayoutResult).hasVisualOverflow
        }
        return Unit
    }
}
