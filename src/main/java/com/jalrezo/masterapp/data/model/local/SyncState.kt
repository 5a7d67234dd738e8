package com.jalrezo.masterapp.data.model.local

/**
 * Where a record stands against the cloud: written locally (created, modified, deleted, archived,
 * recovered) and waiting to be sent, or synced.
 */
enum class SyncState {
    created,
    modified,
    synced,
    deleted,
    archived,
    recovered,
}
