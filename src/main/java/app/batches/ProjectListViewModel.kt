/*
 * Drives a project list screen: the sort order and the measure type filter are combined, and every
 * change re-runs a query whose LiveData the screen observes. Other LiveData values expose
 * measurement warnings, the project count, the signed-in user and barcode lookups. The delegated
 * lambdas reach back into this view model for its repositories.
 */
package app.batches

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.firstValue
import app.repository.ProjectRepository
import app.flow.IndexedFlow
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepositoryImpl
import app.settings.SortToggleViewModel
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.firebase.environment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import session.CurrentUser
import kotlinx.coroutines.launch

class ProjectListViewModel(
    val measureUnitsFactory: MeasureUnitFactory,
    val projectRepository: ProjectRepository,
    val dataStoreRepository: MeasurementSettingsRepository,
) : SortingViewModel() {

    init {
        viewModelScope.launch {
            // Kotlin runs this block before the properties declared below it, so the launched work
            // cannot rely on them before its first suspension.
            LoadProjectsLambda(this@ProjectListViewModel)(this)
        }
    }

    val measureUnitsData = IndexedFlow(dataStoreRepository.warningFlow, 2).asLiveData(io)

    val expandedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The starting sort order is read once, at construction, and the cast throws if that first
     * value is not a SortOption.
     */
    override val sortingHandler = SortToggleViewModel(firstValue(dataStoreRepository.calibrationFlow) as SortOption)

    val measureTypeFilter = MutableLiveData(MeasureType.none)

    // Re-queries the project list whenever the sort order or the measure type filter changes.
    val projects: LiveData<Any?> = combine(
        sortingHandler.sortLiveData.asFlow(),
        measureTypeFilter.asFlow(),
    ) { sortOption, measureType -> sortOption to measureType }
        .asLiveData()
        .switchMap { (sortOption, measureType) ->
            liveData<Any?> {
                // switchMap drops the previous builder's source whenever a new pair arrives, so
                // only the latest sort and filter result reaches observers.
                SortedProjectsLambda(this@ProjectListViewModel, sortOption, measureType)(this)
            }
        }

    /**
     * Throws ClassCastException at construction if the injected repository is not a
     * ProjectRepositoryImpl.
     */
    val projectCountObserver = (projectRepository as ProjectRepositoryImpl).projectDao.projectCountLiveData

    /** The signed-in user, or null: archived projects need an account. */
    val account: LiveData<CurrentUser?> = liveData(io) {
        emit((dataStoreRepository.environment.first() as FirebaseEnvironment).firebaseAuth.currentUser?.let { CurrentUser.from(it) })
    }

    fun findByBarcode(barcode: String): LiveData<Any?> {
        return liveData(io) {
            BarcodeLookupLambda(this@ProjectListViewModel, barcode)(this)
        }
    }
}
