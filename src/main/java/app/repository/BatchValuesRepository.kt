package app.repository

import app.network.MasterApiService
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import logging.LogRepository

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
}
