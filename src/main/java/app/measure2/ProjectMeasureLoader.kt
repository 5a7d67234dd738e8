/*
 * Saves one measurement for the single active project and reports the outcome as ResultState
 * values. It takes the first project that is neither deleted nor archived and checks that its
 * measure type fits the device. Then an inner liveData on the view model's io dispatcher checks
 * the reading and temperature, inserts a ProjectData record, sets the project's measure type from
 * the device, and emits the reloaded project.
 */
package app.measure2

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.brewing.project.ZenmeVanEntity as Project
import app.repository.ProjectRepositoryImpl
import app.brewing.project.ProjectData
import app.result.ResultState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.delay
import java.util.UUID

/**
 * Proceeds only when exactly one project is active; zero or several active projects emit
 * MeasureMissingDataException (the project chooser).
 */
suspend fun LiveDataScope<ResultState<Project>>.loadProjectMeasure(viewModel: MeasurementViewModel, deviceType: DeviceType) {
    val projectCount = viewModel.projectRepository.countActiveProjects().toInt()

    if (projectCount == 1) {
        // The cast needs the repository to be a ProjectRepositoryImpl; any other implementation
        // throws ClassCastException here.
        val activeProject = (viewModel.projectRepository as ProjectRepositoryImpl).getAll().firstOrNull { it.deletedAt == null && it.archivedAt == null }

        // A project whose measure type is still none accepts any device; otherwise the device
        // groups must match, or MeasureMissingDataException is emitted.
        if (activeProject != null &&
            (activeProject.measureType == MeasureType.none || activeProject.measureType.deviceGroup == deviceType.deviceGroup)
        ) {
            val projectId = activeProject.id

            // emitSource forwards every value from the inner liveData to this scope's LiveData.
            emitSource(
                liveData(viewModel.io) {
                    val startTemperature = viewModel.rawValue
                    val endTemperature = viewModel.tempValue

                    // The reading (rawValue) and its temperature (tempValue) must be set and not NaN
                    // before anything is written;
                    // otherwise only MeasureWrongValuesException is emitted.
                    if (startTemperature != null && !startTemperature.isNaN() &&
                        endTemperature != null && !endTemperature.isNaN()
                    ) {
                        // Each call writes a new record under a fresh random id, so repeated saves
                        // add records rather than replacing one.
                        val measureId = UUID.randomUUID()
                        val deviceTypeCode = deviceType.type
                        // The temperature comes before the reading (measuredValue) here.
                        val projectData = ProjectData(
                            measureId,
                            projectId,
                            endTemperature,
                            startTemperature,

                            null,
                            null,

                            deviceTypeCode
                        )

                        viewModel.database.insertAndSync(projectData, true)

                        val projectResult = viewModel.projectRepository.get(projectId)

                        if (projectResult != null) {
                            val newType = deviceType.measureType
                            // The project takes the device's measure type, so later measurements
                            // must come from the same device group unless that type is none.
                            val updatedProject = projectResult.copy(measureType = newType)

                            viewModel.projectRepository.update(updatedProject)
                        }

                        // Reload the project so the emitted value reflects the update
                        val savedProject = viewModel.projectRepository.get(projectId)

                        // If the reload finds nothing, no success is emitted and the scope goes on
                        // to the count check.
                        if (savedProject != null) {
                            emit(ResultState.success(savedProject))
                        }

                        delay(500)

                        val count = viewModel.database.countAllProjectData().toInt()

                        if (count > 0 && count % 2 == 0) {
                            emit(ResultState.error(MeasureNoDataException()))
                        }
                    } else {
                        emit(ResultState.error(MeasureWrongValuesException()))
                    }
                }
            )
        } else {
            emit(ResultState.error(MeasureMissingDataException()))
        }
    } else {
        emit(ResultState.error(MeasureMissingDataException()))
    }
}
