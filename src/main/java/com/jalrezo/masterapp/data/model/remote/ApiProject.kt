/*
 * Carries a project between app and cloud together with its instrument time spans and its latest
 * measurements, embedded as nested Measurement and ApiZenmeVan objects. Besides taking part in
 * sync, it feeds the archive screen: as an ArchivableEntity it exposes name and archivedAt, and as
 * a SelectableItem it holds a tick state that lives only in memory. As in the other API models,
 * the JvmName on id and syncState keeps their generated getters from clashing with the getId and
 * getSyncState overrides.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.serialization.FermentationEnumSerializer
import app.serialization.UuidSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import archive.SelectableItem
import model.ArchivableEntity

/**
 * A project (batch) as the API keeps it, with its latest measurements and ABV recordings.
 */
@Keep
@Serializable
data class ApiProject(
    @get:JvmName("uuid") @Serializable(with = UuidSerializer::class) val id: UUID,
    val createdAt: Long,
    val updatedAt: Long? = null,
    var deletedAt: Long? = null,
    override var archivedAt: Long? = null,
    @get:JvmName("syncState") var syncState: SyncState,
    override val name: String,
    val description: String? = null,
    @Serializable(with = UuidSerializer::class) val originalGravityId: UUID? = null,
    @Serializable(with = UuidSerializer::class) val finalGravityId: UUID? = null,
    val measureType: MeasureType,
    val zalraNexFactor: Double? = null,
    @Serializable(with = FermentationEnumSerializer::class) val fermentationMethod: FermentationEnum? = null,
    val state: ProjectState? = null,
    var styleIcon: String? = null,
    val barcode: String? = null,
    @Serializable(with = UuidSerializer::class) val recipeId: UUID? = null,
    val instrumentAssociations: List<InstrumentAssociationApiModel>? = null,
    val lastMeasurement: Measurement? = null,
    val originalGravity: Measurement? = null,
    val finalGravity: Measurement? = null,
    val lastAbvRecordings: List<ApiZenmeVan>? = null,
) : BaseSyncableAPIModel(), SelectableItem, ArchivableEntity {
    /** Ticked in the archive's selection mode; not sent to the cloud. */
    @Transient
    private var checked: Boolean = false

    override fun getSelected(): Boolean = checked

    override fun setSelected(selected: Boolean) {
        // Only flips the in-memory flag; nothing is written back to the cloud or stored.
        checked = selected
    }

    /**
     * The UUID is the key the sync layer matches local and remote projects on.
     */
    override fun getId(): Any = id

    override fun getSyncState(): SyncState = syncState

    /**
     * deletedAt is a var, so setting it locally is enough for this to report the project as
     * deleted; setting archivedAt alone never does.
     */
    override fun isDeleted(): Boolean = deletedAt != null
}
