package app.abv

import app.brewing.project.AbvReading
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiZenmeVan

/**
 * An ABV recording from the cloud as a row: an existing row is updated in place, otherwise a new
 * one is made under the cloud's id; either way it now holds what the cloud has, so it is synced.
 */
fun mapZenmeVan(item: ApiZenmeVan, existing: AbvReading?): AbvReading =
    (existing ?: AbvReading(id = item.id, projectId = item.projectId, method = item.method)).apply {
        projectId = item.projectId
        density = item.density
        densitymeterTemperature = item.densitymeterTemperature
        refractiveIndex = item.refractiveIndex
        refractometerTemperature = item.refractometerTemperature
        method = item.method
        createdAt = item.createdAt
        deletedAt = item.deletedAt
        archivedAt = item.archivedAt
        syncState = SyncState.synced
    }
