package app.repository

import app.settings.ProjectDetails
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import java.util.UUID

/**
 * The cloud instrument a batch follows, for RecordingsViewModel2 (written from its callers): its device project
 * is the batch's open instrument association, its data the instrument's kind.
 */
class ProjectDataRepository(
    private val instrumentAssociationDao: InstrumentAssociationDaoImpl,
    private val measureRepository: MeasureRepository,
) {
    class DeviceProject(val data: ProjectDetails)

    inner class DeviceProjectDao {
        /** The batch [projectId]'s open association's instrument, null when it follows none (or the id is no batch's). */
        suspend fun get(projectId: String): DeviceProject? {
            val id = runCatching { UUID.fromString(projectId) }.getOrNull() ?: return null
            val association = instrumentAssociationDao.getByProjectId(id)?.lastOrNull { it.to == null } ?: return null
            val instrument = measureRepository.getInstrument(association.instrumentId) ?: return null
            return DeviceProject(ProjectDetails(instrument.type, projectId))
        }
    }

    val deviceProjectDao = DeviceProjectDao()
}
