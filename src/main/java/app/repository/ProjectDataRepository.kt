package app.repository

import app.measurement.model.InstrumentMeasurementObject
import app.measurement.model.InstrumentMeasurementsList
import app.settings.ProjectDetails
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.model.remote.Instrument
import java.util.UUID

/**
 * The cloud instrument a batch follows, for RecordingsViewModel2 (written from its callers): its device project
 * is the batch's open instrument association, its data the instrument's kind.
 */
class ProjectDataRepository(
    private val instrumentAssociationDao: InstrumentAssociationDaoImpl,
    private val measureRepository: MeasureRepository,
    private val projectDao: ProjectDao,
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

    /**
     * The readings of [instrument]'s kind that the batch [projectId] keeps from [from] to [until], oldest first
     * (written from RecordingFlowLambda kind 2); null when the id is no batch's.
     */
    suspend fun load(instrument: Instrument, projectId: String, from: Long, until: Long): InstrumentMeasurementsList? {
        val id = runCatching { UUID.fromString(projectId) }.getOrNull() ?: return null
        return InstrumentMeasurementsList(
            projectDao.getAllByProjectId(id)
                .filter { it.deviceType == instrument.type.deviceType.type && it.createdAt in from..until && !it.isDeleted() }
                .sortedBy { it.createdAt }
                .map { InstrumentMeasurementObject(it.temperature, it.measuredValue ?: Double.NaN, it.createdAt) }
        )
    }
}
