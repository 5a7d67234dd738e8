package app.measurement

import app.brewing.project.ProjectData
import app.measurement.model.InstrumentMeasurementObject
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID

/*
 * The two recording helpers of app/util2/AppUtils (an R8 merge of some thirty unrelated helpers that
 * stays out of the build), as the top-level functions the repositories import; their bodies are
 * AppUtils', with the recording's fields under the names ProjectData has (it keeps no unit at
 * measurement, which AppUtils' copy sets: an instrument's reading is a specific gravity).
 */

fun createMeasurementEntity(
    measurement: InstrumentMeasurementObject,
    projectId: UUID,
    deviceType: DeviceType,
    measurementUUID: UUID
): ProjectData {
    return ProjectData(
        id = measurementUUID,
        projectId = projectId,
        measuredValue = measurement.specificGravity,
        temperature = measurement.temperatureCelsius,
        createdAt = measurement.measuredAt,
        deviceType = deviceType.type,
    )
}

fun mergeMeasurement(apiModel: Measurement, entity: ProjectData?): ProjectData {
    // When no local entity exists, one is created from the API id and projectId. Every
    // field below is then overwritten from apiModel, and syncState always ends as synced.
    val result = entity ?: ProjectData(
        id = apiModel.id,
        projectId = apiModel.projectId,
    )

    result.projectId = apiModel.projectId
    result.createdAt = apiModel.createdAt
    result.updatedAt = apiModel.updatedAt
    result.deletedAt = apiModel.deletedAt
    result.measuredValue = apiModel.measuredValue
    result.temperature = apiModel.temperature
    result.manualValue = apiModel.manualValue
    result.manualUnit = apiModel.manualUnit
    result.wortAlcoholCorrected = apiModel.wortAlcoholCorrected
    result.deviceType = apiModel.deviceType
    result.notes = apiModel.notes
    result.label = apiModel.label
    result.syncState = SyncState.synced
    return result
}
