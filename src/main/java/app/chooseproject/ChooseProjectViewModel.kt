/*
 * Exposes the project list to the chooser screen as LiveData, built on the view model's io
 * dispatcher with ChooseProjectLoadCoroutine as its block.
 */
package app.chooseproject

import androidx.lifecycle.LiveData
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
    val projects: LiveData<Any?>

    init {
        // The liveData builder starts the block only when projects gains an active observer, not
        // at construction.
        projects = liveData(io, block = ChooseProjectLoadCoroutine(this))
    }
}
