/*
 * Carries one recording of a project between app and cloud, keyed by UUID and tied to its project
 * by projectId. The label travels as a plain string, and each custom value travels as a nested
 * AdditionalValue naming its type. measuredValue, manualValue and manualUnit may be absent, while
 * temperature and deviceType are required when decoding.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * A recording (measurement of a project) as the API keeps it.
 */
@Keep
@Serializable
data class Measurement(
    @get:JvmName("uuid") @Serializable(with = UuidSerializer::class) val id: UUID,
    val createdAt: Long,
    val updatedAt: Long? = null,
    val deletedAt: Long? = null,
    @get:JvmName("syncState") val syncState: SyncState,
    @Serializable(with = UuidSerializer::class) val projectId: UUID,
    val measuredValue: Double? = null,
    val temperature: Double,
    val deviceType: Int,
    val manualValue: Double? = null,
    val manualUnit: String? = null,
    val wortAlcoholCorrected: Boolean = false,
    val notes: String? = null,
    val label: String? = null,
    val additionalValues: List<AdditionalValue>? = null,
) : BaseSyncableAPIModel() {
    /**
     * The UUID is the key sync uses to match this recording with its local row.
     */
    override fun getId(): Any = id

    override fun getSyncState(): SyncState = syncState

    /**
     * A recording counts as deleted once deletedAt is set, independent of what syncState holds.
     */
    override fun isDeleted(): Boolean = deletedAt != null

    /**
     * One custom value of the recording, by its type name.
     */
    @Keep
    @Serializable
    data class AdditionalValue(val type: String, val value: Double?)
}
