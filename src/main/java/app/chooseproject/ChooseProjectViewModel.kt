package app.chooseproject

import androidx.lifecycle.liveData
import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel

class ChooseProjectViewModel(
    measureUnitsFactory: MeasureUnitFactory,
    val projectRepository: ProjectRepository,
    dataStoreRepository: MeasurementSettingsRepository,
) : SortingViewModel() {
    init {
        // The load coroutine runs with the io context inherited from SortingViewModel.
        liveData(io, block = ChooseProjectLoadCoroutine(this))
    }
}
