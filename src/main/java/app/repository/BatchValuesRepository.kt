package app.repository

import app.network.MasterApiService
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
)
