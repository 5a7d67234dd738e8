package app.brewing.project

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.abv
import java.util.UUID
import timing.Clock

/**
 * An ABV recording of a project, a row of the new database's table `abvRecording`: the two instruments'
 * raw readings in the order the save passes them (RecordingSaveSuspend; the first commit's `zenmeVan`
 * columns) and the method; [abv] is computed from them by that method, as the older `ZenmeVan` does.
 */
data class AbvReading(
    override val id: UUID = UUID.randomUUID(),
    var projectId: UUID,
    var density: Double = 0.0,
    var densitymeterTemperature: Double = 0.0,
    var refractiveIndex: Double = 0.0,
    var refractometerTemperature: Double = 0.0,
    var method: ABVCalculationMethod,
    var createdAt: Long = Clock.now(),
    override var deletedAt: Long? = null,
    var archivedAt: Long? = null,
    override var syncState: SyncState = SyncState.created,
) : RecipeRecord, SoftDeletable {
    fun isDeleted(): Boolean = deletedAt != null

    val abv: Double get() = method.abv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
}
