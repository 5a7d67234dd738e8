package abvrecordings

import androidx.lifecycle.asFlow
import app.brewing.project.AbvReading
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * The ABV readings list's view model (DI branch 26; written from ABVRecordingsFragment, which the first commit
 * gives the merged name `ChooseRecordingViewModel`): [uiState] is null until [loadRecordings] has read the
 * batch's readings, newest first, deleted ones left out.
 */
class ABVRecordingsViewModel(private val projectRepository: ProjectRepository) : SortingViewModel() {
    private val readings = MutableStateFlow<List<AbvReading>?>(null)
    val uiState: StateFlow<List<AbvReading>?> = readings

    suspend fun loadRecordings(batchId: UUID) {
        readings.value = projectRepository.observeProject(batchId).asFlow().first().getSortedAbvReadings()
    }
}
