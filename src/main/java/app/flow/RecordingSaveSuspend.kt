/*
 * Turns the four readings held on AbvMeasurementViewModel into a stored AbvReading for one project
 * and reports the outcome through a LiveData scope. projectLookupSuspend calls it once it finds a
 * single active project.
 */
package app.flow

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ZenmeVanEntity
import app.brewing.project.AbvReading
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement
import app.result.ResultState
import timing.Clock
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID

/**
 * Persists one recording for projectId. All four readings must be non-NaN and a calculation method
 * must be configured. Otherwise StartAnotherMeasurement is emitted and nothing is stored.
 */
suspend fun recordingSaveSuspend(
    scope: LiveDataScope<ResultState<ZenmeVanEntity>>,
    vm: AbvMeasurementViewModel,
    projectId: UUID
) {
    val startReading = vm.startReading
    val endReading = vm.endReading
    val thirdReading = vm.thirdReading
    val fourthReading = vm.fourthReading
    // The method is read from settings at save time, so a change made after the screen opened
    // still applies.
    val abvCalculationMethod = ABVCalculationMethod.fromSettings(vm.settings)
    if (!(
            startReading.isNaN() || endReading.isNaN() ||
                thirdReading.isNaN() || fourthReading.isNaN() || abvCalculationMethod == null
        )
    ) {
        // Each call gets a fresh random id and the current time, so saving twice stores two
        // separate recordings.
        val newRecording =
            AbvReading(
                UUID.randomUUID(),
                projectId,
                startReading,
                endReading,
                thirdReading,
                fourthReading,
                abvCalculationMethod,
                Clock.now()
            )
        vm.zenmeVanRepository.insert(newRecording)
        // The project is re-read after the insert. If get returns null, nothing is emitted, and
        // the observer receives no result for this save.
        vm.projectRepository.get(projectId)?.let {
            scope.emit(
                ResultState.success(it)
            )
        }
    } else {
        scope.emit(ResultState.error(StartAnotherMeasurement()))
        return
    }
}
