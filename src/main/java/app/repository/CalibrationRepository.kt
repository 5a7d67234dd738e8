package app.repository

import app.brewing.project.InstrumentAssociation
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import java.util.UUID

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
) {
    /**
     * Attaches the instrument to the batch from [from] on (an open association); nothing when it is
     * attached already. The batch's sync carries the association to the cloud.
     */
    suspend fun assignInstrument(instrumentId: String, projectId: UUID, from: Long = System.currentTimeMillis()) {
        if (instrumentAssociationDao.getOpen(projectId, instrumentId).isNotEmpty()) return
        instrumentAssociationDao.insert(listOf(InstrumentAssociation(instrumentId = instrumentId, from = from, to = null, projectId = projectId)))
    }
}
