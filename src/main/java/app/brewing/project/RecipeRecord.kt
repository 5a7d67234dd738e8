package app.brewing.project

import com.jalrezo.masterapp.data.model.local.SyncState

/** A row of the new database that takes part in sync: its key and where it stands against the cloud. */
interface RecipeRecord {
    val id: Any

    var syncState: SyncState
}
