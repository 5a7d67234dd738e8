package zalranex.ui

import androidx.compose.runtime.MutableState
import app.format.UnitFormatter
import kotlinx.coroutines.flow.first

class ReadingFormatContinuation(private val state: MutableState<String>, private val viewModel: ZalraNexViewModel) {
    // Falls back to the stored setting when the project has no value.
    suspend fun update() {
        // Only first emissions are read; a stored setting that is not a Number makes the cast
        // throw.
        state.value = viewModel.projectStateFlow.first()?.let(UnitFormatter::format) ?: UnitFormatter.format(
            viewModel.dataStoreRepository.firmwareFlow.first() as Number
        )
    }
}
