package app.repository

import androidx.lifecycle.LiveData
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.ApiZenmeVan
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID

/** The projects (batches): stored here, synced with the cloud, with their recordings and instruments. */
interface ProjectRepository {
    suspend fun get(id: UUID): ZenmeVanEntity?

    fun observeProject(id: UUID): LiveData<ProjectWithData>

    /** Stores the batch and, when [broadcast], syncs it (the sync base's; written from the add-batch save). */
    suspend fun upsertAndSync(item: ZenmeVanEntity, broadcast: Boolean)

    fun getLive(id: UUID): LiveData<ZenmeVanEntity?>

    /** The projects neither deleted nor archived, with their data, sorted; read again on change. */
    fun getProjects(sortOption: SortOption): LiveData<List<ProjectWithData>>

    fun getProjectsByMeasureType(measureType: MeasureType, sortOption: SortOption): LiveData<List<ProjectWithData>>

    suspend fun update(item: ZenmeVanEntity)

    /** The project as the cloud has it, stored here; null when logged out, failed or deleted there. */
    suspend fun fetchProject(projectId: UUID): ZenmeVanEntity?

    /** The projects changed in the cloud since the last sync, merged here; null when logged out or failed. */
    suspend fun syncProjects(): List<ZenmeVanEntity>?

    suspend fun fetchArchivedProjects(): List<ApiProject>

    suspend fun getProjectIdsForInstrument(instrumentId: String): List<UUID>?

    suspend fun findProjectByBarcode(barcode: String): ZenmeVanEntity?

    suspend fun countActiveProjects(): Int

    suspend fun updateOriginalGravity(project: ZenmeVanEntity, og: ProjectData?, isConnected: Boolean)

    suspend fun updateFinalGravity(project: ZenmeVanEntity, fg: ProjectData?, isConnected: Boolean)

    suspend fun softDeleteProjects(projects: List<ApiProject>): List<ApiProject>

    suspend fun recoverProjects(projects: List<ApiProject>): List<ApiProject>

    suspend fun syncAbvRecordings(items: List<ApiZenmeVan>)

    suspend fun syncMeasurement(measurement: Measurement)

    suspend fun removeInstrumentAssociation(projectId: UUID, timestamp: Long)

    suspend fun closeInstrumentAssociations(projectId: UUID, endedAt: Long)

    suspend fun mapApiProject(apiModel: ApiProject, localEntity: ZenmeVanEntity?): ZenmeVanEntity

    suspend fun toApiProject(entity: ZenmeVanEntity): ApiProject
}
