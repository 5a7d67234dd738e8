package additional

import androidx.compose.runtime.mutableStateOf
import app.format.UnitFormatter
import app.measure4.AdditionalValueInput
import app.measure4.ProjectMeasureViewModel

/**
 * The recording form's additional values (written from its callers): one input per kind of additional value,
 * holding the recording's stored value of that kind; null while the kinds are not loaded.
 */
class AdditionalValueMapper(private val viewModel: ProjectMeasureViewModel, private val kind: Int) {
    fun map(viewModel: ProjectMeasureViewModel = this.viewModel): List<AdditionalValueInput>? {
        val types = viewModel.allValuesLiveData.value ?: return null
        val stored = viewModel.cachedMeasureLiveData.value?.additionalValues.orEmpty()
        return types.map { type ->
            AdditionalValueInput(type, mutableStateOf(stored.firstOrNull { it.recordingAdditionalValue.typeIdentifier == type.apiName }?.recordingAdditionalValue?.value?.let { UnitFormatter.format(it) }))
        }
    }
}
