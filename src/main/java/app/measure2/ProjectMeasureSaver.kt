package app.measure2

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity as Project
import app.result.ResultState
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID

/**
 * The measuring page's save of its reading to the batch picked in the chooser (MeasureRootCallbacks kind 0, called
 * `MeasurementSaver(viewModel, deviceType, projectId, null)` there; written from that call): the same steps as
 * [loadProjectMeasure]'s save to the one active batch, for the given batch.
 */
suspend fun LiveDataScope<ResultState<Project>>.saveProjectMeasure(viewModel: MeasurementViewModel, deviceType: DeviceType, projectId: UUID) {
    val reading = viewModel.rawValue
    val temperature = viewModel.tempValue
    if (reading == null || reading.isNaN() || temperature == null || temperature.isNaN()) {
        emit(ResultState.error(MeasureWrongValuesException()))
        return
    }
    viewModel.database.insertAndSync(ProjectData(UUID.randomUUID(), projectId, temperature, reading, null, null, deviceType.type), true)
    viewModel.projectRepository.get(projectId)?.let { viewModel.projectRepository.update(it.copy(measureType = deviceType.measureType)) }
    viewModel.projectRepository.get(projectId)?.let { emit(ResultState.success(it)) }
}
