package app.measure4

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.data.model.local.Recording
import java.util.UUID

/**
 * The recording form's loads by id (written from its callers): 0 the batch with its data (live), 1 the recording
 * with its additional values and its label (its date, temperature, value and notes put into the form), or null when
 * there is no such recording.
 */
class MeasurementSelector<T>(private val viewModel: ProjectMeasureViewModel, private val kind: Int) : (UUID) -> LiveData<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: UUID): LiveData<T> = when (kind) {
        0 -> viewModel.projectRepository.observeProject(id)
        else -> liveData<Recording?>(viewModel.io) {
            val recording = viewModel.measureRepository.projectDataDao.getRecording(id)
            // The form starts from the recording's own date, temperature, value and notes (what ResultLoader,
            // out of the build, loads), so a save keeps what was not edited.
            recording?.projectData?.let { data ->
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    viewModel.timestamp.value = java.util.Date(data.createdAt)
                    viewModel.temperatureInputText.value = app.format.UnitFormatter.format(data.temperature)
                    viewModel.displayText.value = (data.measuredValue ?: data.manualValue)?.let { app.format.UnitFormatter.format(it) }
                    viewModel.notes.value = data.notes.orEmpty()
                }
            }
            emit(recording)
        }
    } as LiveData<T>
}
