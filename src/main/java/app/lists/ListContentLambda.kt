package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.measure.ModeItem
import com.jalrezo.masterapp.enums.MeasurementMode

/**
 * The measuring-mode list (kind 1, the one kind called): one ModeItem a mode, the stored one
 * selected.
 */
class ListContentLambda(
    private val entries: List<MeasurementMode>,
    private val selectedMode: State<MeasurementMode>,
    private val onModeClick: (MeasurementMode) -> Unit,
    private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(entries) { mode -> ModeItem(mode, mode == selectedMode.value, Modifier, onModeClick) }
    }
}
