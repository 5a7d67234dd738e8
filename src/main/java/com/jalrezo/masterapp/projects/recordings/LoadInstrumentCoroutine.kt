package com.jalrezo.masterapp.projects.recordings

import androidx.datastore.preferences.protobuf.n0_2
import instrument.InstrumentAggregate
import app.repository.MeasureRepository
import app.repository.ProjectRepositoryImpl
import java.util.UUID
import kotlinx.coroutines.flow.update

class LoadInstrumentCoroutine(
    private val viewModel: RecordingsViewModel,
    private val projectId: UUID,
) {
    /**
     * An unknown instrument name falls back to DefaultSettings. A missing project, record or label
     * leaves instrumentAggregate unchanged.
     */
    suspend operator fun invoke() {
        (viewModel.projectRepository as ProjectRepositoryImpl).projectDao.observeProject(projectId)
            ?.let { recordingData ->
                val entryId = recordingData.data?.entryId
                n0_2.L(recordingData.entries, entryId)
                    ?.let { instrumentRecord ->
                        instrumentRecord.label?.let { instrumentName ->
                            viewModel.instrumentAggregate.update {
                                (viewModel.instrumentRepository as MeasureRepository)
                                    .instrumentDao.findByName(instrumentName)?.aggregate
                                    ?: InstrumentAggregate.DefaultSettings
                            }
                        }
                    }
            }
    }
}
