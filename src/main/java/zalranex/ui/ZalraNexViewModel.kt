/*
 * Holds the correction screen's state. A project id drives a live project lookup, and that
 * project's correction factor is merged with the stored firmware setting into a value that seeds
 * the editable text.
 */
package zalranex.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class ZalraNexViewModel @Inject constructor(
    val projectRepository: ProjectRepository,
    val dataStoreRepository: MeasurementSettingsRepository
) :
    SortingViewModel() {

    val projectIdInput = MutableLiveData<UUID?>()
    @Suppress("UNCHECKED_CAST")
    val projectLiveData = projectIdInput.switchMap(ZalraNexCallback(this, 1) as (UUID?) -> LiveData<ZenmeVanEntity?>)
    val projectStateFlow = projectLiveData.map { it: ZenmeVanEntity? -> it?.zalraNexFactor }.asFlow()
    val correctionLoader =
        combine(projectStateFlow, dataStoreRepository.firmwareFlow, @Suppress("UNCHECKED_CAST") (SetValueAction(this, null) as suspend (Double?, Any?) -> Double))
    val correctionText = mutableStateOf("")

    init {
        // The text is filled once, from the first combined value, so later changes to the project
        // or the setting do not rewrite it.
        viewModelScope.launch {
            ValueFormatContinuation(correctionText, this@ZalraNexViewModel).update()
        }
    }
}
