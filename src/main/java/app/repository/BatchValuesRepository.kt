package app.repository

import app.network.MasterApiService
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import logging.LogRepository
import app.bytes.addDays
import app.measurement.model.InstrumentMeasurementObject
import app.measurement.model.InstrumentMeasurementsList
import app.settings.ProjectDetails
import java.util.Date
import java.util.UUID

/**
 * The instrument readings of a batch, over the association and recording DAOs and the cloud API,
 * as the object graph (AppContainer.provideSettingsRepository) builds it.
 */
class BatchValuesRepository(
    val logRepository: LogRepository,
    val instrumentAssociationDao: InstrumentAssociationDaoImpl,
    val projectDao: ProjectDao,
    val apiService: MasterApiService,
) {
    /** The instrument kind whose readings are polled for the batch (written from RecordingsViewModel). */
    var pollingType: InstrumentType = InstrumentType.NONE
        private set

    fun updatePolling(type: InstrumentType) {
        pollingType = type
    }

    /**
     * The readings the batch of [project] keeps from its instrument kind in the week up to [date], oldest first
     * (written from RecordingsViewModel2); none without an instrument or a batch.
     */
    suspend fun getRecordings(project: ProjectDetails?, date: Date): InstrumentMeasurementsList {
        val type = project?.instrumentType?.deviceType ?: return InstrumentMeasurementsList(emptyList())
        val id = project.projectId?.let { runCatching { UUID.fromString(it) }.getOrNull() }
            ?: return InstrumentMeasurementsList(emptyList())
        val from = date.addDays(-7).time
        return InstrumentMeasurementsList(
            projectDao.getAllByProjectId(id)
                .filter { it.deviceType == type.type && it.createdAt in from..date.time && !it.isDeleted() }
                .sortedBy { it.createdAt }
                .map { InstrumentMeasurementObject(it.temperature, it.measuredValue ?: Double.NaN, it.createdAt) }
        )
    }
}
