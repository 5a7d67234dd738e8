/*
 * Carries one ABV recording of a project between app and cloud: a density reading and a refractive
 * index reading, each with the temperature of its instrument, and the ABVCalculationMethod applied
 * to them. projectId ties the recording to its ApiProject.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.serialization.ABVCalculationMethodSerializer
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * An ABV recording of a project as the API keeps it.
 */
@Keep
@Serializable
data class ApiZenmeVan(
    @get:JvmName("uuid") @Serializable(with = UuidSerializer::class) val id: UUID,
    val createdAt: Long,
    val deletedAt: Long? = null,
    val archivedAt: Long? = null,
    val state: SyncState,
    @Serializable(with = UuidSerializer::class) val projectId: UUID,
    val density: Double,
    val densitymeterTemperature: Double,
    val refractiveIndex: Double,
    val refractometerTemperature: Double,
    @Serializable(with = ABVCalculationMethodSerializer::class) val method: ABVCalculationMethod,
) : BaseSyncableAPIModel() {
    override fun getId(): Any = id

    /**
     * The sync state sits in the property named state, whose getter is getState(), so only id
     * needs a JvmName rename here.
     */
    override fun getSyncState(): SyncState = state

    /**
     * Deleted means deletedAt is set; archivedAt does not count, and neither does state.
     */
    override fun isDeleted(): Boolean = deletedAt != null
}
