package app.measure4

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.data.model.local.Recording
import java.util.UUID

/**
 * The recording form's loads by id (written from its callers): 0 the batch with its data (live), 1 the recording
 * with its additional values and its label (ResultLoader puts its date, temperature, value and notes into the form),
 * or null when there is no such recording or no id (a reading being added).
 */
class MeasurementSelector<T>(private val viewModel: ProjectMeasureViewModel, private val kind: Int) : (UUID?) -> LiveData<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: UUID?): LiveData<T> = when (kind) {
        0 -> viewModel.projectRepository.observeProject(id!!)
        // The first commit's loader puts the recording's date, temperature, value and notes into the form.
        else -> liveData<Recording?>(viewModel.io) { ResultLoader(id, viewModel).load(this) }
    } as LiveData<T>
}
