/*
 * Loads a project's instrument type into the view model's instrumentAggregate flow. It reads the
 * project once, finds its instrument association, looks the instrument up by id in the measure DAO
 * and stores that instrument's type.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.asFlow
import com.jalrezo.masterapp.enums.InstrumentType as InstrumentAggregate
import kotlinx.coroutines.flow.first
import app.repository.MeasureRepository
import java.util.UUID
import kotlinx.coroutines.flow.update

/**
 * The view model supplies the repositories and the target state flow; projectId picks the project
 * to read.
 */
class LoadInstrumentCoroutine(
    private val viewModel: RecordingsViewModel,
    private val projectId: UUID,
) {
    /**
     * An unknown instrument falls back to NONE. A missing project or association
     * leaves instrumentAggregate unchanged.
     */
    suspend operator fun invoke() {
        // asFlow().first() suspends until the project LiveData emits, takes that single value and
        // then stops collecting, so later project changes are not tracked.
        viewModel.projectRepository.observeProject(projectId).asFlow().first()
            ?.let { recordingData ->
                recordingData.findInstrumentAssociations()
                    ?.let { instrumentRecord ->
                        instrumentRecord.instrumentId.let { instrumentName ->
                            viewModel.instrumentAggregate.update {
                                (viewModel.instrumentRepository as MeasureRepository)
                                    .dao.getById(instrumentName)?.type
                                    ?: InstrumentAggregate.NONE
                            }
                        }
                    }
            }
    }
}
