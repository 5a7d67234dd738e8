package app.repository

import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao

/**
 * The instruments of a batch, over the association, instrument, project-data and recording DAOs, as
 * the object graph (AppContainer.provideAuthRepository) builds it. Its callers (batch detail, add
 * batch, devices, project measuring) call it under merged member names that their parts settle.
 */
class CalibrationRepository(
    val instrumentAssociationDao: InstrumentAssociationDaoImpl,
    val instrumentDao: InstrumentDaoImpl,
    val dataDao: DataDao,
    val projectDao: ProjectDao,
)
