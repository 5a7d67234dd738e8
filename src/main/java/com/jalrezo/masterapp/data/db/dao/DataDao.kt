package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.brewing.project.ProjectWithData
import app.brewing.project.ProjectWithInstrumentAssociation
import app.brewing.project.ZenmeVanEntity
import app.sync.SyncableDao
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID

/**
 * Room DAO of the `project` table (the batches); its SQL is in DataDao_Impl. The queries that join
 * the recordings come with the recording entity.
 */
abstract class DataDao : SyncableDao<ZenmeVanEntity> {
    abstract suspend fun get(id: UUID): ZenmeVanEntity?

    abstract fun observeLiveById(id: UUID): LiveData<ZenmeVanEntity?>

    /** Every project, deleted ones included (sync and account switches go over all rows). */
    abstract suspend fun getAll(): List<ZenmeVanEntity>

    /** The project not deleted or archived that carries this barcode. */
    abstract suspend fun findActiveByBarcode(barcode: String): ZenmeVanEntity?

    /** How many projects are neither deleted nor archived. */
    abstract suspend fun countActive(): Int

    abstract suspend fun deleteAllProjects()

    /** The project with its recordings, chosen gravities, ABV recordings, recipe and instruments, read again on change. */
    abstract fun observeById(id: UUID): LiveData<ProjectWithData>

    /** The projects not deleted that have no final gravity yet, with their instruments. */
    abstract suspend fun loadProjectsWithoutFinalGravity(): List<ProjectWithInstrumentAssociation>?

    abstract suspend fun getWithInstrumentAssociation(id: UUID): ProjectWithInstrumentAssociation?

    /** How many projects are neither deleted nor archived, read again on change. */
    abstract val projectCountLiveData: LiveData<Long>

    /** The projects neither deleted nor archived, with their data, in the sort order; read again on change. */
    abstract fun getProjects(sortOption: SortOption): LiveData<List<ProjectWithData>>

    /** The same, of one measure type. */
    abstract fun getProjectsByMeasureType(measureType: MeasureType, sortOption: SortOption): LiveData<List<ProjectWithData>>
}
