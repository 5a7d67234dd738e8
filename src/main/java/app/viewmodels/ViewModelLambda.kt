package app.viewmodels

import androidx.lifecycle.viewModelScope
import app.measure.MeasurementViewModel
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.launch

/**
 * The measuring-mode screen's click (kind 7, the one kind called): stores the mode tapped, which
 * the screen's measurementModeFlow then shows as selected.
 */
class ViewModelLambda(
    private val viewModel: MeasurementViewModel,
    private val kind: Int
) : (MeasurementMode) -> Unit {

    override fun invoke(mode: MeasurementMode) {
        viewModel.viewModelScope.launch { viewModel.dataStoreRepository.saveMeasurementMode(mode) }
    }
}
