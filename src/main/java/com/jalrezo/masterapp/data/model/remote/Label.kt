package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import kotlinx.serialization.Serializable

/**
 * A recording label as the API keeps it; the name is its key.
 */
@Keep
@Serializable
data class Label(
    val name: String,
    @get:JvmName("syncState") val syncState: SyncState,
) : BaseSyncableAPIModel() {
    override fun getId(): Any = name

    override fun getSyncState(): SyncState = syncState

    override fun isDeleted(): Boolean = syncState == SyncState.deleted
}
