package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.brewing.project.Device2
import app.repository.MeasureRepository
import app.serialization.InstrumentTypeSerializer
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.Serializable

/**
 * An instrument registered to the account, as the API sends it.
 */
@Keep
@Serializable
data class Instrument(
    val id: String,
    val name: String,
    @Serializable(with = InstrumentTypeSerializer::class) val type: InstrumentType,
    val metadata: Map<String, String> = emptyMap(),
    val deactivatedAt: Long? = null,
    val ingestionEndpoint: String,
    val measurementUnit: String? = null,
    val latestMeasurementReceivedAt: Long = 0,
    val createdAt: Long,
    val updatedAt: Long,
) {
    /**
     * The suspending form InstrumentToEntityContinuation resumes: the instrument as the app keeps it, as
     * app.devices.toEntity makes it, with [deletedAt] (when given) in place of the deactivation time.
     */
    suspend fun toEntity(repository: MeasureRepository?, updatedSince: Long, deletedAt: Long?): Device2 =
        Device2(deviceId = id, name = name, type = type, deletedAt = deletedAt ?: deactivatedAt)
}
