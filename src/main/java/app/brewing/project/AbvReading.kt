package app.brewing.project

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID
import timing.Clock

/**
 * An ABV recording of a project, a row of the new database's table `abvRecording`, with the fields
 * the API model ApiZenmeVan carries.
 */
data class AbvReading(
    override val id: UUID = UUID.randomUUID(),
    var projectId: UUID,
    var abv: Double = 0.0,
    var volume: Double = 0.0,
    var temperature: Double = 0.0,
    var density: Double = 0.0,
    var method: ABVCalculationMethod,
    var createdAt: Long = Clock.now(),
    override var deletedAt: Long? = null,
    var archivedAt: Long? = null,
    override var syncState: SyncState = SyncState.created,
) : RecipeRecord, SoftDeletable {
    fun isDeleted(): Boolean = deletedAt != null
}
