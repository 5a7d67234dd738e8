/*
 * Sets the text state once from the first combined correction value, formatted, or to an empty
 * string when that value is null.
 */
package zalranex.ui

import androidx.compose.runtime.MutableState
import app.format.UnitFormatter
import kotlinx.coroutines.flow.first

class ValueFormatContinuation(private val state: MutableState<String>, private val viewModel: ZalraNexViewModel) {
    suspend fun update() {
        state.value = viewModel.correctionLoader.first()?.let(UnitFormatter::format) ?: ""
    }
}
