package app.batch.detail

import app.brewing.project.ProjectData
import app.repository.BatchValuesRepository
import app.repository.ProjectDataRepositoryImpl
import java.util.UUID

// The steps of BatchDetailViewModel.saveBatchValue (its only caller; nothing in the tree calls it), written from it.

/** When the instrument's association with the batch began, else null (the value then isn't saved). */
suspend fun BatchValuesRepository.getTimestamp(originalGravityId: UUID?, finalGravityId: UUID?, projectId: UUID, instrumentId: String): Long? =
    instrumentAssociationDao.find(projectId, instrumentId)?.from

/**
 * The instrument's value to store for the batch from [from] (until [to]): the tree keeps no instrument values on the
 * device (they stay in the cloud), so there is none and the caller ends without saving, as it does for a null.
 */
@Suppress("UNUSED_PARAMETER")
fun BatchValuesRepository.saveValue(instrumentId: String, valueId: String, from: Long, to: Long?): ProjectData? = null

/** Stores [value] as a reading of the batch from the given device type. */
@Suppress("UNUSED_PARAMETER")
suspend fun ProjectDataRepositoryImpl.addBatchValue(value: ProjectData, projectId: UUID, deviceType: Int, originalGravityId: UUID?, finalGravityId: UUID?) {
    value.projectId = projectId
    value.deviceType = deviceType
    saveMeasurement(value)
}
