package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The time span (from, to) in which an instrument was attached to a project.
 */
@Keep
@Serializable
data class InstrumentAssociationApiModel(
    val instrumentId: String,
    val from: Long,
    val to: Long?,
)
