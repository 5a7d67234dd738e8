package measurement.abv.callbacks

import androidx.lifecycle.LiveDataScope
import app.result.ResultState
import com.jalrezo.masterapp.enums.ABVCalculationMethod

class SaveAbvCalculationMethod(
    private val repositories: MeasureAbvRepositories,
    private val method: ABVCalculationMethod
) : suspend (LiveDataScope<ResultState<Unit>>) -> Unit {

    // Stores the chosen method, triggers a sync and reports success to the observer.
    override suspend fun invoke(scope: LiveDataScope<ResultState<Unit>>) {
        // Save, sync and emit run in this order, so a failure thrown by either call ends the block
        // before success is emitted.
        repositories.dataStoreRepository.saveAbvMethod(method)
        repositories.syncService.sync()
        scope.emit(ResultState.success(Unit))
    }
}
