package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import aggregation.Aggregate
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
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField @Serializable(with = InstrumentTypeSerializer::class) val type: InstrumentType,
    @JvmField val metadata: Map<String, String> = emptyMap(),
    @JvmField val deactivatedAt: Long? = null,
    @JvmField val ingestionEndpoint: String,
    @JvmField val measurementUnit: String? = null,
    @JvmField val latestMeasurementReceivedAt: Long = 0,
    /** How the instrument's readings are taken together (the DAO's `aggregate` column). */
    @JvmField val aggregate: Aggregate = Aggregate.DefaultSettings,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
) {
    /**
     * The suspending form InstrumentToEntityContinuation resumes: the instrument as the app keeps it, as
     * app.devices.toEntity makes it, with [deletedAt] (when given) in place of the deactivation time.
     */
    suspend fun toEntity(repository: MeasureRepository?, updatedSince: Long, deletedAt: Long?): Device2 =
        Device2(deviceId = id, name = name, type = type, deletedAt = deletedAt ?: deactivatedAt)
}
