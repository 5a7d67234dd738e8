package entity

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID

/**
 * An ABV recording of the new database's table `zenmeVan`: the two instruments' raw readings and the
 * method the ABV is calculated with (written from its Room adapter, ZenmeVanInsertAdapter).
 */
class AbvRecordingEntity(
    @JvmField val id: UUID,
    @JvmField val projectId: UUID,
    @JvmField val density: Double,
    @JvmField val densitymeterTemperature: Double,
    @JvmField val refractiveIndex: Double,
    @JvmField val refractometerTemperature: Double,
    @JvmField val abvCalculationMethod: ABVCalculationMethod,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long? = null,
    @JvmField val deletedAt: Long? = null,
    @JvmField val archivedAt: Long? = null,
    val syncState: SyncState = SyncState.created,
)
