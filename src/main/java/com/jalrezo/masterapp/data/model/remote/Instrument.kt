package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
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
)
