/*
 * Carries a recipe between the app and the cloud, serialized with kotlinx.serialization, with the
 * id going through UuidSerializer. The JvmName on id and syncState renames their generated getters
 * to uuid() and syncState(), so they don't clash on the JVM with the getId and getSyncState
 * overrides the sync base class asks for.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * A recipe as the API keeps it.
 */
@Keep
@Serializable
data class APIRecipe(
    @get:JvmName("uuid") @Serializable(with = UuidSerializer::class) val id: UUID,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long? = null,
    val archivedAt: Long? = null,
    val deletedAt: Long? = null,
    @get:JvmName("syncState") val syncState: SyncState,
    val projectCount: Int = 0,
    val styleName: String? = null,
    val colorSRM: Double? = null,
    val styleIcon: String? = null,
    val originalGravitySG: Double? = null,
    val finalGravitySG: Double? = null,
    val abv: Double? = null,
    val bitternessIBU: Double? = null,
    val fermentationDays: Int? = null,
    val harvestBrix: Double? = null,
    val sugarInHoney: Double? = null,
    val potentialAlcohol: Double? = null,
    val totalAcid: Double? = null,
    val phValue: Double? = null,
    val residualSugar: Double? = null,
    val url: String? = null,
    val notes: String? = null,
) : BaseSyncableAPIModel() {
    /**
     * Hands the UUID itself to the sync layer as the recipe's key.
     */
    override fun getId(): Any = id

    override fun getSyncState(): SyncState = syncState

    /**
     * A recipe counts as deleted as soon as deletedAt is set, whatever its syncState says;
     * archivedAt plays no part here.
     */
    override fun isDeleted(): Boolean = deletedAt != null
}
