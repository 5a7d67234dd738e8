package app.viewmodels

import androidx.lifecycle.viewModelScope
import app.measure.MeasurementViewModel
import app.measure.ModeSyncContinuation
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.launch

/**
 * The measuring-mode screen's click (kind 7, the one kind called): stores the mode tapped and syncs
 * (ModeSyncContinuation); the screen's measurementModeFlow then shows it as selected.
 */
class ViewModelLambda(
    private val viewModel: MeasurementViewModel,
    private val kind: Int
) : (MeasurementMode) -> Unit {

    override fun invoke(mode: MeasurementMode) {
        viewModel.viewModelScope.launch(block = ModeSyncContinuation(viewModel, mode))
    }
}
