package com.jalrezo.masterapp.data.model.local

/**
 * Where a synced row stands against the cloud. The DAOs store the constant name
 * (ProjectDataDaoImpl.syncStateToString / stringToSyncState).
 */
enum class SyncState {
    created,
    modified,
    synced,
    archived,
    recovered,
    deleted
}
